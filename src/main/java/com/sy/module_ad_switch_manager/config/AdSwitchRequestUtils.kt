/*
 * Builds one Retrofit service for the ad switch API, shared through a lazily created instance.
 */
package com.sy.module_ad_switch_manager.config

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class AdSwitchRequestUtils {

    /**
     * The getter builds a new builder on each access; 1500 * 10L gives 15000 ms, so 15 seconds,
     * for both read and connect, and BODY logging records full request and response bodies.
     */
    private val client: OkHttpClient.Builder
        get() {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            return OkHttpClient.Builder()
                .readTimeout(1500 * 10L, TimeUnit.MILLISECONDS)
                .connectTimeout(1500 * 10L, TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
        }

    var adSwitchApiServer: AdSwitchApiServer = Retrofit.Builder()
        .client(client.build())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(AdSwitchApiServer::class.java)

    companion object {
        // Read once from the app.server system property, falling back to the default URL when it
        // is unset.
        private val BASE_URL = System.getProperty("app.server") ?: "https://api.example/"

        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdSwitchRequestUtils()
        }
    }
}
