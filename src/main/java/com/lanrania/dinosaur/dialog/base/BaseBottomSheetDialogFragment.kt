package com.lanrania.dinosaur.dialog.base

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: the sheet container is made transparent so a subclass's root, with its own
 * margins and background, is all that shows.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
