package com.tencent.RxRetrofitHttp.api;

/** The backend's paths, relative to the base URL. */
public class BaseNetWorkAllApi {
    // fans
    public static final String APP_fensilsit = "app/fensilsit";
    public static final String APP_appguanzhuandfensi = "app/appguanzhuandfensi";
    public static final String APP_UPLOAD = "app/upload";

    // shop
    public static final String APP_ADDRESS_LIST = "app/addressList";
    public static final String APP_ADD_ADDRESS = "app/addAddress";
    public static final String APP_GOODSLIST = "app/goodsList";

    // profile editing
    public static final String APP_getUserInfo = "app/getUserInfo";
    public static final String APP_shengaoList = "app/shengaoList";
    public static final String APP_tizhongList = "app/tizhongList";
    public static final String APP_nianshouruList = "app/nianshouruList";
    public static final String APP_zhiyeList = "app/zhiyeList";
    public static final String APP_cityList = "app/cityList";
    public static final String APP_editData = "app/editData";
    public static final String APP_savePic = "app/savePic";

    // verification
    public static final String APP_carAuth = "app/carAuth";
    public static final String APP_eduAuth = "app/eduAuth";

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
    public static final String GROUP_INFO = "app/groupInfo";
    /**
     * Group paths stay directly under app/, unlike the circle ones. GROUP_QUIT resolves to
     * app/quitGroup under the base.
     */
    public static final String GROUP_PREVIEW_DETAIL = "app/groupPreviewDetail";
    public static final String APPLY_GROUP_FREE_JOIN = "app/applyGroupFreeJoin";
    public static final String APPLY_GROUP_PAY_JOIN = "app/applyGroupPayJoin";
    public static final String GROUP_QUIT = "app/quitGroup";

    // personal profile and articles
    public static final String getUserOnLine = "app/getUserOnLine";
    public static final String APP_getTgiftQiang = "app/getTgiftQiang";
    public static final String APP_USERAUTHSTATUS = "app/userAuthStatus";
    public static final String APP_getOtherUserData = "app/getOtherUserData";
    /**
     * Like the others, article paths are joined to the base URL as they stand; they hold only
     * letters and slashes, so they need no percent-encoding.
     */
    public static final String APP_ARTICLE_LIST = "app/articleList";
    public static final String APP_ARTICLE_LAUD = "app/articleLaud";
    public static final String APP_ARTICLE_CANCEL_LAUD = "app/articleCancelLaud";

    // feed rows
    public static final String APP_beckoningGift = "app/beckoningGift";
}
