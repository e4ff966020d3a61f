package com.lanrania.dinosaur.utils

import android.content.Context
import java.io.File

/**
 * The app cache is the internal cache folder plus the external one when it exists.
 */
object CacheDataUtils {
    fun getTotalCacheSize(context: Context): Long {
        return cacheDirs(context).sumOf { folderSize(it) }
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun folderSize(file: File): Long {
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }
}
