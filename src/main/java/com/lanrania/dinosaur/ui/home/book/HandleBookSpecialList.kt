/*
 * Takes a list of specials, picks which entry to open, creates the selection dialog on first use,
 * then asks the view model for that entry's detail.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.dialog.SelectedWorkDialog
import com.lanrania.dinosaur.entity.CommonSpecialEntity

fun BookDetailsActivity.handleBookSpecialList(data: MutableList<CommonSpecialEntity>) {
    // Appends rather than replaces, so entries from earlier calls stay and indexes count across
    // all of them.
    currentBookSpecialList.addAll(data)
    // When mineMid is null or no entry matches, selectManyBookPos keeps its earlier value.
    mineMid?.let {
        // Select the first entry whose mid matches
        currentBookSpecialList.forEachIndexed { index, commonSpecialEntity ->
            if (it == commonSpecialEntity.mid) {
                selectManyBookPos = index
                return@let
            }
        }
    }

    // The dialog is built only on the first call, so later lists do not reset its position.
    if (selectedWorkDialog == null) {
        selectedWorkDialog =
            SelectedWorkDialog(this).setData(currentBookSpecialList)
                .setCurrentPos(selectManyBookPos)
                .setClickListener(SelectedWorkClickListener(this@handleBookSpecialList))
    }

    // An empty list has nothing to open; otherwise selectManyBookPos is in range.
    if (currentBookSpecialList.isEmpty()) return
    val commonSpecialEntity = currentBookSpecialList[selectManyBookPos]
    model.findSpecialBelongDetail(
        commonSpecialEntity.specialId,
        commonSpecialEntity.mid,
        commonSpecialEntity.categoryId,
        commonSpecialEntity.navigateId
    )
}
