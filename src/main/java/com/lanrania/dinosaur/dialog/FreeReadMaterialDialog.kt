/*
 * Shows a full-screen, non-cancelable DialogX dialog that lists recommended materials in a
 * horizontal list, and reports the user's pick or close to a listener. The dialog is built lazily
 * on first show and reused. The adapter is also created once, in show, and kept, so later shows
 * only replace its data. Both the close button and an item tap record a statistics event, notify
 * the listener, then dismiss.
 */
package com.lanrania.dinosaur.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.UseVipMaterialAdapter
import com.lanrania.dinosaur.common.statistics.EventId
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.DialogFreeReadMaterialLayoutBinding
import com.lanrania.dinosaur.entity.HotRecommendData
import com.lanrania.dinosaur.entity.HotRecommendEntity

/**
 * 描述：每日免费读素材弹窗
 */
class FreeReadMaterialDialog {
    private var freeReadMaterialListener: FreeReadMaterialListener? = null
    private var adapter: UseVipMaterialAdapter? = null

    /**
     * Built on first access from show; onBind reads the adapter field, which show sets before
     * calling instance.show.
     */
    private val instance: CustomDialog by lazy {
        CustomDialog.build()
            .setFullScreen(true)
            .setAutoUnsafePlacePadding(false)
            .setCancelable(false)
            .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_free_read_material_layout) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val binding = DialogFreeReadMaterialLayoutBinding.bind(v)
                    binding.rvContent.layoutManager =
                        LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvContent.adapter = adapter
                    binding.imgCancel.setOnClickListener {
                        MobClickUtils.updateEvent(v.context, EventId.click_feer_read_close_count)
                        // The listener may be unset; then only the event and the dismiss happen.
                        freeReadMaterialListener?.cancel()
                        dialog.dismiss()
                    }
                }
            })
    }

    fun show(activity: FragmentActivity, data: HotRecommendEntity) {
        // Only the first call creates the adapter, so its item listener keeps the first activity
        // for the statistics event, even on later shows.
        val materialAdapter = adapter ?: UseVipMaterialAdapter(activity).also {
            it.setOnItemClickListener(object : UseVipMaterialAdapter.OnItemClickListener {
                override fun onItemClick(data: HotRecommendData) {
                    MobClickUtils.updateEvent(activity, EventId.click_feer_read_material_count)
                    freeReadMaterialListener?.useMaterial(data)
                    instance.dismiss()
                }
            })
            adapter = it
        }
        materialAdapter.setData(data.data)
        instance.show(activity)
    }

    /**
     * Returns this so it can be chained before show.
     */
    fun setFreeReadMaterialListener(listener: FreeReadMaterialListener): FreeReadMaterialDialog {
        this.freeReadMaterialListener = listener
        return this
    }

    interface FreeReadMaterialListener {
        fun useMaterial(data: HotRecommendData)
        fun cancel()
    }
}
