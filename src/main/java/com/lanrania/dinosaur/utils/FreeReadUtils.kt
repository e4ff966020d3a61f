/*
 * Caches the hot-recommend free-read entity as JSON in MMKV with a save timestamp, and serves it
 * back only on the same calendar day it was saved.
 */
package com.lanrania.dinosaur.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.entity.HotRecommendEntity

/**
 * 热推免费阅读内容的本地缓存，仅当天有效
 */
object FreeReadUtils {
    private const val UPDATE_TIME = "UPDATE_TIME"
    private const val FREE_READ_DATA = "FREE_READ_DATA"

    fun queryLocalMaterial(): HotRecommendEntity? {
        return try {
            val time: Long = MMKVUtils.get(UPDATE_TIME, 0L)
            val freeData: String = MMKVUtils.get(FREE_READ_DATA, "")
            // The default timestamp of 0 is never today, so nothing is returned before the first
            // save.
            if (TimeUtils.isToday(time) && freeData.isNotEmpty()) {
                GsonUtils.fromJson(freeData, HotRecommendEntity::class.java)
            } else {
                null
            }
        } catch (e: Throwable) {
            LogUtils.e(e.message)
            null
        }
    }

    fun saveMaterial(data: HotRecommendEntity) {
        MMKVUtils.save(UPDATE_TIME, System.currentTimeMillis())
        MMKVUtils.save(FREE_READ_DATA, GsonUtils.toJson(data, HotRecommendEntity::class.java))
    }
}
