package com.tencent.RxRetrofitHttp.api;

/** Settings of the network module. */
public class BaseConstants {
    /** The backend's address: this machine, where the backend stand-in listens by default. */
    public static final String BASE_URL = "http://127.0.0.1:8080/";
    public static final String APP_FileProvider = "com.torteren.secondmoveliveproject.fileprovider";
}
