package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The weight options to choose from. */
public class EditTizhongBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
