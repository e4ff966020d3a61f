package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.model.MaterialViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Fails with ClassCastException unless model is a MaterialViewModel; null values are dropped.
 */
suspend fun BookDetailsActivity.observeLoadingData() {
    (model as MaterialViewModel).loadingData.receiveAsFlow().filterNotNull()
        .collectLatest {
            // 1001 marks a loading state
            if (it.status == 1001) {
                loadingDialog.show()
            } else {
                // Every status other than 1001 hides it.
                loadingDialog.hide()
            }
        }
}
