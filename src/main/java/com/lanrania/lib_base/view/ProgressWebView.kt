/*
 * WebView subclass that adds a horizontal ProgressBar as a child view and drives it from a
 * WebChromeClient's progress callback. A plain WebViewClient is set as well.
 */
package com.lanrania.lib_base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import com.lanrania.lib_base.utils.DensityUtil

/**
 * WebView with a thin progress bar along its top edge, shown while a page loads. Pages open inside
 * the view, with JavaScript on for the pages' bridges.
 */
@SuppressLint("SetJavaScriptEnabled")
class ProgressWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        progressBar.visibility = View.GONE
        // WebView lays out its children with AbsoluteLayout params: full width, 3dp tall, at x 0
        // and y 0.
        @Suppress("DEPRECATION")
        addView(
            progressBar,
            AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 3f), 0, 0
            )
        )
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // Hidden at 100 and shown below it, so the bar reappears when a new load reports a
                // low value.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
