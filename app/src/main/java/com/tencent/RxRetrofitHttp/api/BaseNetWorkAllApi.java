package com.tencent.RxRetrofitHttp.api;

/** The backend's paths, relative to the base URL. */
public class BaseNetWorkAllApi {
    // fans
    public static final String APP_fensilsit = "app/fensilsit";
    public static final String APP_appguanzhuandfensi = "app/appguanzhuandfensi";
    public static final String APP_UPLOAD = "app/upload";

    // shop

    // profile editing

    // verification
    public static final String APP_carAuth = "app/carAuth";
    public static final String APP_eduAuth = "app/eduAuth";

    // circle

    // group

    // personal profile and articles

    // feed rows
}
