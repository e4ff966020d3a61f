// Stand-in for the CSJ ad SDK ad request slot: keeps the builder calls, the stand-in SDK reads none.
package com.bytedance.sdk.openadsdk

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class AdSlot private constructor() {
    class Builder {
        fun setCodeId(codeId: String?) = this
        fun setAdCount(count: Int) = this
        fun setOrientation(orientation: Int) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setMediationAdSlot(slot: MediationAdSlot) = this
        fun build() = AdSlot()
    }
}
