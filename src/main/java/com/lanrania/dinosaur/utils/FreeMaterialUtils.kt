/*
 * Keeps a free-use counter in MMKV under FREE_COUNT, which starts at 3 when nothing is stored.
 */
package com.lanrania.dinosaur.utils

import com.lanrania.dinosaur.common.mmkv.MMKVUtils

object FreeMaterialUtils {

    fun getFreeCount(): Int {
        return MMKVUtils.get("FREE_COUNT", 3)
    }

    /**
     * Checks and spends one use in a single call: with 1 left it saves 0 and returns true, and
     * with 0 it returns false.
     */
    fun checkFree(): Boolean {
        val freeCount = getFreeCount()
        val canUseFree = freeCount > 0
        if (canUseFree) {
            useFree(freeCount)
        }
        return canUseFree
    }

    private fun useFree(freeCount: Int) {
        if (freeCount > 0) {
            MMKVUtils.save("FREE_COUNT", freeCount - 1)
        }
    }
}
