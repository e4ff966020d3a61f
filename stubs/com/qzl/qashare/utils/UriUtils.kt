// Replaces qashare's UriUtils (com.qzl.qashare), which no registry here serves: a file's
// content uri through the app's FileProvider ("<package>.fileprovider").
package com.qzl.qashare.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object UriUtils {
    @JvmStatic
    fun getUriFromFile(context: Context, filePath: String): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(filePath))
}
