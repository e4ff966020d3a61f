/*
 * A source-only IntDef, so lint checks that annotated Int values are one of these four report
 * types.
 */
package com.lanrania.upload

import androidx.annotation.IntDef

/**
 * 上报的数据类型
 */
@IntDef(DataType.ACTIVATE_TYPE, DataType.REGISTERED, DataType.APP_PAY, DataType.TOW_DAY)
@Retention(AnnotationRetention.SOURCE)
annotation class DataType {
    companion object {
        const val ACTIVATE_TYPE = 1 // 激活
        const val REGISTERED = 2    // 注册
        const val APP_PAY = 3       // 付费
        const val TOW_DAY = 4       // 次日留存
    }
}
