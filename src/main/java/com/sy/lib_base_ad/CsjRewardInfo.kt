/*
 * Reward name, amount and extras keyed by AdPlatform, which compares by platformName.
 */
package com.sy.lib_base_ad

/**
 * 激励视频信息：奖励名称、数量，以及按聚合平台传给该平台的自定义数据
 */
data class CsjRewardInfo(
    val rewardName: String,
    val rewardAmount: Int,
    val mediaExtra: Map<AdPlatform, Any> = emptyMap()
)

data class AdPlatform(val platformName: String)
