package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow

suspend fun BookDetailsActivity.observeNextPage() {
    // A new signal cancels an unfinished handlerNextPage call; this suspends until the channel
    // closes.
    mediaVM.getNextPage().consumeAsFlow().collectLatest {
        handlerNextPage()
    }
}
