/*
 * Re-posts each upload progress report from the writing thread to the main looper. The subclass's
 * onUIResponseProgress runs there in the order the reports were posted, so it may update views.
 */
package com.tencent.RxRetrofitHttp.body;

import android.os.Handler;
import android.os.Looper;

/** Upload progress handed on to the main thread. */
public abstract class UIProgressResponseCallBack implements ProgressResponseCallBack {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
        main.post(() -> onUIResponseProgress(bytesWritten, contentLength, done));
    }

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
