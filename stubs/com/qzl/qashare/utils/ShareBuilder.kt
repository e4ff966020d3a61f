// Replaces qashare's ShareBuilder (com.qzl.qashare): shares files through the system chooser
// (ACTION_SEND, or ACTION_SEND_MULTIPLE for several). Share type 2 is images.
package com.qzl.qashare.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

class ShareBuilder {
    private var chooserTitle = ""
    private var shareType = 0
    private var shareFiles: List<Uri> = emptyList()

    fun setChooserTitle(title: String) = apply { chooserTitle = title }

    fun setShareType(type: Int) = apply { shareType = type }

    fun setShareFiles(files: List<Uri>) = apply { shareFiles = files }

    fun build() = Share(chooserTitle, shareType, shareFiles)

    class Share internal constructor(
        private val chooserTitle: String,
        private val shareType: Int,
        private val shareFiles: List<Uri>
    ) {
        fun share(activity: Activity) {
            val intent = if (shareFiles.size > 1) {
                Intent(Intent.ACTION_SEND_MULTIPLE)
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(shareFiles))
            } else {
                Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, shareFiles.firstOrNull())
            }
            intent.type = if (shareType == 2) "image/*" else "*/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(intent, chooserTitle))
        }
    }
}
