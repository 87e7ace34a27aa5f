package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The height options to choose from. */
public class EditShenGaoBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
