/*
 * Receives the work-category list from the server. On code 0 the reply is parsed with Gson and the
 * activity's workList is swapped for the parsed data. Any other code shows the server's msg, and a
 * reply that is not JSON or lacks code is only logged.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.EditDataWorkBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class WorkListCallBack(activity: EditDataActivity) : SimpleCallBack<String?>() {
    private val activity: EditDataActivity

    init {
        this.activity = activity
    }

    override fun onSuccess(o: String?) {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(o)
            val code = jsonObject.getInt("code")
            if (code == 0) {
                val gson = Gson()
                val workBean = gson.fromJson(o, EditDataWorkBean::class.java)
                // The old list is emptied before the field is reassigned, so anything still
                // holding that list object sees it empty. No adapter is notified here.
                activity.workList.clear()
                activity.workList = workBean.data
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A failure shows its message, and workList keeps its previous contents.
     */
    override fun onError(e: ApiException) {
        ToastUtils.showToast(e.message)
    }
}
