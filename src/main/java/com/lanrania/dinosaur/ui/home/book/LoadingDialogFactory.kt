/*
 * Each call of this function object builds a new, separate CustomLoadingDialog.
 */
package com.lanrania.dinosaur.ui.home.book

import com.lanrania.dinosaur.dialog.CustomLoadingDialog

object LoadingDialogFactory : () -> CustomLoadingDialog by {
    CustomLoadingDialog()
}
