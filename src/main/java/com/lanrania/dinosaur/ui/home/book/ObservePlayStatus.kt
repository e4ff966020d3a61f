package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun BookDetailsActivity.observePlayStatus() {
    // The channel stays open when this collector is cancelled, so a recreated reader still
    // receives, and a newer status cancels the still-running handler.
    mediaVM.getPlayStatus().receiveAsFlow().collectLatest(PlayStatusHandler(this))
}
