package com.lanrania.lib_base.utils

import android.app.Activity
import android.os.SystemClock
import java.lang.ref.WeakReference

/**
 * Press back twice within two seconds to leave: the first press runs onFirstPress (the caller's
 * hint), the second finishes the activity.
 */
object AppExit {

    private var lastActivity: WeakReference<Activity>? = null
    private var lastPress = 0L

    fun onBackPressed(activity: Activity, onFirstPress: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastActivity?.get() === activity && now - lastPress < 2000L) {
            lastActivity = null
            activity.finish()
        } else {
            lastActivity = WeakReference(activity)
            lastPress = now
            onFirstPress()
        }
    }
}
