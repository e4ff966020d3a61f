/*
 * Shows third-party materials in a five-column grid under two tabs, video and textbook, and keeps
 * each tab's fetched list in its own cache. A tab click shows the cached list if it has one, and
 * otherwise asks the view model for it (type 1 for video, 2 for textbook). It then restyles both
 * tabs and records the choice in qmType. Fetched results come back through the view model's
 * thirdMaterial flow, which fills the matching cache, while loading states are passed on to the
 * home screen through EventDispatcher. Tapping an item opens the series details screen.
 */
package com.lanrania.dinosaur.ui.home.qm

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.QmMaterialAdapter
import com.lanrania.dinosaur.databinding.FragmentQmLayoutBinding
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.entity.QmType
import com.lanrania.dinosaur.entity.ThirdMaterialEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import com.lanrania.lib_base.utils.DensityUtil
import java.util.ArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull

class QmFragment : MVVMBaseFragment<MaterialViewModel, FragmentQmLayoutBinding>() {

    /**
     * The selected tab. The observer reads it to decide whether an arriving list is displayed. It
     * starts as VIDEO to match the request made in initData.
     */
    private var qmType: QmType = QmType.VIDEO
    private val qmMaterialAdapter by lazy {
        QmMaterialAdapter(requireContext())
    }
    /**
     * An empty list means nothing has been loaded yet for that tab. A server result that is itself
     * empty is therefore requested again on every click of its tab.
     */
    private var videoDataList: List<ThirdMaterialEntity> = ArrayList()
    private var textBookDataList: List<ThirdMaterialEntity> = ArrayList()

    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this)[MaterialViewModel::class.java]
    }

    override fun createViewBinding(): FragmentQmLayoutBinding {
        return FragmentQmLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        with(binding) {
            tvVideo.setOnClickListener {
                // On a cache miss the adapter keeps showing the previous tab's items until the
                // observer receives the new list and calls setData.
                if (videoDataList.isEmpty()) {
                    model.getThirdMaterial(1)
                } else {
                    qmMaterialAdapter.setData(videoDataList)
                }
                tvVideo.setTextColor(Color.WHITE)
                tvTextbook.setTextColor(Color.parseColor("#A35106"))
                tvVideo.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_qm_child_tab_bg)
                tvTextbook.background = null
                qmType = QmType.VIDEO
            }

            tvTextbook.setOnClickListener {
                if (textBookDataList.isEmpty()) {
                    model.getThirdMaterial(2)
                } else {
                    qmMaterialAdapter.setData(textBookDataList)
                }
                tvVideo.setTextColor(Color.parseColor("#A35106"))
                tvTextbook.setTextColor(Color.WHITE)
                tvVideo.background = null
                tvTextbook.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.shape_qm_child_tab_bg)
                qmType = QmType.TEXTBOOK
            }

            initQmAdapter()
        }
    }

    private fun initQmAdapter() {
        // Five columns, so adapter positions 0 to 4 form the first row.
        val layoutManager = GridLayoutManager(requireContext(), 5)
        with(binding.rvContent) {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // These pixel offsets are recomputed from dp on every getItemOffsets call, one
                    // call per laid-out item.
                    val top = DensityUtil.dp2px(requireContext(), 20f)
                    val left = DensityUtil.dp2px(requireContext(), 10f)
                    val right = DensityUtil.dp2px(requireContext(), 10f)

                    when {
                        // Only rows after the first get the 20dp top gap. For example, position 7
                        // is in row two (7 / 5 = 1), so it gets a top offset, while position 3
                        // gets none. Every item gets 10dp on each side.
                        parent.getChildAdapterPosition(view) >= 5 -> {
                            outRect.set(left, top, right, 0)
                        }

                        else -> {
                            outRect.set(left, 0, right, 0)
                        }
                    }
                }
            })
            this.layoutManager = layoutManager
            // The click listener is set on the adapter before it is attached, so items bound from
            // then on can carry it.
            qmMaterialAdapter.setOnItemClickListener(object :
                QmMaterialAdapter.OnItemClickListener {
                override fun onItemClick(data: ThirdMaterialEntity) {
                    QmSeriesDetailsActivity.start(requireActivity(), data)
                }
            })
            adapter = qmMaterialAdapter
        }
    }

    override fun initData() {
        // Collectors are started before the first request is issued.
        setObserver()

        // Loads the video tab by default, matching qmType's initial value.
        model.getThirdMaterial(1)
    }

    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                model.thirdMaterial.filterNotNull().collectLatest {
                    // The result is stored under the tab its items belong to (materialType 2 is
                    // textbook), or under the selected tab when it is empty, and shown only if
                    // that tab is still selected.
                    val type = it.firstOrNull()?.let { entity ->
                        if (entity.materialType == 2) QmType.TEXTBOOK else QmType.VIDEO
                    } ?: qmType
                    when (type) {
                        QmType.VIDEO -> {
                            videoDataList = it
                            if (qmType == QmType.VIDEO) qmMaterialAdapter.setData(it)
                        }
                        QmType.TEXTBOOK -> {
                            textBookDataList = it
                            if (qmType == QmType.TEXTBOOK) qmMaterialAdapter.setData(it)
                        }
                    }
                }
            }

            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a
                // fragment recreated over the retained view model still receives.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // status 1001 means loading is in progress
                    if (it.status == 1001) {
                        // Every status other than 1001 clears the home loading indicator,
                        // including errors.
                        EventDispatcher.notifyHomeLoading(true)
                    } else {
                        EventDispatcher.notifyHomeLoading(false)
                    }
                }
            }
        }
    }
}
