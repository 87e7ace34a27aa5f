/*
 * Handles the reply to an edit submit. Every parsed reply hides loading and toasts msg. Only when
 * code is 0 and editType is 5 is the data string treated as comma-separated image paths. Those
 * paths rebuild activity.selectList, the adapter is refreshed, and the string is stored as
 * userDataBean.xingxiang through userInfoDao. Request errors hide loading and toast the exception
 * message.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class SubmitEditCallBack(private val activity: EditDataActivity): SimpleCallBack<Any>() {
    override fun onSuccess(o: Any) {
        val responseStr = o as String
        activity.hideLoading()
        try {
            val jsonObject = JSONObject(responseStr)
            val code = jsonObject.getInt("code")

            val msg = jsonObject.getString("msg")
            ToastUtils.showToast(msg)

            if (code == 0 && activity.editType == 5) {
                // getString throws JSONException if data is missing, which skips the rebuild after
                // msg has already been shown.
                val imgs = jsonObject.getString("data")
                activity.selectList.clear()

                val selectList = ArrayList<LocalMedia>()
                // For "a,b," the split gives a and b, so selectList becomes a, b, then the empty
                // item. A string with no comma becomes one entry, even when it is empty.
                if (imgs.contains(",")) {
                    // trailing empty parts are dropped, as String.split does in Java
                    val images = imgs.split(",").dropLastWhile { it.isEmpty() }

                    for (i in images.indices) {
                        val localMedia = LocalMedia()
                        localMedia.path = images[i]
                        selectList.add(localMedia)
                    }
                } else {
                    val localMedia = LocalMedia()
                    localMedia.path = imgs
                    selectList.add(localMedia)
                    activity.selectList.clear()
                }
                activity.selectList.addAll(selectList)
                // A blank LocalMedia is appended after the images, so selectList always ends with
                // it in this branch.
                activity.selectList.add(LocalMedia())
                activity.baseRVAdapter.notifyDataSetChanged()
                activity.userDataBean!!.xingxiang = imgs
                activity.userInfoDao!!.update(activity.userDataBean)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
        activity.hideLoading()
        ToastUtils.showToast(e.message)
    }
}
