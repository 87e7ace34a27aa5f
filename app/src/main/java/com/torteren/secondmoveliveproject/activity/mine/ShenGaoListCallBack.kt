/*
 * Fills activity.shenGaoList from a server reply. The raw string is read once for code, and only
 * for code 0 is it decoded with Gson into EditShenGaoBean, whose data becomes the new list. Other
 * codes toast the msg field. A JSON parse failure is only logged, and onError does nothing.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.EditShenGaoBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class ShenGaoListCallBack(private val activity: EditDataActivity) : SimpleCallBack<Any>() {

    override fun onSuccess(o: Any) {
        val responseStr = o as String
        try {
            val jsonObject = JSONObject(responseStr)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val gson = Gson()
                val shenGaoBean = gson.fromJson(responseStr, EditShenGaoBean::class.java)
                activity.shenGaoList.clear()
                activity.shenGaoList = shenGaoBean.data
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun onError(e: ApiException) {

    }
}
