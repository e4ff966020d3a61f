/*
 * Declares the Retrofit GET that returns the ad switch configuration, sending the app id as the
 * Appid header.
 */
package com.sy.module_ad_switch_manager.config

import com.sy.module_ad_switch_manager.config.entity.SwitchAdEntity
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface AdSwitchApiServer {
    /**
     * 获取广告开关配置
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/switchList")
    suspend fun switchList(
        @Header("Appid") appid: String,
    ): SwitchAdEntity
}
