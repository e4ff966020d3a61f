/*
 * Extension that shows or hides the activity's loading dialog according to status values received
 * from the model's loading channel.
 */
package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Null values are dropped.
 */
suspend fun BookDetailsActivity.observeLoadingData() {
    // Suspends until the channel closes or the calling coroutine is cancelled; any status other
    // than 1001 hides the dialog.
    model.loadingData.receiveAsFlow().filterNotNull()
        .collectLatest {
            // 1001 marks a loading state
            if (it.status == 1001) {
                loadingDialog.show()
            } else {
                loadingDialog.hide()
            }
        }
}
