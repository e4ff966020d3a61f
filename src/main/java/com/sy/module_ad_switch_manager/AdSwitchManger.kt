/*
 * Sets up ads and forwards reward video requests: initAdSdkV3 puts the config and debug flag into
 * lib_ad's shared globals, then initializes and starts TTAdSdk; reward videos go to the activity's
 * loadRewardAd.
 */
package com.sy.module_ad_switch_manager

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.RewardAdListener
import com.zaltabex.lib_ad.log
import com.zaltabex.lib_ad.reward.loadRewardAd

object AdSwitchManger {

    /**
     * 初始化广告SDK（穿山甲）
     * @param isDebug 调试模式：显示广告调试提示
     * @param adPlatform 广告平台，只有穿山甲(1)
     */
    fun initAdSdkV3(application: Application, isDebug: Boolean, adPlatform: Int, config: AdConfig) {
        // Written before the SDK starts; checkSDKInit refuses to load while this config is null or
        // the SDK isn't ready.
        com.zaltabex.lib_ad.adConfig = config
        com.zaltabex.lib_ad.isDebug = isDebug
        TTAdSdk.init(
            application, TTAdConfig.Builder()
                .appId(config.adAppId)
                .useMediation(config.csjUseMediation)
                .debug(isDebug)
                .build()
        )
        // The outcome arrives only through this callback and is only logged; nothing here retries
        // a failure.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                log("lib_csj_ad", "广告SDK初始化成功")
            }

            override fun fail(code: Int, msg: String?) {
                log("lib_csj_ad", "广告SDK初始化失败 code = $code msg = $msg")
            }
        })
    }

    fun getAdConfig(): AdConfig? = com.zaltabex.lib_ad.adConfig

    /**
     * 加载并展示激励视频，参数含义见 loadRewardAd
     */
    fun loadRewardVideoAd(
        isUseInsideJudge: Boolean,
        adSwitchStatus: Boolean,
        isVip: Boolean,
        activity: FragmentActivity,
        rewardId: String,
        tag: String,
        adListener: RewardAdListener,
        ignoreIntervalTime: Boolean
    ) {
        // rewardId is passed through as given; AdConfig.rewardVideoId is not read here.
        activity.loadRewardAd(
            isUseInsideJudge, adSwitchStatus, isVip, rewardId, tag, null, adListener, ignoreIntervalTime
        )
    }
}
