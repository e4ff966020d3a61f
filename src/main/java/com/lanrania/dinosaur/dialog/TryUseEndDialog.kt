/*
 * Builds a full-screen DialogX modal that back presses and outside taps cannot close. It offers
 * three actions: a VIP image, a cancel image and an ad tip text. Each tap goes to
 * TryUseEndListener. Taps on the VIP and cancel images first record a statistics event. The dialog
 * is built lazily on the first access to instance, and checkShowAdTip from the constructor decides
 * whether the tip is shown.
 */
package com.lanrania.dinosaur.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.MsApplication
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible

import java.util.HashMap

/**
 * 描述：试用结束弹窗
 */
class TryUseEndDialog(val checkShowAdTip:Boolean = false) {
    private var tryUseEndListener: TryUseEndListener? = null
    /**
     * Created once on first access; later show calls reuse the same dialog and its bound views.
     */
    val instance: CustomDialog by lazy {
        CustomDialog.build()
            .setFullScreen(true)
            .setAutoUnsafePlacePadding(false)
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_try_use_end_layout) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val imgGoVip = v.findViewById<ImageView>(R.id.imgGoVip)
                    val imgCancel = v.findViewById<ImageView>(R.id.imgCancel)
                    val tvShowAdTip = v.findViewById<TextView>(R.id.tvShowAdTip)

                    // The tip is hidden when the flag is false, but its click listener below is
                    // still attached.
                    if (checkShowAdTip) {
                        tvShowAdTip.visible()
                    } else {
                        tvShowAdTip.invisible()
                    }

                    tvShowAdTip.setOnClickListener {
                        tryUseEndListener?.goShowAd()
                    }
                    imgGoVip.setOnClickListener {
                        // If the application context is null, the event is skipped but the
                        // listener is still notified.
                        MsApplication.context?.run {
                            val properties = HashMap<String, String>()
                            //统计点击进入vip的次数
                            MobClickUtils.updateEvent(this, "click_buy_vip_count", properties)
                        }
                        // The listener is read at tap time, so it can be set at any point before
                        // the user taps.
                        tryUseEndListener?.goToVip()
                    }

                    imgCancel.setOnClickListener {
                        MsApplication.context?.run {
                            val properties = HashMap<String, String>()
                            //统计点击取消的次数
                            MobClickUtils.updateEvent(this, "click_cancel_count", properties)
                        }
                        tryUseEndListener?.cancel()
                    }
                }
            })
    }

    /**
     * Reaching instance here builds the dialog if it was not built yet.
     */
    fun show() {
        instance.show()
    }

    /**
     * Returns this, so it can be chained before show.
     */
    fun setTryUseEndListener(listener: TryUseEndListener) = apply {
        this.tryUseEndListener = listener
    }

    interface TryUseEndListener {
        fun goToVip()
        fun cancel()
        fun goShowAd()
    }
}
