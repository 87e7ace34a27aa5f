/*
 * Handles the reply to saving a new avatar URL. Loading is hidden first, and the server msg is
 * toasted for any code. On code 0 the URL is shown in image_heard and stored in userDataBean.pic,
 * persisted through userInfoDao, and written into the saved personal bean via UserInfoHelper. A
 * request error hides loading and toasts a failure.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.ImageLoader2
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.UserUtils.UserInfoHelper
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import org.json.JSONException
import org.json.JSONObject

class SavePicCallBack(private val activity: EditDataActivity, private val url: String): SimpleCallBack<Any>() {
    override fun onSuccess(o: Any) {
        val responseStr = o as String
        activity.hideLoading()
        try {
            val jsonObject = JSONObject(responseStr)
            val code = jsonObject.getInt("code")
            ToastUtils.showToast(jsonObject.getString("msg"))
            if (code == 0) {
                ImageLoader2.loadImage(activity, url, activity.image_heard)
                // userDataBean and userInfoDao must be set before a code 0 reply arrives, because
                // the !! throws NullPointerException otherwise.
                activity.userDataBean!!.pic = url
                activity.userInfoDao!!.update(activity.userDataBean)
                val minePersonalBean: MinePersonalBean = UserInfoHelper.getPersonalBean(activity)
                minePersonalBean.data.pic = url
                UserInfoHelper.savePersonalBean(activity, minePersonalBean)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
        activity.hideLoading()
        ToastUtils.showToast("上传失败")
    }
}
