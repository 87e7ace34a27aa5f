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

    // circle

    // group

    // personal profile and articles
    public static final String getUserOnLine = "app/getUserOnLine";
    public static final String APP_getTgiftQiang = "app/getTgiftQiang";
    public static final String APP_USERAUTHSTATUS = "app/userAuthStatus";
    public static final String APP_getOtherUserData = "app/getOtherUserData";
    public static final String APP_ARTICLE_LIST = "app/articleList";
    public static final String APP_ARTICLE_LAUD = "app/articleLaud";
    public static final String APP_ARTICLE_CANCEL_LAUD = "app/articleCancelLaud";

    // feed rows
    public static final String APP_beckoningGift = "app/beckoningGift";
}
