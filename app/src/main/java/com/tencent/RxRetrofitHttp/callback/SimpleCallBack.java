package com.tencent.RxRetrofitHttp.callback;

/** A callback that needs only onSuccess and onError. */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
