package com.zaltabex.lib_ad

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.sy.lib_base_ad.AdConfig
import com.sy.lib_base_ad.AdErrorEnum
import com.sy.lib_base_ad.IAdListener

/** Set by AdSwitchManger.initAdSdkV3. */
@Volatile
var adConfig: AdConfig? = null

/** Debug toasts are shown only when the SDK was started in debug mode. */
var isDebug = false

fun log(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun toast(msg: String) {
    if (isDebug) ToastUtils.showShort(msg)
}

/** True when a config is set and the SDK has started; otherwise the listener gets a load error. */
fun checkSDKInit(logTag: String, adListener: IAdListener?): Boolean {
    if (adConfig != null && TTAdSdk.isSdkReady()) return true
    log("lib_csj_ad", "${logTag}: SDK未初始化")
    toast("SDK未初始化")
    adListener?.onAdLoadError("SDK未初始化，不加载${logTag}")
    adListener?.onAdLoadError(AdErrorEnum.AD_ERROR, "SDK未初始化，不加载${logTag}")
    return false
}

fun MediationBaseManager.printShowInfo() {
    log("lib_csj_ad", "展示的广告: sdkName=${showEcpm?.sdkName} ecpm=${showEcpm?.ecpm}")
}

object UIUtils {
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
