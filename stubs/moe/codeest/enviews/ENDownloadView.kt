// Stands in for ENViews' ENDownloadView (moe.codeest.enviews, not served here): a plain View.
package moe.codeest.enviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ENDownloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
