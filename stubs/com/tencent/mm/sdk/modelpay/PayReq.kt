// Stand-in for the old WeChat SDK (libammsdk) pay request.
package com.tencent.mm.sdk.modelpay

import com.tencent.mm.sdk.modelbase.BaseReq

class PayReq : BaseReq() {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}
