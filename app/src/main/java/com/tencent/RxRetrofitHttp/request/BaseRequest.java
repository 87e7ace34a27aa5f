/*
 * Builds and runs one HTTP request. Builder methods fill the HttpParams and flags and return the
 * subclass. execute copies the parameters, adds the optional access_token and timestamp fields,
 * asks the subclass for an OkHttp Request, and enqueues it on EasyHttp's client. Each outcome
 * reaches the callback on the main looper and ends with onCompleted.
 */
package com.tencent.RxRetrofitHttp.request;

import android.os.Handler;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request under construction: its parameters, whether it carries the signed-in user's token and a time stamp,
 * and execute(), which runs it with that token as a common "token" header and delivers the body text or an
 * ApiException on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected String json;
    private boolean accessToken;
    private boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        // This unchecked cast holds because each subclass names itself as R, so chained calls keep
        // the subclass type.
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) params.put(entry.getKey(), entry.getValue());
        return (R) this;
    }

    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return (R) this;
    }

    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    protected HttpUrl resolveUrl() {
        HttpUrl base = HttpUrl.get(EasyHttp.getBaseUrl());
        return url.startsWith("http://") || url.startsWith("https://") ? HttpUrl.get(url) : base.resolve(url);
    }

    protected abstract Request build(HttpParams all);

    public <T> void execute(CallBack<T> callBack) {
        HttpParams all = new HttpParams();
        // Working on a copy keeps access_token and timestamp out of params, so running the same
        // request again gets a fresh time stamp.
        all.put(params);
        String token = EasyHttp.getContext() == null ? null : SharedPreferencesUtils.getString(EasyHttp.getContext(), "token", "");
        // token is null only when EasyHttp.init was never called. Otherwise it is read from
        // preferences and goes into the token header added further down, even when accessToken is
        // false. The accessToken flag controls only the access_token field.
        if (accessToken && token != null) all.put("access_token", token);
        if (timeStamp) all.put("timestamp", String.valueOf(System.currentTimeMillis()));
        callBack.onStart();
        Request request;
        try {
            request = build(all);
            if (token != null) request = request.newBuilder().header("token", token).build();
        } catch (RuntimeException e) {
            deliverError(callBack, new ApiException(e, ApiException.ERROR.UNKNOWN));
            return;
        }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(e, ApiException.ERROR.NETWORD_ERROR));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // The body is read before the status check, and the try closes the response
                    // either way. Example: a 404 becomes an ApiException with code 404 and message
                    // HTTP 404.
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        deliverError(callBack, new ApiException(new IOException("HTTP " + r.code()), r.code()));
                        return;
                    }
                    MAIN.post(() -> {
                        // onSuccess always receives the body text, so callers use String as T.
                        callBack.onSuccess((T) body);
                        callBack.onCompleted();
                    });
                } catch (IOException e) {
                    deliverError(callBack, new ApiException(e, ApiException.ERROR.NETWORD_ERROR));
                }
            }
        });
    }

    private static void deliverError(CallBack<?> callBack, ApiException e) {
        // onError and onCompleted run in one posted task, so onCompleted always follows the error.
        MAIN.post(() -> {
            callBack.onError(e);
            callBack.onCompleted();
        });
    }
}
