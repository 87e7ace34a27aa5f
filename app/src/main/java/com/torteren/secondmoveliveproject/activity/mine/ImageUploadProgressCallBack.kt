/*
 * Sends image upload progress from the HTTP library to the log as a whole-number percentage.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.util.Log

import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack

class ImageUploadProgressCallBack(private val activity: EditDataActivity): UIProgressResponseCallBack() {
    override fun onUIResponseProgress(bytesWritten: Long, contentLength: Long, done: Boolean) {
        // Long division truncates, so 512 of 2048 bytes logs "25==".
        Log.e(
            "====IMage=jsonObject==",
            (100 * bytesWritten / contentLength).toInt().toString() + "=="
        )
    }
}
