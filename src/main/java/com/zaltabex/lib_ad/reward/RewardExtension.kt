/*
 * Checks that the SDK is initialised and that checkCanLoadAdByTag allows a load, then loads a
 * rewarded video through an AdRewardManager kept per tag in rewardManagerMap. A manager is created
 * once for each tag and then reused. Its own lifecycle observer removes it from the map when its
 * activity is destroyed.
 */
package com.zaltabex.lib_ad.reward

import androidx.activity.ComponentActivity
import com.zaltabex.lib_ad.adConfig
import com.zaltabex.lib_ad.checkSDKInit
import com.zaltabex.lib_ad.toast
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.CsjRewardInfo
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.checkCanLoadAdByTag

/**
 * Shared across activities; each entry outlives the call that made it until its activity's
 * ON_DESTROY removes it.
 */
val rewardManagerMap: MutableMap<String, AdRewardManager> = mutableMapOf()

/**
 * 加载激励视频
 * @param isUseInsideJudge Boolean 是否使用内置的判断来决定是否加载广告，传false代表外部不需要根据内置的规则来判断是否加载广告
 * @param adSwitchStatus Boolean 广告开关状态 开为true,关为false
 * @param isVip Boolean 是否是VIP vip为true 非vip为false
 * @param rewardId String? 广告位id，传空则从AdConfig中读取
 * @param tag String? 用于区分激励视频广告实例，传空则为"LoadReward"
 * @param rewardInfo CsjRewardInfo? 激励视频信息类
 * @param adListener RewardAdListener? 激励视频的事件回调
 * @param ignoreIntervalTime Boolean 是否忽略广告加载间隔时间的限制，默认为false
 */
fun ComponentActivity.loadRewardAd(
    isUseInsideJudge: Boolean,
    adSwitchStatus: Boolean,
    isVip:Boolean,
    rewardId: String?,
    tag: String?,
    rewardInfo: CsjRewardInfo?,
    adListener: RewardAdListener?,
    ignoreIntervalTime: Boolean=false,
) {
    val logTag = "激励视频"
    // All calls without a tag share the "LoadReward" manager.
    val newTag = tag ?: "LoadReward"
    // SDK是否初始化成功
    if (!checkSDKInit(logTag, adListener)) {
        return
    }

    // 检查当前条件是否可以加载广告
    checkCanLoadAdByTag(
        context = this,
        isUseInsideJudge = isUseInsideJudge,
        adSwitchStatus = adSwitchStatus,
        isVip = isVip,
        tag = newTag,
        adType =logTag,
        ignoreIntervalTime = ignoreIntervalTime,
        intervalTime = adConfig?.intervalTime ?: 180
    )  {  canLoad:Boolean,errorCode:AdErrorEnum, errorMessege:String->
        // 不可加载广告
        if (!canLoad) {
            // A refusal forwards checkCanLoadAdByTag's errorCode unchanged; the interval it
            // checked falls back to 180 when adConfig is null.
            toast("后台配置参数不符合显示${logTag} ，时间间隔改小点试试")
            adListener?.onAdLoadError(errorMessege)
            adListener?.onAdLoadError(errorCode, errorMessege)
            return@checkCanLoadAdByTag
        }
        // An explicit rewardId wins over the configured one even when empty: passing "" skips the
        // fallback, and the empty-id check below then rejects it.
        val currentRewardId = rewardId ?: adConfig?.rewardVideoId

        // id 为空则不需要加载广告了
        if (currentRewardId.isNullOrEmpty()) {
            toast("$logTag ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载${logTag}广告")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载${logTag}广告")
            return@checkCanLoadAdByTag
        }

        // 按tag保存激励视频广告实例
        if (!rewardManagerMap.containsKey(newTag)) {
            rewardManagerMap[newTag] = AdRewardManager(
                activity = this,
                rewardId = rewardId ?: adConfig?.rewardVideoId,
                adConfig = adConfig!!,
                adListener = adListener,
                tag = newTag
            )
        }

        // 加载激励视频广告
        rewardManagerMap[newTag]?.loadRewardAd(rewardInfo)

    }
}
