// Stands in for ENViews' ENPlayView (moe.codeest.enviews, not served here): a plain View.
package moe.codeest.enviews

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ENPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
