/*
 * Carries a data list whose entries each hold an int onlinestatus and a region string. The class
 * has only getters, and getData returns null until data is set.
 */
package com.tencent.qcloud.tuikit.timcommon;

import java.util.List;

/** Users' online state: onlinestatus 2 is offline. */
public class UserOnlineBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int onlinestatus;
        private String region;

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public String getRegion() {
            return region;
        }
    }
}
