// Stands in for the one-key sign-in SDK (com.mobile.auth.gatewayauth), which reads the phone
// number through the carrier's gateway. Here the environment is always usable, and the token
// "onekey-13800000000" (the form the server stand-in turns into a user) is handed to the
// listener on the main thread.
package com.mobile.auth.gatewayauth

import android.os.Handler
import android.os.Looper

class PhoneNumberAuthHelper(private var listener: TokenResultListener?) {
    private val handler = Handler(Looper.getMainLooper())
    private var secret = ""

    fun setAuthSDKInfo(secret: String) {
        this.secret = secret
    }

    fun checkEnvAvailable(): Boolean = true

    fun getLoginToken() {
        handler.post {
            if (secret.isEmpty()) {
                listener?.onTokenFailed("no auth secret set")
            } else {
                listener?.onTokenSuccess(TOKEN)
            }
        }
    }

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
        if (listener == null) handler.removeCallbacksAndMessages(null)
    }

    private companion object {
        const val TOKEN = "onekey-13800000000"
    }
}
