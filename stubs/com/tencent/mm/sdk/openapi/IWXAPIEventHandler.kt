// Stand-in for the old WeChat SDK (libammsdk) result handler of IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi

import com.tencent.mm.sdk.modelbase.BaseResp

interface IWXAPIEventHandler {
    fun onResp(resp: BaseResp)
}
