// Stand-in for the CSJ (Pangle) ad SDK entry point: starts at once and has no ad to give.
// testDeliverAd is for tests only: when true, a rewarded-video load delivers a watched ad.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context

object TTAdSdk {
    @JvmField
    var testDeliverAd = false

    @Volatile
    private var ready = false

    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
    }

    @JvmStatic
    fun start(callback: Callback) {
        ready = true
        callback.success()
    }

    @JvmStatic
    fun isSdkReady(): Boolean = ready

    @JvmStatic
    fun getAdManager(): TTAdManager = TTAdManager
}

object TTAdManager {
    fun createAdNative(activity: Activity): TTAdNative = TTAdNative()
}
