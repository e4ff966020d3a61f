// Stand-in for the old WeChat SDK (libammsdk) response base class: errCode 0 = paid, -2 = user cancelled.
package com.tencent.mm.sdk.modelbase

open class BaseResp {
    var errCode: Int = 0
}
