package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow

suspend fun BookDetailsActivity.observePlayStatus() {
    // The channel-backed flow can be collected only once, and a newer status cancels the
    // still-running handler.
    mediaVM.getPlayStatus().consumeAsFlow().collectLatest(PlayStatusHandler(this))
}
