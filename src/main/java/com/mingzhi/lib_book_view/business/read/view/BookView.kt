/*
 * Pages horizontally: the snap helper stops each swipe on one item, and settled swipes and
 * scrollToPosition both pass through dispatchPosition, which calls the listener only for a page
 * other than the last one reported.
 */
package com.mingzhi.lib_book_view.business.read.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the adapter's items as pages, one per screen, turned by a swipe or by scrollToPosition.
 * The listener hears each new page once it has settled, together with the flip mode that was set.
 */
class BookView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(flipMode: Int, position: Int)
    }

    private val snapHelper = PagerSnapHelper()
    private var listener: OnPositionChangedListener? = null
    private var flipMode = 0
    /**
     * Starts at 0, so page 0 is not reported until another page has been.
     */
    private var currentPosition = 0

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
    }

    fun setFlipMode(flipMode: Int) {
        this.flipMode = flipMode
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener) {
        this.listener = listener
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Posted to the message queue rather than called here; the requested position is reported
        // as given, not read from the snap view.
        post { dispatchPosition(position) }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            val page = snapHelper.findSnapView(layoutManager) ?: return
            dispatchPosition(getChildAdapterPosition(page))
        }
    }

    private fun dispatchPosition(position: Int) {
        // For example, a swipe that springs back onto page 3 after page 3 was reported calls
        // nothing.
        if (position == NO_POSITION || position == currentPosition) return
        currentPosition = position
        listener?.onPositionChanged(flipMode, position)
    }
}
