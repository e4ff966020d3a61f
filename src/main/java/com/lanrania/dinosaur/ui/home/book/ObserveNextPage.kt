/*
 * Calls handlerNextPage for every value from the media view model's next-page channel, ignoring
 * the value itself.
 */
package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun BookDetailsActivity.observeNextPage() {
    mediaVM.getNextPage().receiveAsFlow().collectLatest {
        handlerNextPage()
    }
}
