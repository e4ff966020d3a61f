/*
 * Builds the Retrofit implementation of BookApiServer on an OkHttp client with 15-second connect
 * and read timeouts, full-body logging and the shared header interceptor. Callers reach it through
 * the lazily created instance.
 */
package com.lanrania.dinosaur.net

import com.lanrania.dinosaur.net.gson.MyGsonConverterFactory
import com.lanrania.dinosaur.net.interceptor.HeadInterceptor
import com.lanrania.dinosaur.net.interceptor.LoggingInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BookRequestUtils {

    companion object {
        /**
         * The server root comes from the app.server system property when that is set. Retrofit
         * requires it to end with "/".
         */
        private val BASE_URL = System.getProperty("app.server") ?: "https://books-api.example/"


        @JvmStatic
        val instance: BookRequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BookRequestUtils() }
    }

    /**
     * Retrofit uses the first converter that accepts a type, so strings and primitives go to
     * ScalarsConverterFactory and everything else goes to MyGsonConverterFactory.
     */
    var bookApiServer: BookApiServer = Retrofit.Builder().client(createClientBuilder().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MyGsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(BASE_URL)
        .build()
        .create(BookApiServer::class.java)

    private fun createClientBuilder(): OkHttpClient.Builder {
        val logger = HttpLoggingInterceptor(LoggingInterceptor())
        logger.level = HttpLoggingInterceptor.Level.BODY
        // Interceptors run in the order they are added, so the logger records the request before
        // HeadInterceptor adds its headers.
        return OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(logger)  //添加打印拦截器
            .addInterceptor(HeadInterceptor())
    }

}
