/*
 * Bundles six per-channel records into one immutable, value-compared object.
 */
package com.sy.module_ad_switch_manager.config.entity

data class ChannelAdEntity(
    val honor: Honor,
    val huawei: Huawei,
    val oppo: Oppo,
    val other: Other,
    val vivo: Vivo,
    val xiaomi: Xiaomi
)
