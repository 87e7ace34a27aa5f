package com.torteren.secondmoveliveproject.activity.mine.auth

import android.util.Log
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack

/** Logs how much of a certificate photo has been uploaded. */
class CarAuthProgressCallBack : UIProgressResponseCallBack() {
    override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        if (contentLength > 0) Log.d("CarAuth", "upload " + 100 * bytesRead / contentLength + "%")
    }
}
