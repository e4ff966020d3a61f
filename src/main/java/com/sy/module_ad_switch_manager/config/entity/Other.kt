/*
 * Shares the four-integer layout of Honor, Huawei and Oppo.
 */
package com.sy.module_ad_switch_manager.config.entity

data class Other(
    val adstate: Int,
    val adpopchoice: Int,
    val adpoptime: Int,
    val adpopcount: Int
)
