// Stand-in for the CSJ mediation manager of a loaded ad (the stand-in SDK's ads have none).
package com.bytedance.sdk.openadsdk.mediation.manager

interface MediationBaseManager {
    val isExpress: Boolean
    val showEcpm: MediationAdEcpmInfo?
    fun destroy()
}

interface MediationAdEcpmInfo {
    val sdkName: String?
    val ecpm: String?
}
