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
    public static final String APP_SEARCH_CIRCLE_BY_ID = "app/circle/searchById";
    public static final String CIRCLE_STATISTICS = "app/circle/statistics";
    public static final String CIRCLE_UPDATE = "app/circle/update";
    public static final String CIRCLE_SEND_CODE = "app/circle/sendCode";
    public static final String CIRCLE_QUIT = "app/circle/quit";
    public static final String CIRCLE_TRENDS_LIST = "app/circle/trendsList";
    public static final String CIRCLE_LAUD = "app/circle/laud";
    public static final String CIRCLE_CANCEL_LAUD = "app/circle/cancelLaud";
    public static final String CIRCLE_DELETE_TRENDS = "app/circle/deleteTrends";
    public static final String CIRCLE_ESSENCE = "app/circle/essence";
    public static final String CIRCLE_TOP = "app/circle/top";
    public static final String CIRCLE_SIGN_IN_INFO = "app/circle/signInInfo";
    public static final String CIRCLE_JOIN_LIST = "app/circle/joinList";
    public static final String CIRCLE_MY_CREATE_LIST = "app/circle/myCreateList";

    // group

    // personal profile and articles

    // feed rows
}
