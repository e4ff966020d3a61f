// Replaces AppUpdate's DownloadManager (com.azhon.appupdate), which no registry here serves:
// downloads the APK into the app's cache, then asks the system to install it.
package com.azhon.appupdate.manager

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class DownloadManager private constructor(builder: Builder) {
    private val context: Context = builder.context.applicationContext
    private val apkUrl = builder.apkUrl
    private val apkName = builder.apkName

    /**
     * Downloads on a bare thread with no notification or progress, unlike AppUpdate, which runs
     * the download in its own service with a notification.
     */
    fun download() {
        Thread {
            val file = File(context.cacheDir, apkName)
            val ok = try {
                OkHttpClient().newCall(Request.Builder().url(apkUrl).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        false
                    } else {
                        file.outputStream().use { out -> body.byteStream().copyTo(out) }
                        true
                    }
                }
            } catch (e: Exception) {
                Log.e("AppUpdate", "download failed: $apkUrl", e)
                false
            }
            Handler(Looper.getMainLooper()).post {
                if (ok) install(file) else Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
            }
        }.start()
    }

    private fun install(file: File) {
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    class Builder(internal val context: Context) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var smallIcon = 0

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }

        fun apkName(apkName: String) = apply { this.apkName = apkName }

        /** The icon of the download notification; this replacement shows none. */
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }

        fun build() = DownloadManager(this)
    }
}
