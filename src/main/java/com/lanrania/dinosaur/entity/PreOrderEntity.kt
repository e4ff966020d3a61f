/*
 * Immutable value carrying an order number, two product ids and an Int pay type.
 */
package com.lanrania.dinosaur.entity

data class PreOrderEntity(
    val appleProductId: String,
    val orderNo: String,
    val payType: Int,
    val productId: Int
)
