/*
 * Immutable record of four integer ad settings with value-based equality.
 */
package com.sy.module_ad_switch_manager.config.entity

data class Honor(
    val adstate: Int,
    val adpopchoice: Int,
    val adpoptime: Int,
    val adpopcount: Int
)
