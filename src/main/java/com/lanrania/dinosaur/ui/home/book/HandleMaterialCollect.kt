/*
 * Passes a material-collect result unchanged to the activity's collect handler.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.entity.MaterialCollectEntity

fun BookDetailsActivity.handleMaterialCollect(data: MaterialCollectEntity) {
    handlerCollect(data)
}
