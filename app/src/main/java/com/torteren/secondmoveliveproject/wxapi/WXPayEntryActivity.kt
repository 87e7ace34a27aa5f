/*
 * Passes each incoming intent to the WeChat SDK, which calls onResp. Any result other than ERR_OK,
 * a cancel for example, is posted as a failure before the screen closes.
 */
package com.torteren.secondmoveliveproject.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.utils.WeChatPayHelper
import org.greenrobot.eventbus.EventBus

/** WeChat's pay result screen: the SDK hands it WeChat's reply, which goes to the app as a WxPayEvent. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * lazy defers creation to the first handleIntent in onCreate, by which time the Activity has
     * its context.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, WeChatPayHelper.APP_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        EventBus.getDefault().post(WxPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK))
        finish()
    }
}
