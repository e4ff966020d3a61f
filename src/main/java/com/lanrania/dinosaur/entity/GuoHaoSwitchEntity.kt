/*
 * Response envelope pairing a status code and message with a GuoHaoData payload.
 */
package com.lanrania.dinosaur.entity

data class GuoHaoSwitchEntity(
    val code: Int,
    val data: GuoHaoData,
    val msg: String
)
