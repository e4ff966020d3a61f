/*
 * Holds one product's identifiers, name, price fields and a give period with its time unit.
 */
package com.lanrania.dinosaur.entity

data class GoodInfoEntity(
    val appleProductId: String,
    val givePeriodTime: Int,
    val giveTimeUnit: Int,
    val id: Int,
    val name: String,
    val originalPrice: Int,
    val price: Int,
    val productInfo: String?,
    val unitPrice: Int
)
