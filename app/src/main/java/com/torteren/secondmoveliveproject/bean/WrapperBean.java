package com.torteren.secondmoveliveproject.bean;

/** A backend reply: { code, msg, data }, code 0 meaning success. */
public class WrapperBean<T> {
    private int code;
    private String msg;
    private T data;

    public WrapperBean() {
    }

    public WrapperBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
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
