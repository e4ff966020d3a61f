/*
 * Loads one rewarded video ad per call and shows it as soon as the SDK returns it, forwarding SDK
 * events to an optional RewardAdListener. loadRewardAd builds an AdSlot from the screen size, the
 * configured orientation and optional reward details, then passes mRewardVideoListener to the SDK.
 * The load and cache callbacks store the ad in mTTRewardVideoAd and call showRewardVideoAd, which
 * attaches both interaction listeners before showing it. Each instance observes its activity's
 * lifecycle from construction. On destroy it frees the last stored ad's mediation manager and
 * removes itself from rewardManagerMap under its tag.
 */
package com.zaltabex.lib_ad.reward

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.zaltabex.lib_ad.log
import com.zaltabex.lib_ad.printShowInfo
import com.zaltabex.lib_ad.toast
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.CsjRewardInfo
import com.sy.lib_base_ad.RewardAdListener
import com.sy.lib_base_ad.getPx2dp

/**
 * Constructing an instance registers it with the activity's lifecycle, so a manager lives until
 * that activity is destroyed.
 */
class AdRewardManager(
    private val activity: ComponentActivity,
    private val rewardId: String?,
    private val adConfig: AdConfig,
    private val adListener: RewardAdListener?,
    private val tag: String
) : LifecycleEventObserver {

    /**
     * Prefix for log, toast and error-message text only; it is never sent to the SDK.
     */
    private val logTag: String = "激励视频广告"
    /**
     * Holds the most recently loaded ad; each new load or other cached ad replaces it, and only
     * this one is freed on destroy.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Receives the result of loadRewardVideoAd; every success path shows the ad at once, so there
     * is no separate show call.
     */
    private val mRewardVideoListener: TTAdNative.RewardVideoAdListener =
        object : TTAdNative.RewardVideoAdListener {

            override fun onError(code: Int, message: String) {
                log("lib_csj_ad", "${logTag}加载错误 onError code = $code msg = $message")
                toast("$logTag 加载错误 $code")
                // Both onAdLoadError overloads are called, so listeners that implement either form
                // see the failure.
                adListener?.onAdLoadError(message)
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, message)
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                log("lib_csj_ad", "${logTag}加载完成")
                toast("$logTag 加载完成")
                // Stored before showing because showRewardVideoAd reads this field instead of
                // taking the ad as a parameter.
                mTTRewardVideoAd = ttRewardVideoAd
                showRewardVideoAd()
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                log("lib_csj_ad", "${logTag}使用缓存加载完成")
                toast("$logTag 使用缓存加载完成")
                // The SDK reports the ad it has just loaded here too; that one is already shown.
                if (ttRewardVideoAd === mTTRewardVideoAd) return
                // Like a normal load, any other cached ad is stored and shown at once.
                mTTRewardVideoAd = ttRewardVideoAd
                showRewardVideoAd()
            }

        }

    /**
     * Attached to each ad before it is shown; each callback logs and forwards to adListener, which
     * may be null.
     */
    private val mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener =
        object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                log("lib_csj_ad", "${logTag}展示")
                adListener?.onAdShow()
            }

            override fun onAdVideoBarClick() {
                log("lib_csj_ad", "${logTag}点击")
                adListener?.onAdVideoBarClick()
            }

            override fun onAdClose() {
                log("lib_csj_ad", "${logTag}关闭")
                adListener?.onAdClose()
            }

            override fun onVideoComplete() {
                log("lib_csj_ad", "${logTag}完成")
                adListener?.onVideoComplete()
            }

            override fun onVideoError() {
                log("lib_csj_ad", "${logTag}视频错误")
                // A playback failure is reported through the no-argument onAdLoadError, not as a
                // separate event.
                adListener?.onAdLoadError()
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                log("lib_csj_ad", "${logTag}奖励到达")
                // isRewardValid and rewardType are not forwarded. The bundle is passed both as
                // text and as itself, so a null bundle arrives as the string "null" with a null
                // Bundle.
                adListener?.onAdReward("$extraInfo", extraInfo)
            }

            override fun onSkippedVideo() {
                log("lib_csj_ad", "${logTag}跳过")
                adListener?.onSkippedVideo()
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
            }
        }

    /**
     * Forwards the same events for the play-again round, except that a reward here goes to
     * onAdRewardAgain.
     */
    private val mRewardVideoAdPlayAgainInteractionListener: TTRewardVideoAd.RewardAdInteractionListener =
        object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                log("lib_csj_ad", "${logTag}展示")
                adListener?.onAdShow()
            }

            override fun onAdVideoBarClick() {
                log("lib_csj_ad", "${logTag}点击")
                adListener?.onAdVideoBarClick()
            }

            override fun onAdClose() {
                log("lib_csj_ad", "${logTag}关闭")
                adListener?.onAdClose()
            }

            override fun onVideoComplete() {
                log("lib_csj_ad", "${logTag}完成")
                adListener?.onVideoComplete()
            }

            override fun onVideoError() {
                log("lib_csj_ad", "${logTag}视频错误")
                adListener?.onAdLoadError()
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                log("lib_csj_ad", "${logTag}再次获得奖励到达")
                adListener?.onAdRewardAgain("$extraInfo", extraInfo)
            }

            override fun onSkippedVideo() {
                log("lib_csj_ad", "${logTag}跳过")
                adListener?.onSkippedVideo()
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
            }
        }

    /**
     * If rewardId is null or empty, both error overloads fire and no request is made. Otherwise
     * the slot asks for a full-screen ad: the image size in raw pixels, the express view size
     * converted with getPx2dp.
     */
    fun loadRewardAd(rewardInfo: CsjRewardInfo?) {
        if (rewardId.isNullOrEmpty()) {
            log("lib_csj_ad", "loadSplashAd: ${logTag}ID为空，不加载$logTag")
            toast("$logTag ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载$logTag")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载$logTag")
            return
        }
        val dm = activity.resources.displayMetrics
        val sWidthPx = dm.widthPixels
        val sHeightPx = dm.heightPixels
        val builder = AdSlot.Builder()
            .setCodeId(rewardId)
            .setOrientation(adConfig.rewardOrientation.num)
            .setImageAcceptedSize(sWidthPx, sHeightPx)
            .setExpressViewAcceptedSize(sWidthPx.getPx2dp(), sHeightPx.getPx2dp())
        // Reward name, amount and per-platform extras go in a mediation slot only when rewardInfo
        // is given; with null the request carries no reward details.
        rewardInfo?.let {
            val mediationBuilder = MediationAdSlot.Builder()
                .setRewardName(it.rewardName)
                .setRewardAmount(it.rewardAmount)
            val mediaExtra = it.mediaExtra
            // Each entry's key is turned into its platformName string, which becomes the extra's
            // key.
            for ((platformName, value) in mediaExtra) {
                mediationBuilder.setExtraObject(platformName.platformName, value)
            }
            builder.setMediationAdSlot(mediationBuilder.build())
        }
        // A new TTAdNative is created on each load; the result arrives later on
        // mRewardVideoListener.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(builder.build(), mRewardVideoListener)
    }

    private fun showRewardVideoAd() {
        // Does nothing if no ad has been stored. The listeners are set before showing so that the
        // show and its later events reach them.
        val ttRewardVideoAd = mTTRewardVideoAd ?: return
        ttRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        ttRewardVideoAd.setRewardPlayAgainInteractionListener(
            mRewardVideoAdPlayAgainInteractionListener
        )
        ttRewardVideoAd.showRewardVideoAd(activity)
        ttRewardVideoAd.mediationManager?.printShowInfo()
    }

    /**
     * Only ON_DESTROY is handled; removing the map entry lets a later call with the same tag
     * create a fresh manager.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
            mTTRewardVideoAd?.mediationManager?.destroy()
            rewardManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }

    }
}
