/*
 * Removes a tip view after seven seconds; if the coroutine is cancelled earlier, the view stays.
 */
package com.lanrania.dinosaur.ui.home.book

import android.view.View
import android.widget.FrameLayout

import kotlinx.coroutines.delay

suspend fun removeTipViewAfterDelay(container: FrameLayout, tipView: View) {
    delay(7 * 1000L)
    container.removeView(tipView)
}
