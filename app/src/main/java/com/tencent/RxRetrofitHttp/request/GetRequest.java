/*
 * Sends a GET whose query holds every text field in insertion order, each one encoded by HttpUrl.
 * Example: fields a=1 and b=x y give ?a=1&b=x%20y.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET with its parameters in the query. */
public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpParams all) {
        HttpUrl.Builder builder = resolveUrl().newBuilder();
        for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return new Request.Builder().url(builder.build()).get().build();
    }
}
