/*
 * Shows the stop icon while status is true and the start icon otherwise.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.R

fun BookDetailsActivity.handlePlayStatus(status: Boolean) {
    if (status) {
        binding.imgPlayStatus.setImageResource(R.mipmap.icon_play_stop)
    } else {
        binding.imgPlayStatus.setImageResource(R.mipmap.icon_play_start)
    }
}
