package com.tencent.RxRetrofitHttp.body;

/** Told how much of an upload has been written. */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
