// Stand-in for a CSJ express (template) ad (the stand-in SDK never delivers one).
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager

interface TTNativeExpressAd {
    val mediationManager: MediationBaseManager?
    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback)
    fun setExpressInteractionListener(listener: ExpressAdInteractionListener)
    fun render()
    fun destroy()

    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onRenderFail(view: View?, s: String, code: Int)
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }
}
