/*
 * Shows a bottom sheet with a horizontal list of CommonSpecialEntity items, a title counting them,
 * and one item marked as the current one. Callers set it up before showing it. setData copies the
 * entries into workList, setCurrentPos stores the index and passes it to the adapter, and
 * setClickListener registers the callback. onViewCreated then gives the list and the stored index
 * to the adapter. Tapping an item dismisses the sheet, records the position and passes it with the
 * entity to Listener. onStart makes the window full size at the bottom and opens the sheet fully
 * expanded.
 */
package com.lanrania.dinosaur.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.SelectedWorkAdapter
import com.lanrania.dinosaur.databinding.DialogSelectedWorkLayoutBinding
import com.lanrania.dinosaur.dialog.base.BaseBottomSheetDialogFragment
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.lib_base.utils.DensityUtil

/**
 * 选集
 */
class SelectedWorkDialog(private val context: Context) : BaseBottomSheetDialogFragment() {

    /**
     * Selected index, set by setCurrentPos or by an item tap; onViewCreated passes it to the
     * adapter again, so a value set before the view exists still takes effect.
     */
    private var mSelectCurrentPos = 0

    private var listener: Listener? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access goes through
     * a safe call.
     */
    private var binding: DialogSelectedWorkLayoutBinding? = null
    /**
     * The dialog's own copy, filled by setData; the adapter only receives it in onViewCreated.
     */
    private var workList = mutableListOf<CommonSpecialEntity>()

    /**
     * Built on first use, which can be setCurrentPos before any view exists; it uses the
     * constructor's context, not the fragment's.
     */
    private val bookSpecialAdapter: SelectedWorkAdapter by lazy {
        SelectedWorkAdapter(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSelectedWorkLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * 自定义style
     */
    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            // The window is stretched to full size and anchored to the bottom; the margins set in
            // onViewCreated then inset the visible sheet.
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
        // BottomSheetBehavior is attached to the container that holds the inflated root, so the
        // behavior is looked up on the root's parent.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding?.root?.parent as FrameLayout)
        bottomSheetBehavior.isHideable = true
        // With hideable and skipCollapsed both on, dragging down hides the sheet instead of
        // stopping at a collapsed height.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        binding?.run {
            // The root sits in a FrameLayout, so its params are cast to that type to set 17dp side
            // margins and a 32dp bottom margin.
            val lp = root.layoutParams as FrameLayout.LayoutParams
            lp.marginStart = DensityUtil.dp2px(context, 17f)
            lp.marginEnd = DensityUtil.dp2px(context, 17f)
            lp.bottomMargin = DensityUtil.dp2px(context, 32f)
            root.layoutParams = lp

            imgShrink.setOnClickListener {
                this@SelectedWorkDialog.dismiss()
            }
            // The count is read once when the view is created, so five entries give 本系列共5册; a
            // later setData does not change the title.
            tvTitle.text = "本系列共${workList.size}册"

            bookSpecialAdapter.setData(workList)
            bookSpecialAdapter.setCurrentPos(mSelectCurrentPos)
        }

    }

    private fun initAdapter() {
        binding?.run {

            val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Adds a 15dp gap to the right of every item, including the last one.
                    outRect.set(0, 0, DensityUtil.dp2px(context, 15f), 0)
                }
            })
            this.recycler.layoutManager = manager

            bookSpecialAdapter.setOnItemClickListener(object : SelectedWorkAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonSpecialEntity) {
                    // Dismisses first, then stores the tapped index and passes the position and
                    // entity to the listener.
                    this@SelectedWorkDialog.dismiss()
                    mSelectCurrentPos = position
                    listener?.click(position, data)
                }
            })

            this.recycler.adapter = bookSpecialAdapter
        }
    }

    override fun dismiss() {
        // fragmentManager is null when the dialog was never added, and super.dismiss needs one, so
        // the call is only logged.
        if (fragmentManager == null) {
            LogUtils.d("dismiss: $this not associated with a fragment manager")
        } else {
            super.dismiss()
        }
    }

    /**
     * Replaces the contents instead of keeping the caller's list, and returns the dialog so calls
     * can be chained.
     */
    fun setData(data: MutableList<CommonSpecialEntity>) = apply {
        workList.clear()
        workList.addAll(data)
    }

    fun setCurrentPos(pos: Int) = apply {
        mSelectCurrentPos = pos
        bookSpecialAdapter.setCurrentPos(pos)
    }

    fun setClickListener(listener: Listener) = apply {
        this.listener = listener
    }

    interface Listener {
        fun click(position: Int, data: CommonSpecialEntity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding along with the destroyed view so it is not held past the view's
        // lifetime.
        binding = null
    }
}
