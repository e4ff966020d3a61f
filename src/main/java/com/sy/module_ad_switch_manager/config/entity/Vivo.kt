/*
 * Four integer fields, shaped like Xiaomi; equality compares all four.
 */
package com.sy.module_ad_switch_manager.config.entity

data class Vivo(
    val adstate: Int,
    val adpopchoice: Int,
    val adpoptime: Int,
    val adpopcount: Int
)
