package com.lanrania.dinosaur.entity

/**
 * 微信支付参数，字段照原样传给 PayReq
 */
data class PayResponse(
    val appId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val paySign: String
)
