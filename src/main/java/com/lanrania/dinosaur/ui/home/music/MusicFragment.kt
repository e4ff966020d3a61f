/*
 * Builds the music home screen from three lists: a four-column series grid, a three-column
 * recommendation grid and a horizontal order strip, all configured in initView. initData then
 * starts one collector per view-model stream and only afterwards requests the music data, so the
 * collectors are in place before the request goes out. Each collector fills one adapter. Item
 * clicks open MusicSeriesActivity for series tabs and MusicDetailsActivity for single items. A
 * separate loading channel switches the home loading indicator through EventDispatcher.
 */
package com.lanrania.dinosaur.ui.home.music

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.adapter.MusicMaterialHomeAdapter
import com.lanrania.dinosaur.adapter.MusicOrderAdapter
import com.lanrania.dinosaur.adapter.MusicTabAdapter
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.databinding.FragmentMusicLayoutBinding
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.entity.NavigateEnum
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.lib_base.ext.onWaitClick
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull

class MusicFragment : MVVMBaseFragment<MaterialViewModel, FragmentMusicLayoutBinding>() {


    /**
     * The adapters are lazy because requireContext() throws until the fragment is attached. They
     * are first touched in initView, after attachment.
     */
    private val recommendAdapter by lazy {
        MusicMaterialHomeAdapter(requireContext())
    }

    private val musicOrderAdapter by lazy {
        MusicOrderAdapter(requireContext())
    }

    private val seriesAdapter by lazy {
        MusicTabAdapter(requireContext())
    }

    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this)[MaterialViewModel::class.java]
    }

    override fun createViewBinding(): FragmentMusicLayoutBinding {
        return FragmentMusicLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        val binding = getBinding()
        // The label and the "more" target use category 19, the same first argument that initData
        // passes to requestMusic, so the "more" screen opens the section shown here.
        binding.icRecommend.tvIcon.text = "经典故事"
        binding.icRecommend.tvMore.onWaitClick {
            MusicSeriesActivity.start(
                requireActivity(),
                FindTabEntity(19, NavigateEnum.MUSIC.navigateId, 0, "经典故事", null)
            )
        }
        initSeriesAdapter(binding)
        initRecommendAdapter(binding)
        initMusicOrderAdapter(binding)
    }

    override fun initData() {
        setObserver()
        model.requestMusic(19, NavigateEnum.MUSIC.navigateId)
    }

    private fun initRecommendAdapter(binding: FragmentMusicLayoutBinding) {
        val manager = GridLayoutManager(requireContext(), 3)
        binding.icRecommend.rc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item except adapter position 0 gets a 20dp left gap.
                // getChildAdapterPosition returns -1 for a view being removed, and since -1 is not
                // 0 that view also gets the gap.
                val space = DensityUtil.dp2px(requireContext(), 20f)
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(space, 0, 0, 0)
                }
            }

        })
        binding.icRecommend.rc.layoutManager = manager
        recommendAdapter.setOnItemClickListener(object :
            MusicMaterialHomeAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                MusicDetailsActivity.start(requireActivity(), data)
            }
        })
        binding.icRecommend.rc.adapter = recommendAdapter
    }

    private fun initMusicOrderAdapter(binding: FragmentMusicLayoutBinding) {
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.icRecommend.rvOrderBirth.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Items in the horizontal strip are spaced 43dp apart, with no leading gap before
                // the first item.
                val space = DensityUtil.dp2px(requireContext(), 43f)
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(space, 0, 0, 0)
                }
            }

        })
        binding.icRecommend.rvOrderBirth.layoutManager = manager
        musicOrderAdapter.setOnItemClickListener(object : MusicOrderAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                MusicDetailsActivity.start(requireActivity(), data)
            }
        })
        binding.icRecommend.rvOrderBirth.adapter = musicOrderAdapter
    }


    private fun initSeriesAdapter(binding: FragmentMusicLayoutBinding) {
        // Spans per item are 2+1+1, so positions 0–2 fill the first row of four columns and
        // position 3 starts row two. That is why the decoration below tests position >= 3 to find
        // every row after the first.
        val manager = GridLayoutManager(requireContext(), 4)
        // The first item takes two columns, the rest one each
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }
        binding.rcSeries.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val space = DensityUtil.dp2px(requireContext(), 14f)
                // Every item gets 14dp on its right. Items past the first row also get 20dp on
                // top, which spaces the rows apart.
                if (parent.getChildAdapterPosition(view) >= 3) {
                    outRect.set(
                        0,
                        DensityUtil.dp2px(requireContext(), 20f),
                        space,
                        0
                    )
                } else {
                    outRect.set(0, 0, space, 0)
                }
            }
        })
        binding.rcSeries.layoutManager = manager
        seriesAdapter.setOnItemClickListener(object : MusicTabAdapter.OnItemClickListener {
            override fun onItemClick(data: FindTabEntity) {
                MusicSeriesActivity.start(requireActivity(), data)
            }

        })
        binding.rcSeries.adapter = seriesAdapter
    }


    private fun setObserver() {
        // lifecycleScope belongs to the fragment, not its view, so these collectors run until the
        // fragment is destroyed. Each child launch collects one stream on its own, so a stream
        // that never emits does not hold back the others.
        lifecycleScope.launch {
            launch {
                model.findTabList.filterNotNull().collectLatest {
                    // Drop the first tab that has no web url
                    for (entity in it) {
                        if (entity.webUrl == null) {
                            (it as MutableList).remove(entity)
                            // Breaking right after the removal stops the for-each before its
                            // iterator advances. Continuing the loop after a removal would throw
                            // ConcurrentModificationException.
                            break
                        }
                    }
                    seriesAdapter.setData(it)
                }
            }
            launch {
                model.findSpecialList.filterNotNull().collectLatest {
                    // Only the first three items are shown. With five items, positions 0–2 are
                    // kept. With two items the list stays empty and the recommendation grid is
                    // cleared.
                    val list = ArrayList<CommonMaterialEntity>()
                    if (it.size >= 3) {
                        list.add(it[0])
                        list.add(it[1])
                        list.add(it[2])
                    }
                    recommendAdapter.setData(list)
                }
            }
            launch {
                model.bookRecommendList.filterNotNull().collectLatest {
                    // toMutableList always builds a new list, so the adapter never holds the view
                    // model's own list instance.
                    musicOrderAdapter.setData(it.toMutableList())
                }
            }
            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a
                // fragment recreated over the retained view model still receives. Status 1001
                // shows the home loading state, and any other status hides it.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // The indicator is driven only by the status code. The other fields of the
                    // loading event are ignored here.
                    if (it.status == 1001) {
                        EventDispatcher.notifyHomeLoading(true)

                    } else {
                        EventDispatcher.notifyHomeLoading(false)
                    }
                }
            }
        }
    }
}
