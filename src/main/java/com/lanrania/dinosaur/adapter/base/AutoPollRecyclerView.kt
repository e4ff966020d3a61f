package com.lanrania.dinosaur.adapter.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that scrolls itself by a few pixels every frame between start() and stop();
 * used with an adapter whose item count is endless.
 */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (!running) return
            scrollBy(STEP, STEP)
            postDelayed(this, DELAY_MS)
        }
    }

    fun start() {
        if (running) return
        running = true
        postDelayed(pollTask, DELAY_MS)
    }

    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    private companion object {
        const val STEP = 2
        const val DELAY_MS = 16L
    }
}
