/*
 * Wraps a fan list with a status code and a message. Each DataBean entry holds a fan's id,
 * nickname, icon, sign text, sex, a follow flag and a VIP value. Every field has a getter and a
 * setter, so entries can be changed in place after loading.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A page of fans: { code, msg, data: [ fan ] }. */
public class FansDataBean {
    private int code;
    private String msg;
    /**
     * Null until set, so a missing list and an empty page are not the same here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int userid;
        private String usernick;
        private String usericon;
        private String qianming;
        private int usersex;
        /**
         * A boolean read through isGuanzhu rather than a get-method. It is false when never set.
         */
        private boolean guanzhu;
        /**
         * An int here, whereas MinePersonalBean keeps its isVip as a String inside VipMapBean.
         */
        private int isVip;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsernick() {
            return usernick;
        }

        public void setUsernick(String usernick) {
            this.usernick = usernick;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public String getQianming() {
            return qianming;
        }

        public void setQianming(String qianming) {
            this.qianming = qianming;
        }

        public int getUsersex() {
            return usersex;
        }

        public void setUsersex(int usersex) {
            this.usersex = usersex;
        }

        public boolean isGuanzhu() {
            return guanzhu;
        }

        public void setGuanzhu(boolean guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }
    }
}
