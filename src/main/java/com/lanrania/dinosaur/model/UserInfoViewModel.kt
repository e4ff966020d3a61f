/*
 * Drives the login screen's network and one-key login work: requesting an SMS code, logging in
 * with phone plus code, and logging in with a one-key token. Each request builds a string map,
 * serializes it to JSON and posts it on the IO dispatcher, showing loading first and hiding it in
 * a finally block. Successful logins from both paths land in the one phoneLogin StateFlow, while
 * the SMS outcome and one-key access tokens go out through conflated channels. initOneKeyLogin
 * must run first with a usable key, or the later one-key helper calls do nothing.
 */
package com.lanrania.dinosaur.model

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanrania.dinosaur.channel.ChannelUtils
import com.lanrania.dinosaur.entity.CResponse
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.dinosaur.user.entity.LoginEntity
import com.lanrania.dinosaur.utils.OneKeyLoginUtils
import com.lanrania.lib_base.ext.GlobalCoroutineExceptionHandler
import com.lanrania.lib_base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class UserInfoViewModel : BaseViewModel() {

    /**
     * Starts null and is written only on a code 200 response, so a failed attempt keeps whatever
     * login data was there before.
     */
    private val _phoneLogin = MutableStateFlow<LoginEntity?>(null)
    val phoneLogin: StateFlow<LoginEntity?> = _phoneLogin.asStateFlow()

    /**
     * Conflated, so send never suspends and a collector that falls behind sees only the newest
     * result.
     */
    var smsResult = Channel<Boolean>(Channel.CONFLATED)
    private var oneKeyLoginUtils: OneKeyLoginUtils? = null
    /**
     * Carries access tokens from the one-key auth listener; a newer token replaces one not yet
     * received.
     */
    var oneKeyLoginResult = Channel<String>(Channel.CONFLATED)


    /*
     手机号验证码登录
    */
    fun phoneLogin(mobile: String, yzm: String) {
        // Exceptions from the request reach GlobalCoroutineExceptionHandler, but the finally block
        // hides the loading indicator first.
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val params = java.util.HashMap<String, String>()
                params["activityType"] = ""
                params["parentId"] = ""
                params["parentId"] = ""
                params["mobile"] = mobile
                params["channel"] = ChannelUtils.appChannel
                params["source"] = "Android"
                params["yzm"] = yzm
                // The map goes as a raw JSON body with no media type, since toRequestBody is given
                // null.
                val response = BookRequestUtils.instance.bookApiServer.phoneLogin(
                    GsonUtils.toJson(params)
                        .toRequestBody(null)
                )
                // The server message is toasted whether or not the code is 200.
                if (response.code == 200) {
                    _phoneLogin.emit(response.data)
                }
                ToastUtils.showShort(response.message)
            } finally {
                hideLoading()
            }
        }
    }

    fun oneKeyLogin(token: String) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val params = java.util.HashMap<String, String>()
                params["activityType"] = ""
                params["parentId"] = ""
                params["parentId"] = ""
                params["token"] = token
                params["channel"] = ChannelUtils.appChannel
                params["source"] = "Android"
                // Same flow as phoneLogin, with the token sent in place of mobile and yzm.
                val response = BookRequestUtils.instance.bookApiServer.oneKeyLogin(
                    GsonUtils.toJson(params)
                        .toRequestBody(null)
                )
                if (response.code == 200) {
                    _phoneLogin.emit(response.data)
                }
                ToastUtils.showShort(response.message)
            } finally {
                hideLoading()
            }
        }
    }

    /*
     发送验证码
    */
    fun sendSms(mobile: String) {
        viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
            showLoading()
            try {
                val params = java.util.HashMap<String, String>()
                params["activityType"] = ""
                params["parentId"] = ""
                params["parentId"] = ""
                // yzm is sent empty because no code exists yet at this step.
                params["yzm"] = ""
                params["mobile"] = mobile
                params["channel"] = ChannelUtils.appChannel
                params["source"] = "Android"
                val response = BookRequestUtils.instance.bookApiServer.sendSms(
                    GsonUtils.toJson(params)
                        .toRequestBody(null)
                )
                // Every request that returns sends exactly one value, but a thrown exception sends
                // none.
                if (response.code == 200) {
                    smsResult.send(true)
                } else {
                    smsResult.send(false)
                }
                ToastUtils.showShort(response.message)
            } finally {
                hideLoading()
            }
        }
    }


    /**
     * 初始化一键登录
     */
    fun initOneKeyLogin(
        context: Application?,
        authKey: String,
        isHidePrivacyCheckBox: Boolean,
    ) {
        // An empty key returns early and leaves oneKeyLoginUtils unchanged, so destroy and check
        // calls only reach an earlier instance if one exists.
        if (TextUtils.isEmpty(authKey)) {
            return
        }
        // 未配置的占位 authKey 不初始化
        if (authKey.startsWith("xxxx")) {
            return
        }
        oneKeyLoginUtils = OneKeyLoginUtils(context, authKey, isHidePrivacyCheckBox)
        // Routes the helper's loading requests into BaseViewModel's loading state.
        oneKeyLoginUtils?.setLoadingListener(object : OneKeyLoginUtils.LoadingListener {
            override fun showLoadingView(content: String) {
                showLoading(content)
            }

            override fun hideLoadingView() {
                hideLoading()
            }
        })
        oneKeyLoginUtils?.setAuthTokenListener(object : OneKeyLoginUtils.AuthTokenListener {
            override fun authTokenSuccess(accessToken: String) {
                // A coroutine is launched because send is a suspend call and this callback is not.
                viewModelScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false)) {
                    oneKeyLoginResult.send(accessToken)
                }
            }

            // Choosing another login method triggers nothing here.
            override fun clickOtherLogin() {
            }
        })
    }

    /**
     * 销毁一键登录资源
     */
    fun destroyOneKeyLogin() {
        // A no-op when initOneKeyLogin returned early before any helper was created.
        oneKeyLoginUtils?.destroyOneKeyLogin()
    }

    /**
     * 检查登录环境
     */
    fun checkOneKeyLoginEnv() {
        // Like destroyOneKeyLogin, this does nothing unless a helper was created.
        oneKeyLoginUtils?.checkOneKeyLoginEnv()
    }


}
