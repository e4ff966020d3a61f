// Stand-in for the CSJ ad SDK dislike callback type.
package com.bytedance.sdk.openadsdk

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(i: Int, s: String, b: Boolean)
        fun onCancel()
        fun onShow()
    }
}
