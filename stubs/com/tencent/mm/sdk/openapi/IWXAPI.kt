// Stand-in for the old WeChat SDK (libammsdk) API object.
package com.tencent.mm.sdk.openapi

import android.content.Intent
import com.tencent.mm.sdk.modelbase.BaseReq

interface IWXAPI {
    val isWXAppInstalled: Boolean
    fun registerApp(appId: String?): Boolean
    fun sendReq(req: BaseReq): Boolean
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean
}
