/*
 * Handles the answer to the education submit. The server's code decides whether EduAuthActivity
 * finishes with RESULT_OK or shows msg; errors and bodies that are not JSON leave the screen open.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.app.Activity

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class EduAuthSubmitCallBack(private val activity: EduAuthActivity) : SimpleCallBack<String>() {
    override fun onSuccess(result: String) {
        try {
            val jsonObject = JSONObject(result)
            // optInt returns 0 for a missing code, so a JSON body without code is treated as
            // success.
            if (jsonObject.optInt("code") == 0) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                ToastUtils.showToast(jsonObject.optString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onError(e: ApiException) {
        ToastUtils.showToast(e.message)
    }

}
