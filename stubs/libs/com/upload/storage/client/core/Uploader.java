/*
 * Stands in for the upload storage client: init names the storage endpoint (here the backend's "app/upload"),
 * upload posts one file there as the "files" part, one file at a time, and hands back the stored file's URL;
 * the listener hears progress, success and failure on the main thread.
 */
package com.upload.storage.client.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Uploader {
    public interface UploadListener {
        void progress(int percent);

        void success(String url);

        void failure();
    }

    public interface InitCallback {
        void initSucess();

        void initFail();
    }

    private static Uploader holder;
    private final HttpUrl endpoint;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService queue = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private Uploader(HttpUrl endpoint) {
        this.endpoint = endpoint;
    }

    public static void init(String endpoint, InitCallback callback) {
        HttpUrl url = HttpUrl.parse(endpoint);
        if (url == null) {
            callback.initFail();
            return;
        }
        holder = new Uploader(url);
        callback.initSucess();
    }

    public static boolean isInit() {
        return holder != null;
    }

    public static Uploader getHolder() {
        return holder;
    }

    public void upload(String prefix, String path, UploadListener listener) {
        queue.execute(() -> {
            String url = null;
            File file = new File(path);
            try {
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("files", prefix.replace('/', '_') + file.getName(),
                                RequestBody.create(file, MediaType.get("application/octet-stream"))).build();
                main.post(() -> listener.progress(0));
                try (Response response = client.newCall(new Request.Builder().url(endpoint).post(body).build()).execute()) {
                    JSONObject reply = new JSONObject(response.body().string());
                    if (reply.optInt("code", -1) == 0) url = reply.getJSONArray("data").getJSONObject(0).getString("url");
                }
            } catch (Exception e) {
                url = null;
            }
            String result = url;
            main.post(() -> {
                if (result == null) {
                    listener.failure();
                } else {
                    listener.progress(100);
                    listener.success(result);
                }
            });
        });
    }
}
