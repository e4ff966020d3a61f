/*
 * Outcome codes passed to checkCanLoadAdByTag's callback and to listener load errors.
 */
package com.sy.lib_base_ad

enum class AdErrorEnum {
    // 可以加载
    AD_SUCCESS,
    // 加载或展示出错
    AD_ERROR,
    // 不满足展示广告的条件（开关关闭、VIP、间隔时间未到）
    AD_UNSATISFIED_SHOW
}
