/*
 * Pairs a payment response with its prepay identifier for one order.
 */
package com.lanrania.dinosaur.entity

data class WxOrderEntity(
    val payResponse: PayResponse,
    val prepayId: String
)
