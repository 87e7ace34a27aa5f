/*
 * Holds each comment in DataBean: its author, like state, text and a reply count, plus a list of
 * HfListBean replies that carry only the replier's name and text. Every field is read-only through
 * getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A post's comments, each with its first replies. */
public class DynamicPingLunBean {
    public static class DataBean {
        private int id;
        private int userId;
        private String pic;
        private String nick;
        private int sex;
        private int num;
        private int dzstate;
        private String createtime;
        private String neirong;
        /**
         * Stored apart from hfList, so nothing here keeps this count equal to hfList's size.
         */
        private int hfcount;
        /**
         * Has no initial value, so it stays null rather than empty when never set. Check it before
         * iterating.
         */
        private List<HfListBean> hfList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getPic() {
            return pic;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public int getNum() {
            return num;
        }

        public int getDzstate() {
            return dzstate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNeirong() {
            return neirong;
        }

        public int getHfcount() {
            return hfcount;
        }

        public List<HfListBean> getHfList() {
            return hfList;
        }

        public static class HfListBean {
            private String hfnick;
            private String hfneirong;

            public String getHfnick() {
                return hfnick;
            }

            public String getHfneirong() {
                return hfneirong;
            }
        }
    }
}
