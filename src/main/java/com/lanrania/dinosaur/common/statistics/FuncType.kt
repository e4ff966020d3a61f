package com.lanrania.dinosaur.common.statistics

/**
 * Describe：功能类型id管理类
 *
 */
enum class FuncType(val funId: Int)
