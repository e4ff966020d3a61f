/*
 * Tracks in MMKV how many free audio-material uses remain; checkFree consumes one per call while
 * any remain.
 */
package com.lanrania.dinosaur.utils

import com.lanrania.dinosaur.common.mmkv.MMKVUtils

/**
 *  音频素材免费使用次数管理
 */
object FreeThirdMaterialUtils {

    /**@return 剩余免费次数，默认可免费使用一次*/
    fun getFreeCount(): Int {
        return MMKVUtils.get("FREE_COUNT", 1)
    }

    /**
     * true == 免费
     * false == 收费
     */
    fun checkFree(): Boolean {
        val free = getFreeCount()
        return if (free > 0) {
            useFree(free)
            true
        } else false
    }

    /**使用一次免费后，免费次数减一*/
    private fun useFree(free: Int) {
        if (free > 0) {
            val currentFree: Int = free - 1
            // Example: with the default of 1, the first checkFree saves 0 and returns true, and
            // every later call returns false.
            MMKVUtils.save("FREE_COUNT", currentFree)
        }
    }
}
