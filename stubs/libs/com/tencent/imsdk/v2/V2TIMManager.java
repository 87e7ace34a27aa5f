/*
 * Stands in for the Tencent IM SDK's V2TIMManager: keeps the signed-in user's IM profile that the app sets and
 * answers success on the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private V2TIMUserFullInfo selfInfo;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        selfInfo = info;
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }
}
