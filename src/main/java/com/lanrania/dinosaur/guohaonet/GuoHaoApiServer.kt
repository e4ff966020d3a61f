/*
 * Declares the Retrofit GET endpoint that fetches the open-switch settings and parses the JSON
 * reply into a GuoHaoSwitchEntity.
 */
package com.lanrania.dinosaur.guohaonet

import com.lanrania.dinosaur.entity.GuoHaoSwitchEntity
import retrofit2.http.GET
import retrofit2.http.Headers

interface GuoHaoApiServer {

    @Headers("Content-Type: application/json")
    @GET("api/v1/public/open-switch?app_id=YOUR_APP_ID")
    suspend fun getSwitch(): GuoHaoSwitchEntity

}
