/*
 * Shows a rewarded video and runs an action only once the reward is earned or the ad may not be
 * shown, tracking that per ad position. onAdReward or onVideoComplete sets the position's flag
 * true, and onAdClose then runs doSomething and clears the flag.
 */
package com.sy.module_ad_switch_manager

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.SimpleAdListener
import java.util.HashMap

object AdUtil {
    /**
     * Keyed by ad position; a missing key counts the same as false.
     */
    private val module = HashMap<Int, Boolean>()
    @JvmStatic
    fun checkIsWatchAd(position: Int): Boolean {
        // Comparing with true turns a null lookup into false.
        return true == module[position]
    }

    /**
     * 激励模式
     * @param activity FragmentActivity
     * @param adPosition Int
     * @param doSomething Function0<Unit>
     */
    @JvmStatic
    fun clickAdAndPayWithIncentiveMode(
        activity: FragmentActivity,
        adPosition: Int,
        doSomething: () -> Unit
    ) {
        // A null config or null id ends up passed as an empty string.
        val rewardVideoId = AdSwitchManger.getAdConfig()?.rewardVideoId
        AdShowHelper.incentiveModeEvent(activity, object : SimpleAdListener() {

            override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                // Only AD_UNSATISFIED_SHOW runs the action; every other load error just shows a
                // toast.
                if (errorCode == AdErrorEnum.AD_UNSATISFIED_SHOW) {
                    //不满足展示广告的条件时直接执行
                    doSomething()
                    module[adPosition] = false
                } else {
                    ToastUtils.showShort("广告加载异常~")
                }
            }

            override fun onAdClose() {
                // Closing before any reward, such as after an early skip, leaves the flag unset,
                // so nothing runs.
                if (checkIsWatchAd(adPosition)) {
                    doSomething()
                    // Cleared so the next ad at this position needs a new reward before the action
                    // runs again.
                    module[adPosition] = false
                }
            }

            override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                module[adPosition] = true
            }

            override fun onVideoComplete() {
                super.onVideoComplete()
                module[adPosition] = true
            }
        }, if (rewardVideoId.isNullOrEmpty()) "" else rewardVideoId, System.currentTimeMillis().toString())
    }
}
