/*
 * Pairs a payload of any type with an integer code and an optional message.
 */
package com.lanrania.dinosaur.entity

data class CResponse<T>(
    val code: Int,
    val message: String? = null,
    val data: T
)
