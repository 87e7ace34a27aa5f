/*
 * Exposes only a message and one DataBean. Everything is read through getters or public fields,
 * with no setters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

/** A user's profile as another user sees it, with the user's circle card. */
public class GetOtherUserDataBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so it can go into a Bundle, while the outer class is not Serializable and
     * cannot.
     */
    public static class DataBean implements Serializable {
        private int sex;
        private String usercode;
        private String xingxiang;
        /**
         * These public fields have no accessors and are read and written directly.
         */
        public String definition;
        public String minGroupId;
        public String minGroupName;
        public String groupHeads;
        public int trendsNum;
        public int isJoin;

        public int getSex() {
            return sex;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getXingxiang() {
            return xingxiang;
        }
    }
}
