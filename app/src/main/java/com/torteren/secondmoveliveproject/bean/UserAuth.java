/*
 * Each reply holds a list of DataBean badges, and each badge has a name, two logo strings and a
 * status.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A user's verifications: one badge per kind, status 2 meaning verified. */
public class UserAuth {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String authName;
        /**
         * Boxed Integer, so it is null when the reply omits status; unboxing it for a comparison
         * with 2 then throws NullPointerException.
         */
        private Integer status;
        private String logo;
        private String blackLogo;

        public String getAuthName() {
            return authName;
        }

        public Integer getStatus() {
            return status;
        }

        public String getLogo() {
            return logo;
        }

        public String getBlackLogo() {
            return blackLogo;
        }
    }
}
