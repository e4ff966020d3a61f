/*
 * Shows a full-screen prompt that cannot be cancelled, built once per instance. The close icon
 * only hides the prompt, while tapping the image hides it and then opens the VIP page through the
 * held activity.
 */
package com.lanrania.dinosaur.dialog

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.ext.jumpVipAct

/**
 * The activity is kept here because the image's click handler needs it to call jumpVipAct.
 */
class GuidePayDialog(val activity: FragmentActivity) {
    private val dialog by lazy {
        CustomDialog.build()
            .setFullScreen(true)
            .setAutoUnsafePlacePadding(false)
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_guide_pay) {
                // setCancelable(false) blocks closing by back press or outside tap, so these two
                // views are the only ways out.
                override fun onBind(dialog: CustomDialog, v: View) {
                    val ivCancel = v.findViewById<ImageView>(R.id.ivCancel)
                    val imageView = v.findViewById<ImageView>(R.id.imageView)

                    ivCancel.setOnClickListener {
                        dialog.hide()
                    }

                    imageView.setOnClickListener {
                        dialog.hide()
                        activity.jumpVipAct()
                    }
                }
            })
    }

    fun show() {
        dialog.show()
    }
}
