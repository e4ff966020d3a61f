/*
 * Fetches the ad switch list for the app's package name, parses the first entry's switch_val JSON
 * as a ChannelAdEntity and stores the adstate for the given channel in adStatus. The request is
 * asynchronous, so adStatus is only up to date once block has been called.
 */
package com.sy.module_ad_switch_manager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.sy.module_ad_switch_manager.config.AdSwitchRequestUtils
import com.sy.module_ad_switch_manager.config.entity.ChannelAdEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler

object AdSwitchConfigUtils {
    /**
     * Stays 0, or keeps its last value, when the response code is not 10000 or the data list is
     * empty.
     */
    var adStatus = 0

    fun request(
        channel: String,
        block: () -> Unit
    ) {
        // A new scope is created per call; if switchList or fromJson throws, the coroutine stops
        // before block runs.
        CoroutineScope(GlobalCoroutineExceptionHandler(-1, "", false)).launch {
            val res = AdSwitchRequestUtils.instance.adSwitchApiServer.switchList(
                AppUtils.getAppPackageName()
            )
            if (res.code == 10000) {
                if (res.data.isNotEmpty()) {
                    val adaptEntity = GsonUtils.fromJson(res.data[0].switch_val, ChannelAdEntity::class.java)
                    // "rongyao" reads the honor field, and any unmatched channel, such as
                    // "samsung", falls back to other.
                    when (channel) {
                        "huawei" -> {
                            adStatus = adaptEntity.huawei.adstate
                        }
                        "xiaomi" -> {
                            adStatus = adaptEntity.xiaomi.adstate
                        }
                        "oppo" -> {
                            adStatus = adaptEntity.oppo.adstate
                        }
                        "vivo" -> {
                            adStatus = adaptEntity.vivo.adstate
                        }
                        "rongyao" -> {
                            adStatus = adaptEntity.honor.adstate
                        }
                        else -> {
                            adStatus = adaptEntity.other.adstate
                        }
                    }
                }
            }
            // Runs on both success and a non-10000 code, so it signals completion, not success.
            block()
            LogUtils.d("请求到的广告配置信息: ${GsonUtils.toJson(res)}")
        }
    }
}
