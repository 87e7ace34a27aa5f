package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Hands a backend-made WeChat order to the WeChat app through its SDK. */
class WeChatPayHelper(activity: Activity) {
    private val api = WXAPIFactory.createWXAPI(activity, APP_ID)

    fun pay(partnerId: String, prepayId: String, packageValue: String, nonceStr: String, timeStamp: String, sign: String) {
        api.registerApp(APP_ID)
        val req = PayReq()
        req.appId = APP_ID
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        api.sendReq(req)
    }

    companion object {
        /** The app's WeChat open-platform id (the release build sets the registered one). */
        const val APP_ID = "wx_secondmoveliveproject"
    }
}
