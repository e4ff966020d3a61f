package com.lanrania.dinosaur.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {
    /**
     * Writes the bitmap as JPEG to dirPath/fileName, creating the folder if needed.
     */
    fun saveBitmap(bitmap: Bitmap, dirPath: String, fileName: String) {
        val dir = File(dirPath)
        dir.createOrExistsDir()
        FileOutputStream(File(dir, fileName)).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
