// Stand-in for a CSJ feed ad (the stand-in SDK never delivers one).
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager

interface TTFeedAd {
    val adView: View
    val mediationManager: MediationBaseManager?
    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback)
    fun setExpressRenderListener(listener: MediationExpressRenderListener)
    fun render()
    fun destroy()
}
