/*
 * Shows a bottom-sheet dialog that displays one string and closes from a shrink button. The string
 * is stored by the chained setData and copied into the view only once, in onViewCreated. The
 * constructor Context is used only to convert dp margins to pixels. onStart makes the window
 * full-size and bottom-aligned, then forces the sheet open through its BottomSheetBehavior.
 */
package com.lanrania.dinosaur.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.databinding.DialogSelectedMusicLayoutBinding
import com.lanrania.dinosaur.dialog.base.BaseBottomSheetDialogFragment
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.lib_base.utils.DensityUtil

/**
 * 提示弹框
 */
class SelectedMusicDialog(private val context: Context) : BaseBottomSheetDialogFragment() {
    private var listener: Listener? = null
    private var binding: DialogSelectedMusicLayoutBinding? = null
    /**
     * Must be set before the view is created; a later setData call leaves the text that is already
     * shown unchanged.
     */
    private var data: String? = null

    /**
     * 回调
     */
    interface Listener {
        fun click(data: CommonSpecialEntity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSelectedMusicLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * 设置弹框样式
     */
    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    /**
     * 设置弹出框的尺寸
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let { window ->
            val attrs = window.attributes
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.gravity = Gravity.BOTTOM
            window.attributes = attrs
        }
        // The parent of the root is the sheet container; BottomSheetBehavior.from throws if that
        // view has no BottomSheetBehavior.
        val mBehavior = BottomSheetBehavior.from(binding?.root?.parent as FrameLayout);
        mBehavior.isHideable = true;
        // skipCollapsed sends a dragged-down sheet straight to hidden, which works because
        // isHideable is true.
        mBehavior.skipCollapsed = true
        // Opens the sheet fully instead of in its peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            /**
             * 设置边距
             */
            val params = this.root.layoutParams as FrameLayout.LayoutParams
            // The dp values are converted to pixels for the current screen; the cast assumes the
            // root received FrameLayout params when it was inflated.
            params.marginStart = DensityUtil.dp2px(context,17f)
            params.marginEnd = DensityUtil.dp2px(context,312f)
            params.bottomMargin = DensityUtil.dp2px(context,32f)
            this.root.layoutParams = params

            imgShrink.setOnClickListener {
                dismiss()
            }
            // With no data, the text from the layout stays as it is.
            data?.let {
                tvContent.text = it
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(data: String): SelectedMusicDialog{
        this.data = data
        return this
    }

    /**
     * 弹框回调
     */
    fun setClickListener(listener: Listener): SelectedMusicDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that a destroyed view is not kept alive by the fragment.
        binding = null
    }

}
