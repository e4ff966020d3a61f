/*
 * Adds a MediaStore image row, then copies the file's bytes into it; a failed write deletes the
 * row again, so no empty entry stays.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Copies the image file into the gallery (MediaStore images); true when the copy is written.
 */
fun insertMediaPic(context: Context, filePath: String): Boolean {
    val file = File(filePath)
    if (!file.isFile) return false
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        // Unknown extensions fall back to image/jpeg.
        put(
            MediaStore.Images.Media.MIME_TYPE,
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/jpeg"
        )
        // RELATIVE_PATH exists only from API 29, so it is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
    }
    val resolver = context.contentResolver
    // A null uri means no row was made, so nothing needs deleting.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
    return try {
        val out = resolver.openOutputStream(uri) ?: throw java.io.IOException("no stream")
        out.use { o -> file.inputStream().use { it.copyTo(o) } }
        true
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        false
    }
}
