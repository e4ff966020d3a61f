/*
 * Wraps a full-screen DialogX dialog that cannot be cancelled and shows a loading image. The
 * dialog is built lazily, once per instance, and show and hide reuse that same dialog.
 */
package com.lanrania.dinosaur.dialog

import android.view.View
import android.widget.ImageView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.utils.ImageLoadManger

class CustomLoadingDialog {
    private val dialog by lazy {
        CustomDialog.build()
            .setFullScreen(true)
            .setAutoUnsafePlacePadding(false)
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_loading_layout) {

                override fun onBind(dialog: CustomDialog, v: View) {
                }
            })
    }

    fun show() {
        val v = dialog.customView
        val imgLoading = v.findViewById<ImageView>(R.id.imgLoading)
        ImageLoadManger.loadGifImageView(v.context, R.mipmap.loading, imgLoading)
        dialog.show()
    }

    fun hide() {
        val v = dialog.customView
        val imgLoading = v.findViewById<ImageView>(R.id.imgLoading)
        // Resource id 0 clears the drawable set in show. Since show loads the image again on every
        // call, each show starts from a fresh image.
        imgLoading.setImageResource(0)
        dialog.hide()
    }
}
