/*
 * Loads one feed ad through the ad SDK and places its rendered view into a FrameLayout. loadFlowAd
 * picks one of two paths from adConfig.csjUseMediation. The mediation path is loadFeedAd, then
 * mFeedAdListener, then showFeedAd, then render(), and mMediationExpressRenderListener adds the
 * ad's own view. The express path is loadNativeExpressAd, then mNativeExpressAdListener, then
 * showNativeAd, then render(), and mExpressAdInteractionListener adds the rendered view. All
 * callbacks share flowContainer and the two ad fields, and report outcomes to adListener. The
 * manager registers with the activity lifecycle when built; ON_DESTROY releases both ads, drops
 * the flowManagerMap entry under tag and unregisters.
 */
package com.zaltabex.lib_ad.flow

import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.zaltabex.lib_ad.UIUtils
import com.zaltabex.lib_ad.log
import com.zaltabex.lib_ad.printShowInfo
import com.zaltabex.lib_ad.toast
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener
import com.sy.lib_base_ad.getDp2px
import com.sy.lib_base_ad.getPx2dp

/**
 * Acts as its own lifecycle observer, so one instance serves one activity. It stays reachable
 * through that registration until ON_DESTROY.
 */
internal class AdFlowManager(private val activity: ComponentActivity,
                             private var flowContainer: FrameLayout,
                             private val flowId: String?,
                             private val adConfig: AdConfig,
                             private val tag: String,
                             private var adListener: IAdListener?) :
    LifecycleEventObserver {

    /**
     * Prefix put on every log line, toast and error message this class produces.
     */
    private val logTag = "信息流广告"

    //信息流原生广告
    private var mTTFeedAd: TTFeedAd? = null

    // 渲染在容器上的信息流模板广告
    private var mTTNativeExpressAd: TTNativeExpressAd? = null

    //加载监听器
    private val mFeedAdListener = object : TTAdNative.FeedAdListener {
        // Each failure reaches the listener twice, once through the plain-message overload and
        // once with AdErrorEnum.AD_ERROR. Implementers of both overloads see two calls per
        // failure.
        override fun onError(code: Int, message: String) {
            log("lib_csj_ad", "${logTag}加载失败,id:" + flowId + "  errCode: " + code + ", errMsg: " + message)
            toast("${logTag} 加载错误 $code")
            adListener?.onAdLoadError("${logTag}加载失败: errCode: " + code + ", errMsg: " + message)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: errCode: " + code + ", errMsg: " + message)
        }

        override fun onFeedAdLoad(list: List<TTFeedAd>) {
            // An empty result counts as a load failure. Nothing is stored or rendered, and any
            // previously shown ad stays in the container.
            if (list.isEmpty()) {
                log("lib_csj_ad", "${logTag}加载成功，但是返回的广告列表为空 ")
                toast("${logTag} 加载成功，但是返回的广告列表为空")
                adListener?.onAdLoadError("${logTag}加载成功: 但是返回的广告列表为空                                                                                        0")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载成功: 但是返回的广告列表为空")
                return
            } else {
                log("lib_csj_ad", "${logTag}加载成功")
                toast("${logTag} 加载成功")
                // The slot requests a single ad, so only the first entry is shown. An earlier ad of
                // this manager is released first.
                mTTFeedAd?.destroy()
                mTTFeedAd = list[0]
                showFeedAd()
            }
        }

    }

    //渲染监听器
    private val mMediationExpressRenderListener = object : MediationExpressRenderListener {
        override fun onRenderFail(view: View?, s: String, code: Int) {
            log("lib_csj_ad", "${logTag}渲染失败, errCode: " + code + ", errMsg: " + s)
            toast("${logTag} 渲染失败 $code")
            adListener?.onAdLoadError("${logTag}渲染失败: errCode: " + code + ", errMsg: " + s)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}渲染失败: errCode: " + code + ", errMsg: " + s)
        }

        override fun onAdClick() {
            log("lib_csj_ad", "${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onAdShow() {
            log("lib_csj_ad", "${logTag}展示")
            adListener?.onAdShow()
        }

        // The view argument is not used; the view added is mTTFeedAd.adView. It is detached from
        // any current parent first, because an Android View with a parent makes addView throw
        // IllegalStateException. If mTTFeedAd is null, nothing is added.
        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            log("lib_csj_ad", "${logTag}渲染成功  mTTFeedAd==null=>${mTTFeedAd == null}")
            mTTFeedAd?.apply {
                val feedView = adView
                UIUtils.removeFromParent(feedView)
                flowContainer.removeAllViews()
                flowContainer.addView(feedView)
                toast("${logTag} 渲染成功")

                mediationManager?.apply {
                    printShowInfo()
                }

            }

        }

    }

    // 信息流模板广告交互监听
    private val mExpressAdInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
            log("lib_csj_ad", "${logTag}点击")
            adListener?.onAdVideoBarClick()
        }

        override fun onAdShow(view: View?, type: Int) {
            log("lib_csj_ad", "${logTag}展示")
            adListener?.onAdShow()
        }

        override fun onRenderFail(view: View?, s: String, code: Int) {
            log("lib_csj_ad", "${logTag}渲染失败, errCode: " + code + ", errMsg: " + s)
            toast("${logTag} 渲染失败 $code")
            adListener?.onAdLoadError("${logTag}渲染失败: errCode: " + code + ", errMsg: " + s)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}渲染失败: errCode: " + code + ", errMsg: " + s)
        }

        // Unlike the mediation path, this adds the view passed in by the callback.
        // mTTNativeExpressAd only gates whether anything is shown.
        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            log("lib_csj_ad", "${logTag}渲染成功 mTTNativeExpressAd==null=>${mTTNativeExpressAd == null}")

            mTTNativeExpressAd?.apply {
                flowContainer.removeAllViews()
                flowContainer.addView(view)
                toast("${logTag} 渲染成功")

                mediationManager?.apply {
                    printShowInfo()
                }
            }

        }

    }

    //信息流模板广告加载监听器
    private val mNativeExpressAdListener = object : TTAdNative.NativeExpressAdListener {
        override fun onError(code: Int, message: String) {
            log("lib_csj_ad", "${logTag}加载失败,id:" + flowId + "  errCode: " + code + ", errMsg: " + message)
            toast("${logTag} 加载错误 $code")
            adListener?.onAdLoadError("${logTag}加载失败: errCode: " + code + ", errMsg: " + message)
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载失败: errCode: " + code + ", errMsg: " + message)
        }

        // Here the list is nullable. Null and empty are handled alike, as a load failure.
        override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
            if (list == null || list.isEmpty()) {
                log("lib_csj_ad", "${logTag}加载成功，但是返回的广告列表为空 ")
                toast("${logTag} 加载成功，但是返回的广告列表为空")
                adListener?.onAdLoadError("${logTag}加载成功: 但是返回的广告列表为空                                                                                        0")
                adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}加载成功: 但是返回的广告列表为空")
                return
            } else {
                log("lib_csj_ad", "${logTag}加载成功")
                toast("${logTag} 加载成功")
                // The previous express ad is destroyed before being replaced, so each manager
                // holds at most one live express ad.
                mTTNativeExpressAd?.destroy()
                mTTNativeExpressAd = list[0]
                showNativeAd()
            }
        }

    }

    //不喜欢按钮
    private val dislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
        // Any dislike choice clears the whole container and reports a close. The ad objects
        // themselves stay alive until the next successful load or ON_DESTROY.
        override fun onSelected(i: Int, s: String, b: Boolean) {
            log("lib_csj_ad", "用户点击不喜欢关闭${logTag}")
            flowContainer.removeAllViews()
            adListener?.onAdClose()
        }

        override fun onCancel() {

        }

        override fun onShow() {

        }

    }

    // 加载信息流广告
    fun loadFlowAd(flowContainer: FrameLayout) {
        // The container is replaced on every call, so renders finishing later go into the most
        // recent container. checkFlowContainer compares against this same field.
        this.flowContainer=flowContainer
        // A null or empty id stops before any SDK call and is reported the same way as a load
        // failure.
        if (flowId.isNullOrEmpty()) {
            log("lib_csj_ad", "loadFlowAd: ${logTag}ID为空，不加载${logTag}")
            toast("${logTag}ID为空")
            adListener?.onAdLoadError("${logTag}ID为空，不加载${logTag}")
            adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "${logTag}ID为空，不加载${logTag}")
            return
        }
        // The count of 1 matches the render callbacks, which only ever use the first list entry.
        val builder = AdSlot.Builder().setCodeId(flowId).setAdCount(1)

        // A width of -1 means full screen width: the screen pixel width is used for the image, and
        // for the express view after getPx2dp, with express height 0f. Example: config width 300
        // and height 0 give an image size of getDp2px(300) by getDp2px(340) and an express size of
        // 300f by 0f.
        if (adConfig.flowAdDpWidth == -1) {
            // 高度自适应
            val displayMetrics = activity.resources.displayMetrics
            builder.setImageAcceptedSize(displayMetrics.widthPixels, getDp2px(340f).toInt())
            builder.setExpressViewAcceptedSize(displayMetrics.widthPixels.getPx2dp(), 0f)
        } else {
            builder.setImageAcceptedSize(
                getDp2px(adConfig.flowAdDpWidth).toInt(), if (adConfig.flowAdDpHeight == 0) getDp2px(
                    340f
                ).toInt() else getDp2px(adConfig.flowAdDpHeight).toInt())
            builder.setExpressViewAcceptedSize(adConfig.flowAdDpWidth.toFloat(), adConfig.flowAdDpHeight.toFloat())
        }


        // A new TTAdNative is created from the activity on every load call.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = builder.build()
        // 是否使用聚合
        if (adConfig.csjUseMediation) {
            adNative.loadFeedAd(adSlot, mFeedAdListener)
        } else {
            adNative.loadNativeExpressAd(adSlot, mNativeExpressAdListener)
        }
    }

    //展示信息流原生广告
    private fun showFeedAd() {
        // The dislike and render listeners are set before render(), so the render outcome and any
        // dislike reach this manager's callbacks.
        mTTFeedAd?.apply {
            log("lib_csj_ad", "${logTag}  模板类型：${mediationManager?.isExpress == true} ")
            toast("${logTag} 是不是模板：${mediationManager?.isExpress}")
            setDislikeCallback(activity, dislikeCallback)
            setExpressRenderListener(mMediationExpressRenderListener)
            render()
        }
    }

    //展示信息流渲染广告
    private fun showNativeAd() {
        // Mirrors showFeedAd, but render and click events arrive through the express interaction
        // listener instead of a mediation render listener.
        mTTNativeExpressAd?.apply {
            log("lib_csj_ad", "${logTag}  模板类型：${mediationManager?.isExpress == true} ")
            toast("${logTag} 是不是模板：${mediationManager?.isExpress}")
            setDislikeCallback(activity, dislikeCallback)
            setExpressInteractionListener(mExpressAdInteractionListener)
            render()
        }
    }

    // 监听生命周期
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled. The observer removes itself inside its own callback, so no
        // later event reaches this instance.
        if (event == Lifecycle.Event.ON_DESTROY) {
            log("lib_csj_ad", "onStateChanged: ${logTag}ON_DESTROY")
            mTTFeedAd?.destroy()
            mTTNativeExpressAd?.destroy()
            flowManagerMap.remove(tag)
            activity.lifecycle.removeObserver(this)
        }
    }

    /**
     * Registration happens at construction, so cleanup on ON_DESTROY needs no call from the owner.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Compares by reference. After loadFlowAd(x), the result is true only for that same x
     * instance, and false for any other FrameLayout.
     */
    fun checkFlowContainer(flowContainer: FrameLayout): Boolean {
        return flowContainer === this.flowContainer
    }
}
