/*
 * Shows the video home tab, with a horizontal strip of series and a five-column grid of
 * recommended videos. Each list is an adapter filled from a flow in MaterialViewModel. initView
 * wires both lists and the refresh button, and initData starts the collectors before asking the
 * model for video data. Taps open a detail or series screen. The model's loading status switches
 * the home loading indicator through EventDispatcher.
 */
package com.lanrania.dinosaur.ui.home.video

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.adapter.VideoMaterialAdapter
import com.lanrania.dinosaur.adapter.VideoSeriesAdapter
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.FragmentVideoLayoutBinding
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.entity.NavigateEnum
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.lib_base.ext.onWaitClick
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class VideoFragment : MVVMBaseFragment<MaterialViewModel, FragmentVideoLayoutBinding>() {

    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this).get(MaterialViewModel::class.java)
    }

    override fun createViewBinding(): FragmentVideoLayoutBinding {
        return FragmentVideoLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so requireContext runs only on first use in initView, when the fragment is attached.
     */
    private val recommendAdapter: VideoMaterialAdapter by lazy {
        VideoMaterialAdapter(requireContext())
    }

    private val seriesAdapter: VideoSeriesAdapter by lazy {
        VideoSeriesAdapter(requireContext())
    }

    override fun initView(containerView: View) {
        binding.icRecommend.run {
            tvIcon.text = "超高清视频 | 互动提问激发幼儿想象力"
            // A tap reloads recommendations for the video navigation id, and the new list comes
            // back through bookRecommendList.
            tvHyh.onWaitClick {
                model.findRecommendList(NavigateEnum.VIDEO.navigateId)
            }
        }

        initSeriesAdapter()
        initRecommendAdapter()
    }

    override fun initData() {
        // Collectors start before the request so that results emitted by requestVideo reach the
        // adapters.
        setObserver()
        model.requestVideo(NavigateEnum.VIDEO.navigateId)
    }

    private fun initRecommendAdapter() {
        val manager = GridLayoutManager(requireContext(), 5)
        binding.icRecommend.rc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacingPx = DensityUtil.dp2px(requireContext(), 20f)
                val position = parent.getChildAdapterPosition(view)
                // Positions 0 to 4 fill the first row of the five-span grid, so only later rows
                // get the 20dp top gap. For example, position 7 is in row two and gets it. A view
                // with no adapter position (-1) gets no offset.
                if (position >= 5) {
                    outRect.set(0, spacingPx, 0, 0)
                }
            }
        })
        binding.icRecommend.rc.layoutManager = manager
        recommendAdapter.setOnItemClickListener(object : VideoMaterialAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                // Non-VIP taps log an extra event before the general click count, and both events
                // record the item title.
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(requireContext(),"GQSP_novip_click_count",data.title)
                }
                MobClickUtils.updateMaterialEvent(requireContext(),"GQSP_click_count",data.title)
                VideoDetailsActivity.start(requireActivity(), data,CategoryEntity.CGQ)
            }

        })
        binding.icRecommend.rc.adapter = recommendAdapter
    }

    private fun initSeriesAdapter() {
        val manager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.rcSeries.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every series item, the last one included, gets a 23.5dp gap on its right.
                outRect.set(0,0,DensityUtil.dp2px(requireContext(),23.5f),0)
            }

        })
        binding.rcSeries.layoutManager = manager
        seriesAdapter.setOnItemClickListener(object :
            VideoSeriesAdapter.OnItemClickListener{
            override fun onItemClick(data: FindTabEntity) {
                VideoSeriesActivity.start(requireActivity(),data)
            }

        })
        binding.rcSeries.adapter = seriesAdapter
    }

    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                // collectLatest cancels an unfinished block when a newer list arrives.
                model.findTabList.filterNotNull().collectLatest {
                    // Drop the first series entry that has no web URL
                    for (data in it) {
                        if (data.webUrl == null) {
                            (it as MutableList).remove(data)
                            // Stopping after the remove keeps the loop from iterating a list it
                            // just changed. Only one entry is dropped, so a second entry without a
                            // URL stays.
                            break
                        }
                    }
                    seriesAdapter.setData(it)
                }
            }
            launch {
                model.bookRecommendList.filterNotNull().collectLatest {
                    recommendAdapter.setData(it)
                }
            }
            launch {
                // loadingData is read as a channel, so each status is received once, by this
                // collector alone.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // Status 1001 shows the home loading indicator, and any other status hides it.
                    if(it.status == 1001){
                        EventDispatcher.notifyHomeLoading(true)
                    } else {
                        EventDispatcher.notifyHomeLoading(false)
                    }
                }
            }
        }
    }
}
