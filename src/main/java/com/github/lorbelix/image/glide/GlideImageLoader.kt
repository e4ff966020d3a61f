/*
 * Downloads an image through Glide on the IO dispatcher, copies Glide's cached file into the app's
 * external "img" folder under a new name, and asks the media scanner to index the copy. The new
 * file is returned, and the function must be called from a coroutine.
 */
package com.github.lorbelix.image.glide

import android.content.Context
import android.media.MediaScannerConnection
import android.webkit.MimeTypeMap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object GlideImageLoader {

    suspend fun downloadImage(imgUrl: String?, context: Context): File? = withContext(Dispatchers.IO) {
        // When the URL gives no extension, the copy is saved as .png whatever its real format is.
        val suffix = MimeTypeMap.getFileExtensionFromUrl(imgUrl)
        val fileExtension = if (suffix.isNullOrEmpty()) {
            "png"
        } else {
            suffix
        }
        val target = Glide.with(context)
            .download(imgUrl)
            .submit()
        // get() blocks this IO thread until Glide has the file, or throws if the download fails.
        val cacheFile = target.get()
        val path = context.getExternalFilesDir("img")!!
        if (!path.exists()) {
            path.mkdirs()
        }
        // nanoTime keeps names distinct across calls, for example img_123456789.jpg.
        val file = File(path, "img_" + System.nanoTime() + "." + fileExtension)
        cacheFile.copyTo(file)
        // The copy is made, so the request and what it holds go back to Glide.
        Glide.with(context).clear(target)

        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            arrayOf(mimeType),
            null
        )
        file
    }
}
