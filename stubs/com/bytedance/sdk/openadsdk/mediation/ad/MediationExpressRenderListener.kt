// Stand-in for the CSJ mediation feed-ad render listener type.
package com.bytedance.sdk.openadsdk.mediation.ad

import android.view.View

interface MediationExpressRenderListener {
    fun onRenderFail(view: View?, s: String, code: Int)
    fun onAdClick()
    fun onAdShow()
    fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
}
