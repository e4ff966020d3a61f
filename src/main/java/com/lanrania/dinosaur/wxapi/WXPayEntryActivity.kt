/*
 * Receives the WeChat SDK's callback intent and passes it to the API object. On a response it
 * reports success (errCode 0) through EventDispatcher, then finishes.
 */
package com.lanrania.dinosaur.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.tencent.mm.sdk.modelbase.BaseResp
import com.tencent.mm.sdk.openapi.IWXAPI
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler
import com.tencent.mm.sdk.openapi.WXAPIFactory

/**
 * 微信支付结果页：收到支付结果后通过 EventBus(PAY_RET) 通知 VipActivity 并关闭
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // If the SDK doesn't handle the intent, no onResp follows, so the activity closes at once.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        EventDispatcher.notifyPayRet(resp.errCode == 0)
        finish()
    }
}
