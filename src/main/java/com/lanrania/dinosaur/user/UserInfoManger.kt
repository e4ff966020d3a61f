/*
 * Keeps the current login in memory and saves it as JSON in MMKV under "USER_INFO". init loads the
 * saved copy, then asks the server to refresh it. A 200 reply replaces the saved data; any other
 * code clears it and sends the exit-login event. checkLogin, checkVip and getToken read only the
 * in-memory value, so they report no login until init or saveLoginInfo has run.
 */
package com.lanrania.dinosaur.user

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.dinosaur.user.entity.LoginEntity
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object UserInfoManger {

    /**
     * 用户信息
     */
    @Volatile
    var loginInfo: LoginEntity? = null
        private set

    fun init() {
        loginInfo = getDbLoginInfo()
        checkLoginInfoValid(null)
    }

    /**
     * 检查登录存储信息是否有效
     */
    fun checkLoginInfoValid(listener: LoginListener?) {
        // With nothing stored, no request is made and the listener is told fail at once.
        if (loginInfo == null) {
            listener?.fail()
        } else {
            CoroutineScope(GlobalCoroutineExceptionHandler(-1, "", false))
                .launch {
                // A request that throws keeps the saved login; the listener hears of the failure
                // and the exception goes on to the handler.
                val result = runCatching { BookRequestUtils.instance.bookApiServer.refreshUserInfo() }
                    .getOrElse { listener?.fail(); throw it }
                if (result.code == 200) {
                    listener?.success()
                    // success() runs before the new data is saved, so loginInfo inside success()
                    // still holds the old value.
                    saveLoginInfo(result.data)
                } else {
                    listener?.fail()
                    // Any non-200 code logs the user out, not only an auth error.
                    clearLoginInfo()
                }
                LogUtils.d("刷新用户信息: ${result.code}")
            }
        }
    }

    private fun getDbLoginInfo(): LoginEntity? {
        val realmData = MMKVUtils.get("USER_INFO", "")
        // An empty string means no saved login, which matches what clearLoginInfo writes.
        return if (realmData.isNotEmpty()) GsonUtils.fromJson(realmData, LoginEntity::class.java) else null
    }

    fun saveLoginInfo(info: LoginEntity) {
        loginInfo = info
        MMKVUtils.save("USER_INFO", GsonUtils.toJson(info))
    }

    fun clearLoginInfo() {
        loginInfo = null
        MMKVUtils.save("USER_INFO", "")
        EventDispatcher.notifyExitLogin()
    }

    fun checkLogin() : Boolean {
        return loginInfo != null
    }

    fun checkVip() : Boolean {
        return loginInfo != null && loginInfo!!.userInfo.isVip == 1
    }

    fun getToken(): String? {
        return loginInfo?.token
    }

    interface LoginListener {
        fun success()
        fun fail()
    }
}
