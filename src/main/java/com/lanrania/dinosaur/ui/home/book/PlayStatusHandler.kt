package com.lanrania.dinosaur.ui.home.book

/**
 * Hands each play status from the media view model to handlePlayStatus.
 */
class PlayStatusHandler(private val activity: BookDetailsActivity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(status: Boolean) {
        activity.handlePlayStatus(status)
    }
}
