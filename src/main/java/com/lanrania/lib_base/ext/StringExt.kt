package com.lanrania.lib_base.ext

import com.google.gson.Gson
import java.util.Locale

/** Seconds as "mm:ss", e.g. 185 -> "03:05". */
fun formatDuration(seconds: Int): String =
    String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

/** Drops spaces, tabs and line breaks. */
fun replaceBlank(str: String): String = str.replace(Regex("\\s+"), "")

fun Any.toJson(): String = Gson().toJson(this)
