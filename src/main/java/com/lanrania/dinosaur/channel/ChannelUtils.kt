/*
 * Reads the app's distribution channel once from a manifest meta-data entry and exposes it through
 * exact equality checks against the channel constants. Call init with a Context before using the
 * checks; until it succeeds, every check sees the huawei default.
 */
package com.lanrania.dinosaur.channel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import com.blankj.utilcode.util.LogUtils

object ChannelUtils {

    /**
     * Set only after a lookup that threw nothing, so a failed init can be retried by calling it
     * again.
     */
    private var haveInit = false
    private var CHANNEL_NAME: String = "CHANNEL_NAME"//清单文件中meta-data标签的name
    private var channel: String = huawei

    fun init(context: Context) {
        if (haveInit) return
        try {
            val appInfo: ApplicationInfo = context.packageManager
                .getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )

            // Without any metadata the default stays in place, yet init still counts as done.
            if (appInfo.metaData != null) {
                channel = appInfo.metaData[CHANNEL_NAME].toString()
            }
            LogUtils.d("当前的渠道为：${channel}")
            haveInit = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun isXmChannel(): Boolean {
        return channel == xiaomi
    }


    fun isHwChannel(): Boolean {
        return channel == huawei
    }


    fun isYybChannel(): Boolean {
        return channel == yyb
    }


    fun isOppoChannel(): Boolean {
        return channel == oppo
    }

    fun isVivoChannel(): Boolean {
        return channel == vivo
    }


    fun isOtherChannel(): Boolean {
        return channel == other
    }


    /**
     * 获取channel名
     */
    val appChannel: String
        get() = channel

}
