/*
 * Chooses one POST body from the collected parameters: JSON when upJson was called, multipart when
 * any file was added, and a url-encoded form otherwise.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST: form fields, a multipart body when it has files, or the JSON given to upJson. */
public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpParams all) {
        RequestBody body;
        if (json != null) {
            okhttp3.HttpUrl.Builder withFields = resolveUrl().newBuilder();
            for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) withFields.addQueryParameter(e.getKey(), e.getValue());
            // With a JSON body, text fields such as access_token and timestamp go into the query
            // instead, because the body holds only the JSON text.
            return new Request.Builder().url(withFields.build())
                    .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        } else if (!all.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Text fields come first, then each file, in key order and then list order, each part
            // named by its key.
            for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) multipart.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, List<HttpParams.FileWrapper>> e : all.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper file : e.getValue()) {
                    multipart.addFormDataPart(e.getKey(), file.fileName, file.requestBody());
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : all.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        // Form and multipart requests use the resolved URL without a query, since every field
        // travels in the body.
        return new Request.Builder().url(resolveUrl()).post(body).build();
    }
}
