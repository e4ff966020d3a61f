package com.lanrania.upload

/**
 * Reordering constants changes their ordinal values and compareTo ordering.
 */
enum class VivoDataType {
    ACTIVATION,          // 激活
    REGISTER,            // 注册
    PAY,                 // 付费
    RETENTION_1         // 次日留存
}
