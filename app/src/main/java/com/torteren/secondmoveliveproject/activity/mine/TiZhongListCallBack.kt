/*
 * Fills activity.tiZhongList from a server reply. The string is parsed once to check code, and on
 * code 0 it is decoded with Gson into EditTizhongBean, whose data replaces the list. A non-zero
 * code toasts msg. Invalid JSON is only logged, and request errors are ignored.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.EditTizhongBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class TiZhongListCallBack(private val activity: EditDataActivity) : SimpleCallBack<Any>() {

    override fun onSuccess(o: Any) {
        val responseStr = o as String
        try {
            val jsonObject = JSONObject(responseStr)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val gson = Gson()
                val tiZhongBean = gson.fromJson(responseStr, EditTizhongBean::class.java)
                activity.tiZhongList.clear()
                activity.tiZhongList = tiZhongBean.data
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
