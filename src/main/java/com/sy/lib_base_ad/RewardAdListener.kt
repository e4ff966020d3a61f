/*
 * Adds reward video events to the ad callbacks: skip, completion, playback error and rewards.
 */
package com.sy.lib_base_ad

import android.os.Bundle

interface RewardAdListener : IAdListener {
    fun onSkippedVideo()

    fun onVideoComplete()

    fun onVideoError()

    fun onAdReward(rewardValue: String?, bundle: Bundle?)

    fun onAdRewardAgain(rewardValue: String?, bundle: Bundle?)
}
