/*
 * Holds the network module's shared state: the application context set by init, a base URL, and
 * one OkHttpClient that every request runs on. The base URL starts as BaseConstants.BASE_URL and
 * can be replaced. The client has a 15 s connect timeout and a 30 s read timeout. post and get
 * only start builders.
 */
package com.tencent.RxRetrofitHttp;

import android.content.Context;

import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's network module: builds requests against one base URL and runs them on OkHttp.
 */
public final class EasyHttp {
    private static Context context;
    private static String baseUrl = BaseConstants.BASE_URL;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private EasyHttp() {
    }

    public static void init(Context appContext) {
        // Storing the application context keeps no Activity alive. Until init runs, getContext is
        // null and requests carry no token.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
