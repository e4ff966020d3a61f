package com.lanrania.dinosaur.entity

/**
 * 版本更新
 */
data class VersionUpdateEntity(
    val isForce: Int, // 强制更新：0 不更新 1更新
    val isRenew: Int, // 0 不更新 1更新
    val text: String, // 更新提示
    val url: String // 更新链接
)
