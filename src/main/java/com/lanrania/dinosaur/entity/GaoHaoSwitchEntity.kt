package com.lanrania.dinosaur.entity

/**
 * data is non-null in Kotlin, so callers never null-check it.
 */
data class GaoHaoSwitchEntity(
    val code: Int,
    val data: GaoHaoData,
    val msg: String
)
