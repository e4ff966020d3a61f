// Stands in for the one-key sign-in SDK's TokenResultListener (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(token: String)

    fun onTokenFailed(reason: String)
}
