/*
 * Retrofit API: one suspending POST that sends a raw request body and returns an untyped response.
 */
package com.lanrania.upload

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadLocalService {
    /**
     * 归因数据上报
     */
    @POST("attribution/v1/upload")
    suspend fun uploadDataToSelfService(@Body body: RequestBody): Any?
}
