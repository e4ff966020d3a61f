/*
 * Resolves the app's storage folders for operation cards and shared posters, creating them on
 * demand, and downloads a card's cover image into the card folder. download calls onHandlerStart
 * synchronously, then fetches and copies the image on the IO dispatcher inside the activity's
 * lifecycle scope. The result is reported back on that scope's main dispatcher, so onEnd is
 * skipped if the activity is destroyed first.
 */
package com.lanrania.dinosaur.utils

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

const val shareFileName = "share_playbill.jpg"

/**
 * 获取基础外部存储目录
 * 如不遇异常一般为 "/storage/emulated/0/Android/data/包名/files/"
 * */
fun Context.getBaseFolder(): File {
    // getExternalFilesDir returns null when shared storage is unavailable, so the app-private
    // files directory is used instead.
    return getExternalFilesDir(null) ?: filesDir
}

/**
 * 获取运营卡片保存目录
 * */
fun Context.getOperationCardFolder(): File {
    return File(getBaseFolder().toString(), "operation_card_file_folder").apply {
        createOrExistsDir()
    }
}

fun Context.getShareFolder(): File {
    return File(getBaseFolder().toString(), "share").apply { createOrExistsDir() }
}

fun Context.getShareFilePath(): File {
    return File(getShareFolder().toString() + File.separator + shareFileName)
}

/**
 * 目录已存在或新建成功时返回 true
 * */
fun File.createOrExistsDir(): Boolean {
    // A plain file already at the path yields false rather than being replaced; mkdirs also
    // creates any missing parent folders.
    return if (exists()) isDirectory
    else mkdirs()
}

object DownloadUtils {
    /**
     * Downloads the card image through Glide into the operation card folder and reports the saved
     * path on the main thread; on failure onEnd gets false and an empty path.
     */
    fun download(activity: FragmentActivity, data: CommonSpecialEntity, listener: DownListener) {
        listener.onHandlerStart()
        activity.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                try {
                    val suffix = MimeTypeMap.getFileExtensionFromUrl(data.coverImageUrl)
                    // Example: mid 42 with a URL ending in .jpg gives card_42.jpg, and a URL with
                    // no recognizable extension gives card_42.png.
                    val name = "card_${data.mid}." + if (suffix.isNullOrEmpty()) "png" else suffix
                    val cacheFile = Glide.with(activity.applicationContext)
                        .download(data.coverImageUrl).submit().get()
                    // Overwrite is true so downloading the same card again replaces the earlier
                    // file; copyTo returns the destination, which becomes the result.
                    cacheFile.copyTo(File(activity.getOperationCardFolder(), name), true)
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                    null
                }
            }
            listener.onEnd(file != null, file?.absolutePath ?: "")
        }
    }
}
