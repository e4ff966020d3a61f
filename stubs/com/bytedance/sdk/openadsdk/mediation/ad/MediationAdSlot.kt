// Stand-in for the CSJ mediation slot options (reward name/amount, per-platform extras); read by nothing.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot private constructor() {
    class Builder {
        fun setRewardName(name: String) = this
        fun setRewardAmount(amount: Int) = this
        fun setExtraObject(key: String, value: Any) = this
        fun build() = MediationAdSlot()
    }
}
