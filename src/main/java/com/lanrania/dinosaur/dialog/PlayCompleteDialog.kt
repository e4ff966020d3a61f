/*
 * Offers three choices when play completes: reset, xj and next. Each click first reports its event
 * id through MobClickUtils if MsApplication.context is set, then calls the listener if one is set,
 * then dismisses the dialog. The CustomDialog is built lazily and handed out by getInstance, so
 * the caller must show it. setPlayCompleteListener returns this so calls can be chained.
 */
package com.lanrania.dinosaur.dialog

import android.view.View
import android.widget.TextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.MsApplication
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.common.statistics.EventId
import com.lanrania.dinosaur.common.statistics.MobClickUtils

class PlayCompleteDialog {

    interface PlayCompleteListener {
        fun reset()

        fun xj()

        fun next()
    }

    /**
     * The listener is read at click time, so one set after the dialog is built still gets the
     * clicks. With no listener set, a click only logs its event and dismisses.
     */
    private var playCompleteListener: PlayCompleteListener? = null

    private val dialog by lazy {
        CustomDialog.build()
            .setFullScreen(true)
            .setAutoUnsafePlacePadding(false)
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_play_complete_layout) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvReset = v.findViewById<TextView>(R.id.tvReset)
                    val tvXj = v.findViewById<TextView>(R.id.tvXj)
                    val tvNext = v.findViewById<TextView>(R.id.tvNext)

                    tvReset.setOnClickListener {
                        // A null application context skips only the event; the listener call and
                        // the dismiss still run.
                        MsApplication.context?.let { context ->
                            MobClickUtils.updateEvent(
                                context,
                                EventId.click_reset_play_count
                            )
                        }
                        playCompleteListener?.reset()
                        dialog.dismiss()
                    }

                    tvXj.setOnClickListener {
                        MsApplication.context?.let { context ->
                            MobClickUtils.updateEvent(context, EventId.click_xj_count)
                        }
                        playCompleteListener?.xj()
                        dialog.dismiss()
                    }

                    tvNext.setOnClickListener {
                        MsApplication.context?.let { context ->
                            MobClickUtils.updateEvent(context, EventId.click_play_next_count)
                        }
                        playCompleteListener?.next()
                        dialog.dismiss()
                    }
                }
            })
    }

    /**
     * The first call builds the dialog; nothing here shows it.
     */
    fun getInstance(): CustomDialog {
        return dialog
    }

    fun setPlayCompleteListener(listener: PlayCompleteListener): PlayCompleteDialog {
        playCompleteListener = listener
        return this
    }
}
