package com.mingzhi.lib_book_view.business.read.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The container of one BookView page.
 */
class PaperLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
