/*
 * Ends a save-data request. Loading is hidden on both success and error. On success the server msg
 * is toasted whatever the code is, and a reply that lacks code or msg, or is not JSON, is only
 * logged.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class SaveEditDataCallBack(private val activity: EditDataActivity) : SimpleCallBack<Any>() {

    override fun onSuccess(o: Any) {
        val responseStr = o as String
        activity.hideLoading()
        try {
            val jsonObject = JSONObject(responseStr)
            jsonObject.getInt("code")
            ToastUtils.showToast(jsonObject.getString("msg"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onError(e: ApiException) {
        activity.hideLoading()
    }

}
