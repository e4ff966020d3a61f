/*
 * Builds a full-screen DialogX modal that back presses and outside taps cannot close, with a VIP
 * image and a cancel image. Each tap records a statistics event without properties when the
 * application context is available. It then calls the matching FreeGoVipListener method. The
 * dialog is created on the first access to instance.
 */
package com.lanrania.dinosaur.dialog

import android.view.View
import android.widget.ImageView

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.MsApplication
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.common.statistics.MobClickUtils

/**
 * 描述：会员素材弹窗
 */
class UseVipMaterialDialog {
    private var freeGoVipListener: FreeGoVipListener? = null
    /**
     * Built lazily once, so repeated show calls reuse one dialog.
     */
    val instance: CustomDialog by lazy {
        CustomDialog.build()
            .setFullScreen(true)
            .setAutoUnsafePlacePadding(false)
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_cat_vip_content_layout) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val imgGoVip = v.findViewById<ImageView>(R.id.imgGoVip)
                    val imgCancel = v.findViewById<ImageView>(R.id.imgCancel)
                    imgGoVip.setOnClickListener {
                        // Only the event is skipped when the context is null; goToVip still runs.
                        MsApplication.context?.run {
                            //统计点击素材弹窗跳转会员购买按钮的次数
                            MobClickUtils.updateEvent(this, "click_pay_material_dialog_jump_vip_count")
                        }
                        freeGoVipListener?.goToVip()
                    }
                    imgCancel.setOnClickListener {
                        MsApplication.context?.run {
                            //统计点击素材弹窗  关闭的次数
                            MobClickUtils.updateEvent(this, "click_pay_material_dialog_close_count")
                        }
                        freeGoVipListener?.cancel()
                    }
                }
            })
    }

    /**
     * Builds the dialog on the first call, then shows it.
     */
    fun show() {
        instance.show()
    }

    /**
     * Returns this for chaining; listener is read at tap time, so setting it after show still
     * works.
     */
    fun setFreeGoVipListener(listener: FreeGoVipListener) = apply {
        this.freeGoVipListener = listener
    }

    interface FreeGoVipListener {
        fun goToVip()
        fun cancel()
    }
}
