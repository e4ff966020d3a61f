package com.lanrania.dinosaur.net.interceptor

import com.blankj.utilcode.util.LogUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends OkHttp's request and response log lines to LogUtils.
 */
class LoggingInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogUtils.d(message)
    }
}
