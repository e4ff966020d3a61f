/*
 * Matches Honor field for field: the same four integer settings.
 */
package com.sy.module_ad_switch_manager.config.entity

data class Huawei(
    val adstate: Int,
    val adpopchoice: Int,
    val adpoptime: Int,
    val adpopcount: Int
)
