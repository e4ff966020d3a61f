/*
 * Copies each non-null special list into a mutable list before passing it to
 * handleBookSpecialList.
 */
package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun BookDetailsActivity.observeBookSpecialList() {
    model.bookSpecialList.filterNotNull().collectLatest {
        handleBookSpecialList(it.toMutableList())
    }
}
