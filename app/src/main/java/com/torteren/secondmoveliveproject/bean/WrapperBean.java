package com.torteren.secondmoveliveproject.bean;

/** A backend reply: { code, msg, data }. */
public class WrapperBean<T> {
    private int code;
    private String msg;
    private T data;

    public WrapperBean() {
    }

    public WrapperBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
