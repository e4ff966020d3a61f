/*
 * Connects the play-complete dialog's three callbacks to the book details screen, each forwarding
 * to the matching activity handler.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.dialog.PlayCompleteDialog

class BookDetailsPlayCompleteListener(private val activity: BookDetailsActivity) :
    PlayCompleteDialog.PlayCompleteListener {
    override fun reset() {
        activity.handlerReset()
    }

    override fun xj() {
        activity.handlerXj()
    }

    override fun next() {
        activity.handlerNext()
    }
}
