// Stand-in for a CSJ rewarded video (made only when TTAdSdk.testDeliverAd is set): showing it
// draws nothing and reports a fully watched, rewarded, closed video.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager

class TTRewardVideoAd internal constructor() {
    private var listener: RewardAdInteractionListener? = null

    val mediationManager: MediationBaseManager? = null

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
        fun onSkippedVideo()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String)
    }

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /**
     * Drops the listener, so play-again callbacks never fire; the CSJ SDK calls them when the user
     * plays the video again.
     */
    fun setRewardPlayAgainInteractionListener(listener: RewardAdInteractionListener) {
    }

    fun showRewardVideoAd(activity: Activity) {
        listener?.run {
            onAdShow()
            onVideoComplete()
            onRewardArrived(true, 0, Bundle())
            onAdClose()
        }
    }
}
