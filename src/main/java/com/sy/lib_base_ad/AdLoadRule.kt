/*
 * Gates ad loads per tag: optional switch and VIP checks come first, then a minimum gap since the
 * tag's last allowed load, which is kept in a shared map. The result goes only to the callback.
 */
package com.sy.lib_base_ad

import android.content.Context
import android.content.res.Resources

// 每个tag上次允许加载广告的时间(ms)
private val lastLoadTimeMap = mutableMapOf<String, Long>()

/**
 * 检查当前条件是否可以按tag加载广告
 * @param isUseInsideJudge 是否用开关和VIP来判断
 * @param intervalTime 同一tag两次加载的最小间隔，单位秒
 * @param cb (是否可加载, 错误码, 原因)
 */
fun checkCanLoadAdByTag(
    context: Context,
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip: Boolean,
    tag: String,
    adType: String,
    ignoreIntervalTime: Boolean,
    intervalTime: Int,
    cb: (Boolean, AdErrorEnum, String) -> Unit
) {
    if (isUseInsideJudge && !adSwitchStatus) {
        cb(false, AdErrorEnum.AD_UNSATISFIED_SHOW, "${adType}广告开关关闭")
        return
    }
    if (isUseInsideJudge && isVip) {
        cb(false, AdErrorEnum.AD_UNSATISFIED_SHOW, "VIP用户不展示${adType}")
        return
    }
    val now = System.currentTimeMillis()
    val last = synchronized(lastLoadTimeMap) { lastLoadTimeMap[tag] }
    // A tag with no entry passes; for example, intervalTime 30 with a last load 12 s ago gives
    // 12000 < 30000, so the load is refused.
    if (!ignoreIntervalTime && last != null && now - last < intervalTime * 1000L) {
        cb(false, AdErrorEnum.AD_UNSATISFIED_SHOW, "${adType}间隔时间未到${intervalTime}秒")
        return
    }
    // Stored only on success, so refused calls don't extend the wait.
    synchronized(lastLoadTimeMap) { lastLoadTimeMap[tag] = now }
    cb(true, AdErrorEnum.AD_SUCCESS, "")
}

fun getDp2px(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

fun Int.getPx2dp(): Float = this / Resources.getSystem().displayMetrics.density
