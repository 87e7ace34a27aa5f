/*
 * Wraps DialogVerifyCodeBinding in a bottom dialog from DialogHelper. In init it makes tvGetCode
 * post to BaseNetWorkAllApi.CIRCLE_SEND_CODE and report the outcome in a toast.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.DialogVerifyCodeBinding
import com.torteren.secondmoveliveproject.dialog.DialogHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils

/** Asks for the verification code sent to the signed-in user; the caller wires confirm. */
class VerifyCodeDialog(activity: AppCompatActivity) {
    val binding = DialogVerifyCodeBinding.inflate(activity.layoutInflater)
    val dialog: Dialog = DialogHelper.createDialog(binding.root)

    init {
        binding.tvGetCode.setOnClickListener {
            // Each tap sends its own request.
            EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SEND_CODE).accessToken(true).execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    // The success body is parsed as a WrapperBean and only its msg is shown. A
                    // reply whose JSON does not fit makes Gson throw JsonSyntaxException inside
                    // this callback.
                    ToastUtils.showToast(Gson().fromJson(t, WrapperBean::class.java).msg)
                }

                override fun onError(e: ApiException) {
                    ToastUtils.showToast(e.message)
                }
            })
        }
    }
}
