/*
 * Adds identifying headers to every request on the client. The channel and source headers are
 * always sent; the token header is sent only when UserInfoManger returns one, so logged-out calls
 * go out without it.
 */
package com.lanrania.dinosaur.net.interceptor

import com.lanrania.dinosaur.channel.ChannelUtils
import com.lanrania.dinosaur.user.UserInfoManger

import okhttp3.Interceptor
import okhttp3.Response

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = UserInfoManger.getToken()

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values.
        return if (token != null) {
            chain.proceed(
                request.newBuilder()
                    .addHeader("token", token)
                    .addHeader("channel", ChannelUtils.appChannel)
                    .addHeader("source", "Android")
                    .build()
            )
        } else {
            chain.proceed(
                request.newBuilder()
                    .addHeader("channel", ChannelUtils.appChannel)
                    .addHeader("source", "Android")
                    .build()
            )
        }
    }

}
