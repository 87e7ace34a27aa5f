/*
 * Has two levels: data holds categories, each with a name and a zhiyeList whose entries also carry
 * only a name. For the second job of the first category, read
 * getData().get(0).getZhiyeList().get(1).getName().
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** Occupation categories, each with its jobs. */
public class EditDataWorkBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null until set, so a category without jobs may yield null instead of an empty list.
         */
        private List<ZhiyeListBean> zhiyeList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ZhiyeListBean> getZhiyeList() {
            return zhiyeList;
        }

        public void setZhiyeList(List<ZhiyeListBean> zhiyeList) {
            this.zhiyeList = zhiyeList;
        }

        public static class ZhiyeListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
