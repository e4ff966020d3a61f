/*
 * Sends analytics events through MobclickAgent, always making the call on the main thread. From
 * the main thread the call runs at once; from any other thread it is posted to a Handler on the
 * main looper. Both updateEvent overloads skip an empty id and log what they send, and
 * updateMaterialEvent wraps a title into a parameter map first.
 */
package com.lanrania.dinosaur.common.statistics

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.lib_base.ext.toJson
import com.umeng.analytics.MobclickAgent

/**
 * Describe：友盟埋点统计类
 *
 */
object MobClickUtils {
    private val uiHandler = Handler(Looper.getMainLooper())
    private val isInMainThread: Boolean
        /**
         * 判断当前是否在主线程
         */
        get() = Looper.getMainLooper().thread.id == Thread.currentThread().id


    /**
     * 没参数版本
     */
    fun updateEvent(context: Context, eventId: String) {
        if (TextUtils.isEmpty(eventId)) return
        val applicationContext = context.applicationContext
        if (isInMainThread) {
            MobclickAgent.onEvent(applicationContext, eventId)
        } else {
            // A posted call runs later, so the log line below can appear before the event has
            // actually been sent.
            uiHandler.post { MobclickAgent.onEvent(applicationContext, eventId) }
        }
        LogUtils.d("上传埋点事件: $eventId")
    }

    //材料的点击量统计
    fun updateMaterialEvent(context: Context, eventId: String, materialTitle: String) {
        // The map has the single key MaterialTitle. An empty eventId is still dropped by the
        // overload this calls.
        val map: MutableMap<String, String> = HashMap()
        map["MaterialTitle"] = materialTitle
        updateEvent(context, eventId, map)

    }

    /**
     * 需要上传参数的版本
     */
    fun updateEvent(context: Context, eventId: String, params: Map<String, String>) {
        if (TextUtils.isEmpty(eventId)) return
        val applicationContext = context.applicationContext
        if (isInMainThread) {
            MobclickAgent.onEvent(applicationContext, eventId, params)
        } else {
            uiHandler.post { MobclickAgent.onEvent(applicationContext, eventId, params) }
        }
        LogUtils.d("上传埋点事件: $eventId")
        LogUtils.d("上传埋点参数: ${params.toJson()}")
    }
}
