package com.lanrania.lib_base.ext

import android.os.SystemClock
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Click listener that ignores a click coming less than a second after the last one it ran.
 */
fun View.onWaitClick(block: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 1000L) {
            last = now
            block()
        }
    }
}
