/*
 * Implements every abstract callback of both interfaces as empty, so a subclass overrides only the
 * events it needs; the no-argument onAdLoadError keeps its interface default.
 */
package com.sy.lib_base_ad

import android.os.Bundle

open class SimpleAdListener : RewardAdListener {
    override fun onAdClose() {}

    override fun onAdShow() {}

    override fun onAdVideoBarClick() {}

    override fun onAdLoadError(errorMessage: String?) {}

    override fun onAdLoadError(errorCode: AdErrorEnum, errorMessage: String?) {}

    override fun onSkippedVideo() {}

    override fun onVideoComplete() {}

    override fun onVideoError() {}

    override fun onAdReward(rewardValue: String?, bundle: Bundle?) {}

    override fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?) {}
}
