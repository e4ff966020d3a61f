/*
 * Thin wrappers over the process's default MMKV instance, overloaded by value type, so a key is
 * read back with the same type it was saved with.
 */
package com.lanrania.dinosaur.common.mmkv

import com.tencent.mmkv.MMKV

/**
 * Key-value storage in the default MMKV; each get returns the default's type.
 */
object MMKVUtils {

    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun save(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun save(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun save(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun save(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun get(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun get(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    fun get(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    /**
     * decodeString can return null, so the elvis falls back to defaultValue and the result is
     * never null.
     */
    fun get(key: String, defaultValue: String): String =
        mmkv.decodeString(key, defaultValue) ?: defaultValue
}
