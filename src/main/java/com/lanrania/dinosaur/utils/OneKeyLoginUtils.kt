package com.lanrania.dinosaur.utils

import android.app.Application
import com.blankj.utilcode.util.ToastUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * One-key login through the number-auth SDK: checks the environment, then asks the SDK for a
 * login token and hands it to the AuthTokenListener.
 * The SDK here shows no authorization page of its own, so the context and the privacy check box
 * setting are not used.
 */
class OneKeyLoginUtils(
    context: Application?,
    private val authKey: String,
    hidePrivacyCheckBox: Boolean
) {
    private var loadingListener: LoadingListener? = null
    private var authTokenListener: AuthTokenListener? = null

    private val authHelper = PhoneNumberAuthHelper(object : TokenResultListener {
        override fun onTokenSuccess(token: String) {
            loadingListener?.hideLoadingView()
            authTokenListener?.authTokenSuccess(token)
        }

        override fun onTokenFailed(reason: String) {
            loadingListener?.hideLoadingView()
            ToastUtils.showShort("一键登录失败，请使用其他方式登录")
        }
    })

    fun setLoadingListener(listener: LoadingListener) {
        loadingListener = listener
    }

    fun setAuthTokenListener(listener: AuthTokenListener) {
        authTokenListener = listener
    }

    fun checkOneKeyLoginEnv() {
        authHelper.setAuthSDKInfo(authKey)
        if (!authHelper.checkEnvAvailable()) {
            ToastUtils.showShort("当前网络不支持一键登录，请使用其他方式登录")
            return
        }
        loadingListener?.showLoadingView("正在获取登录信息...")
        authHelper.getLoginToken()
    }

    fun destroyOneKeyLogin() {
        authHelper.setAuthListener(null)
        loadingListener = null
        authTokenListener = null
    }

    interface LoadingListener {
        fun showLoadingView(content: String)

        fun hideLoadingView()
    }

    interface AuthTokenListener {
        fun authTokenSuccess(accessToken: String)

        fun clickOtherLogin()
    }
}
