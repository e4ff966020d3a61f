/*
 * Packs the five browse fields into a map, turns it into JSON, and posts it through the book API
 * service.
 */
package com.lanrania.dinosaur.model

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.dinosaur.net.BookRequestUtils

import okhttp3.RequestBody.Companion.toRequestBody

suspend fun sendUserBrowseHis(categoryId: Int, mid: String, navigateId: Int, specialId: Int, type: Int) {
    val params = hashMapOf<String, Any>()
    params["categoryId"] = categoryId
    params["mid"] = mid
    params["navigateId"] = navigateId
    params["specialId"] = specialId
    params["type"] = type
    val json = GsonUtils.toJson(params)
    // A null media type leaves the body with no Content-Type of its own.
    val body = json.toRequestBody(null)
    // The reply is only logged, never returned to the caller.
    BookRequestUtils.instance.bookApiServer.addUserBrowseHis(body).also {
        LogUtils.d("添加用户浏览记录: $it")
    }
}
