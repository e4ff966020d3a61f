package com.lanrania.lib_base.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

/**
 * Loading state for the screen: status 1001 shows the loading view, 1002 hides it.
 */
data class LoadingEntity(val status: Int, val content: String = "")

open class BaseViewModel : ViewModel() {

    // Unlimited, so the non-suspending calls below never drop or reorder a state.
    val loadingData = Channel<LoadingEntity>(Channel.UNLIMITED)

    fun showLoading(content: String = "") {
        loadingData.trySend(LoadingEntity(1001, content))
    }

    fun hideLoading() {
        loadingData.trySend(LoadingEntity(1002))
    }
}
