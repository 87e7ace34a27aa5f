package com.torteren.secondmoveliveproject.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** One region of assets/city.json: its name, its id and the regions under it. */
public class CityinfoBean implements IPickerViewData {
    private String text;
    private int value;
    private List<CityinfoBean> list;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public List<CityinfoBean> getList() {
        return list;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
