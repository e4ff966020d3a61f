/*
 * Passes each non-null collect result to handleMaterialCollect for as long as collection runs.
 */
package com.lanrania.dinosaur.ui.home.book

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

suspend fun BookDetailsActivity.observeMaterialCollect() {
    model.materialCollect.filterNotNull().collectLatest {
        handleMaterialCollect(it)
    }
}
