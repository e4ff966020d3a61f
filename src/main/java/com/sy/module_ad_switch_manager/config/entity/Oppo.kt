/*
 * Same four integer fields as Honor and Huawei, kept immutable.
 */
package com.sy.module_ad_switch_manager.config.entity

data class Oppo(
    val adstate: Int,
    val adpopchoice: Int,
    val adpoptime: Int,
    val adpopcount: Int
)
