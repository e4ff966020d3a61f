/*
 * Turns a pick in the selection dialog into a book switch by forwarding only its position to
 * handlerPosBook.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.dialog.SelectedWorkDialog
import com.lanrania.dinosaur.entity.CommonSpecialEntity

class SelectedWorkClickListener(private val activity: BookDetailsActivity) :
    SelectedWorkDialog.Listener {
    override fun click(position: Int, data: CommonSpecialEntity) {
        activity.handlerPosBook(position)
    }
}
