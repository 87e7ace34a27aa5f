package com.torteren.secondmoveliveproject.activity.mine

import android.util.Log
import com.tencent.imsdk.v2.V2TIMCallback

/** Logs how setting the IM profile after a profile load went. */
class SetSelfInfoCallback(private val callBack: SaveUserInfoCallBack) : V2TIMCallback {
    override fun onSuccess() {
        Log.d("SetSelfInfo", "IM profile set")
    }

    override fun onError(code: Int, desc: String?) {
        Log.e("SetSelfInfo", "IM profile not set: $code $desc")
    }
}
