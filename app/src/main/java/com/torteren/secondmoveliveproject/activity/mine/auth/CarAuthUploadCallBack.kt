package com.torteren.secondmoveliveproject.activity.mine.auth

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

/**
 * Runs once per picked photo. requestCode decides whether the front or back path is overwritten.
 */
class CarAuthUploadCallBack(private val requestCode: Int, private val activity: CarAuthActivity) : SimpleCallBack<String>() {
    override fun onSuccess(result: String) {
        try {
            val jsonObject = JSONObject(result)
            if (jsonObject.optInt("code") == 0) {
                val jsonArray = jsonObject.optJSONArray("data")
                // A missing or empty data array leaves the path unset.
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Store the file name returned by the server
                    if (requestCode == activity.frontRequestCode) {
                        // optString yields "" when "name" is absent, and handleSubmit then treats
                        // this photo as not uploaded.
                        activity.frontImagePath = jsonArray.optJSONObject(0).optString("name")
                    } else if (requestCode == activity.backRequestCode) {
                        activity.backImagePath = jsonArray.optJSONObject(0).optString("name")
                    }
                }
            } else {
                // A non-zero code leaves the path unset and shows the server's msg.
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
