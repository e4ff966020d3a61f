// Stands in for MMKV (com.tencent.mmkv), whose native library cannot load on this host: the same
// calls, with the values kept in SharedPreferences.
package com.tencent.mmkv

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        prefs.all[key] as? Boolean ?: defaultValue

    // A number stored under another width is read back converted, as MMKV does.
    fun decodeInt(key: String, defaultValue: Int): Int =
        (prefs.all[key] as? Number)?.toInt() ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long): Long =
        (prefs.all[key] as? Number)?.toLong() ?: defaultValue

    fun decodeString(key: String, defaultValue: String?): String? =
        prefs.all[key] as? String ?: defaultValue

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null
        private var defaultInstance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context) {
            appContext = context.applicationContext ?: context
            defaultInstance = null
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val context = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return defaultInstance ?: MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
                .also { defaultInstance = it }
        }
    }
}
