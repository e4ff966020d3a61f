/*
 * Builds a dialog the user can't cancel, with three image buttons, each forwarding its tap to a
 * caller-supplied listener. show() rewrites the hint text each time with the current free count
 * from FreeMaterialUtils, colored red, and then displays the dialog. The dialog is built lazily on
 * first use of instance, and the listener is read when a button is tapped, so it can be set before
 * or after the dialog is built.
 */
package com.lanrania.dinosaur.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.utils.FreeMaterialUtils

class FreeGoVipDialog {

    private var freeGoVipListener: FreeGoVipListener? = null

    val instance: CustomDialog by lazy {
        CustomDialog.build()
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_free_layout) {
                override fun onBind(dialog: CustomDialog, view: View) {
                    val imgUseFree = view.findViewById<ImageView>(R.id.imgUseFree)
                    val imgGoVip = view.findViewById<ImageView>(R.id.imgGoVip)
                    val imgCancel = view.findViewById<ImageView>(R.id.imgCancel)

                    // Taps do nothing while no listener is set, and no handler here dismisses the
                    // dialog, so closing it is left to the listener.
                    imgUseFree.setOnClickListener {
                        freeGoVipListener?.free()
                    }

                    imgGoVip.setOnClickListener {
                        freeGoVipListener?.goToVip()
                    }

                    imgCancel.setOnClickListener {
                        freeGoVipListener?.cancel()
                    }
                }
            })
    }

    fun show() {
        val tvHint = instance.customView.findViewById<TextView>(R.id.tvHint)
        // The count is read fresh on every show(); for example, 3 gives a red span over index 8 to
        // 9, and 10 gives 8 to 10.
        val count = FreeMaterialUtils.getFreeCount().toString()
        val str = "您的试读次数还剩${count}次"
        val style = SpannableStringBuilder(str)
        // Highlight the remaining count, which follows the 8-character prefix
        style.setSpan(ForegroundColorSpan(Color.RED), 8, 8 + count.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHint.text = style
        instance.show()
    }

    /**
     * Returns this so setup can be chained, as in setFreeGoVipListener(l).show().
     */
    fun setFreeGoVipListener(freeGoVipListener: FreeGoVipListener): FreeGoVipDialog {
        this.freeGoVipListener = freeGoVipListener
        return this
    }

    interface FreeGoVipListener {
        fun free()
        fun goToVip()
        fun cancel()
    }
}
