/*
 * Holds one post's author, text, images and counters in DataBean. The outer class has no fields
 * and serves only as the container of DataBean.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/** The backend's posts: one DataBean per post. */
public class DyNamicListDataBean {
    public static class DataBean {
        private int id;
        private int userid;
        private String nick;
        private String pic;
        private int sex;
        private String tengxuncode;
        /**
         * Public and without accessors, so it is read and written directly as a field.
         */
        public String definition;
        private String medal;
        private String toushi;
        private String fabuTime;
        private String message;
        /**
         * Starts as an empty list, so a post with no images gives size 0 rather than null, unless
         * the field is later set to null.
         */
        private List<String> imageList = new ArrayList<>();
        /**
         * dzstate, givenum and isBeckoning are the only fields here with setters, so they are the
         * only values that can be changed on a loaded post. The rest are read-only.
         */
        private int dzstate;
        private int givenum;
        private int commentnum;
        private int zhuanfa;
        /**
         * Stays 0 when never set, like every int field here.
         */
        private int isBeckoning;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getMedal() {
            return medal;
        }

        public String getToushi() {
            return toushi;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getZhuanfa() {
            return zhuanfa;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }
    }
}
