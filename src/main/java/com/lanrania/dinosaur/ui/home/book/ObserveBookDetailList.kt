/*
 * Feeds each non-null book detail from the view model into handleBookDetail, suspending while it
 * collects.
 */
package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun BookDetailsActivity.observeBookDetailList() {
    model.bookDetailList.filterNotNull().collectLatest {
        handleBookDetail(it)
    }
}
