/*
 * Builds one shared Retrofit client for the switch API. The lazily created singleton's constructor
 * builds an OkHttp client with body logging and 15-second timeouts, adds a Gson converter and the
 * base URL, then exposes the generated GuoHaoApiServer.
 */
package com.lanrania.dinosaur.guohaonet

import com.lanrania.dinosaur.net.interceptor.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GuoHaoRequestUtils {
    var guoHaoApiServer: GuoHaoApiServer

    companion object {
        /**
         * The JVM system property app.server overrides the default, and Retrofit rejects a base
         * URL that does not end with a slash.
         */
        private val BASE_URL = System.getProperty("app.server") ?: "https://api.example/"

        @JvmStatic
        val instance: GuoHaoRequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GuoHaoRequestUtils()
        }
    }

    /**
     * 配置接口基本信息
     */
    init {
        val retrofit = Retrofit.Builder()
            .client(createClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()
        guoHaoApiServer = retrofit.create(GuoHaoApiServer::class.java)
    }


    /**
     * 配置OKHTTP的Builder
     */
    private fun createClientBuilder(): OkHttpClient.Builder {
        val logger = HttpLoggingInterceptor(LoggingInterceptor())
        // BODY level logs full request and response bodies through LoggingInterceptor.
        logger.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            //设置读取和连接超时时间
            .readTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            .addInterceptor(logger)
    }

}
