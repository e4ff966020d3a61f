/*
 * Bridges messages from a WebView page to native code. The page calls postMessage with a JSON
 * string, and the string's method field picks one callback on the registered H5Listener. Messages
 * for regularReading and gotoRouteName are parsed a second time into their own entity types, while
 * the other callbacks take no payload. With no listener, or with an unknown method, nothing is
 * dispatched, but the message is still logged.
 */
package com.lanrania.dinosaur.h5

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.dinosaur.h5.entity.BaseEventEntity
import com.lanrania.dinosaur.h5.entity.ReadingEventEntity
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity

class H5Interface {

    /**
     * Stays null until setH5Interface is called, and each dispatch uses a safe call, so messages
     * that arrive before then are dropped.
     */
    private var h5Interface: H5Listener? = null
    private val regularReading = "regularReading"
    private val clearCache = "clearCache"
    private val share = "share"
    private val getCacheSize = "getCacheSize"
    private val gotoRouteName = "gotoRouteName"
    private val openPermission = "openPermission"
    private val goBack = "goBack"
    private val logout = "logout"
    private val checkUpdate = "checkUpdate"
    private val login = "login"
    private val clearToken = "clearToken"

    /**
     * The WebView calls this on its JavaScript bridge thread, not the main thread, so the listener
     * callbacks also run on that thread.
     */
    @JavascriptInterface
    fun postMessage(data: String) {
        val message = GsonUtils.fromJson(data, BaseEventEntity::class.java)
        // Matches against the method-name fields above. For example, {"method":"goBack"} calls
        // goBack(), and a name with no matching branch does nothing.
        when (message.method) {
            regularReading -> {
                // 只有设置了监听时才解析具体数据
                h5Interface?.regularReading(GsonUtils.fromJson(data, ReadingEventEntity::class.java))
            }
            goBack -> {
                h5Interface?.goBack()
            }
            getCacheSize -> {
                h5Interface?.getCacheSize()
            }
            clearCache -> {
                h5Interface?.clearCache()
            }
            logout -> {
                h5Interface?.logout()
            }
            share -> {
                h5Interface?.share()
            }
            gotoRouteName -> {
                h5Interface?.gotoRouteName(GsonUtils.fromJson(data, RoutePageEventEntity::class.java))
            }
            openPermission -> {
                h5Interface?.openPermission()
            }
            checkUpdate -> {
                h5Interface?.checkUpdate()
            }
            login -> {
                h5Interface?.login()
            }
            clearToken -> {
                h5Interface?.clearToken()
            }
        }
        LogUtils.d("收到h5返回的数据: $data")
    }

    fun setH5Interface(listener: H5Listener) {
        this.h5Interface = listener
    }

    interface H5Listener {

        fun regularReading(entity: ReadingEventEntity)
        fun clearCache()
        fun share()
        fun getCacheSize()
        fun gotoRouteName(entity: RoutePageEventEntity)
        fun openPermission()
        fun goBack()
        fun logout()
        fun checkUpdate()
        fun login()
        fun clearToken()

    }

}
