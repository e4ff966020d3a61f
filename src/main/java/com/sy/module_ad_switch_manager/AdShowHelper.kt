/*
 * Starts a reward video load through AdSwitchManger with fixed arguments and relays each
 * RewardAdListener callback it receives, unchanged, to the caller's listener, so the caller sees
 * the same events without talking to AdSwitchManger itself.
 */
package com.sy.module_ad_switch_manager

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.RewardAdListener

object AdShowHelper {
    /**
     * 激励模式：加载激励视频广告，并把各回调转发给 adCallback
     * @param activity FragmentActivity
     * @param adCallback RewardAdListener
     * @param rewardId String
     * @param tag String
     */
    @JvmStatic
    fun incentiveModeEvent(
        activity: FragmentActivity,
        adCallback: RewardAdListener?,
        rewardId: String,
        tag: String
    ) {
        // The four boolean arguments are always passed as false here, and the listener built below
        // exists only to forward events; because adCallback may be null, every forward uses a safe
        // call and the event is silently dropped when there is no caller listener.
        AdSwitchManger.loadRewardVideoAd(false, false, false, activity, rewardId,
            tag, object : RewardAdListener {
                override fun onAdClose() {
                    adCallback?.onAdClose()
                }

                // Both onAdLoadError overloads are relayed separately to the matching overload, so
                // no error form is merged into the other.
                override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {
                    adCallback?.onAdLoadError(errorCode, errorMessage)
                }

                override fun onAdLoadError(errorMessage: String?) {
                    adCallback?.onAdLoadError(errorMessage)
                }

                // The reward value and bundle are passed through as received, and a repeated
                // reward is forwarded the same way.
                override fun onAdReward(rewardValue: String?, bundle: Bundle?) {
                    adCallback?.onAdReward(rewardValue, bundle)
                }

                override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {
                    adCallback?.onAdRewardAgain(rewardValue, bundle)
                }

                override fun onAdShow() {
                    adCallback?.onAdShow()
                }

                override fun onAdVideoBarClick() {
                    adCallback?.onAdVideoBarClick()
                }

                override fun onSkippedVideo() {
                    adCallback?.onSkippedVideo()
                }

                override fun onVideoComplete() {
                    adCallback?.onVideoComplete()
                }

                override fun onVideoError() {
                    adCallback?.onVideoError()
                }

            }, false)
    }
}
