// Stand-in for the CSJ ad SDK init config (the stand-in SDK reads none of it).
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor() {
    class Builder {
        fun appId(appId: String) = this
        fun useMediation(useMediation: Boolean) = this
        fun debug(debug: Boolean) = this
        fun build() = TTAdConfig()
    }
}
