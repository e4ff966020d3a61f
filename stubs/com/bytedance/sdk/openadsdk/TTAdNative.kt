// Stand-in for the CSJ ad SDK loader: every load ends in onError (no fill), except a rewarded
// video when TTAdSdk.testDeliverAd is set (tests only), which is reported loaded and then cached.
package com.bytedance.sdk.openadsdk

class TTAdNative internal constructor() {

    interface FeedAdListener {
        fun onError(code: Int, message: String)
        fun onFeedAdLoad(list: List<TTFeedAd>)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String)
        fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?)
    }

    fun loadFeedAd(adSlot: AdSlot, listener: FeedAdListener) {
        listener.onError(NO_AD, "no ad")
    }

    fun loadNativeExpressAd(adSlot: AdSlot, listener: NativeExpressAdListener) {
        listener.onError(NO_AD, "no ad")
    }

    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        if (TTAdSdk.testDeliverAd) TTRewardVideoAd().let { listener.onRewardVideoAdLoad(it); listener.onRewardVideoCached(it) }
        else listener.onError(NO_AD, "no ad")
    }

    private companion object {
        const val NO_AD = 20001
    }
}
