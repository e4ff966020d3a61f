/*
 * Applies a loaded book detail to the screen (pages, collect icon, playback, drawer and trial
 * tip), then records a browse-history entry.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.entity.BookDetailEntity

fun BookDetailsActivity.handleBookDetail(data: BookDetailEntity) {
    // Pages are set first so that the reset and the page count below see the new book.
    bookDetailsVpAdapter.setData(data.specialPackBook.picBookDetails.toMutableList())
    handlerReset()
    handlerPageUi(mSelectCurrentPos, bookDetailsVpAdapter.getCount())
    currentBookDetail = data

    currentBookDetail?.let {
        if (it.specialPackBook.isCollect == 1) {
            binding.imgCollect.setImageResource(R.mipmap.icon_sc_success)
        } else {
            binding.imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
        }

        playMusic(it)

        handlerDrawLayout(it)

        checkTryUseTipView(it)
    }

    model.addUserBrowseHis(data.categoryId, data.mid, data.navigateId, data.specialId, 2)
}
