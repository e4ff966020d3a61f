/*
 * Pairs a success flag and a collectEvent flag with the mid they concern.
 */
package com.lanrania.dinosaur.entity

data class MaterialCollectEntity(
    val success: Boolean,
    val collectEvent: Boolean,
    val mid: String
)
