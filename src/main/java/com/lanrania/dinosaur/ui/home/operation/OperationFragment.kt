/*
 * Shows operation-card materials as three lists: a horizontal recommended row, a horizontal row of
 * category tabs and a five-column grid with the materials of one category. initView sets up layout
 * managers, spacing and click listeners, and initData starts the flow collectors and then asks
 * MaterialViewModel for card data. Results from the view model's flows go into the three adapters.
 * When the tab list arrives it triggers a load of the first tab's content, and tapping a tab loads
 * that category instead. Tapping a material logs statistics events and opens
 * OperationDetailsActivity, and loading states go to EventDispatcher.
 */
package com.lanrania.dinosaur.ui.home.operation

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.adapter.CardMaterialAdapter
import com.lanrania.dinosaur.adapter.CardTabAdapter
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.FragmentOperationLayoutBinding
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.entity.NavigateEnum
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.lib_base.ext.onWaitClick
import com.lanrania.lib_base.fragment.MVVMBaseFragment
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * 描述：操作素材
 */
class OperationFragment  : MVVMBaseFragment<MaterialViewModel, FragmentOperationLayoutBinding>() {
    /**
     * Lazy, so requireContext runs only on first use, which is in initView after the fragment is
     * attached; this adapter and cardSpecialAdapter are separate instances of the same class.
     */
    private val recommendAdapter by lazy {
        CardMaterialAdapter(requireContext())
    }
    private val cardTabAdapter by lazy {
        CardTabAdapter(requireContext())
    }
    private val cardSpecialAdapter by lazy {
        CardMaterialAdapter(requireContext())
    }

    /**
     * ViewModelProvider(this) gives the view model the fragment's own scope, so it is not shared
     * with the host activity.
     */
    override fun createViewModel(): MaterialViewModel  = ViewModelProvider(this)[MaterialViewModel::class.java]

    override fun createViewBinding() = FragmentOperationLayoutBinding.inflate(layoutInflater)

    override fun initView(containerView: View?) {
        binding.icRecommend.tvIcon.text = "操作卡素材 | 增进亲子活动"
        // Asks for a fresh recommendation list; the result reaches recommendAdapter through the
        // bookRecommendList collector in setObserver.
        binding.icRecommend.tvHyh.onWaitClick {
            model.findRecommendList(NavigateEnum.CARD.navigateId)
        }

        initRecommendAdapter()
        initCardTabAdapter()
        initCardContentAdapter()
    }

    /**
     * The collectors are started before the first request, so the request's results arrive while
     * they are already collecting.
     */
    override fun initData() {
        setObserver()
        model.requestCard(NavigateEnum.CARD.navigateId)
    }

    /**
     * 热门推荐
     */
    private fun initRecommendAdapter() {
        val layout = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.icRecommend.rc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val space = DensityUtil.dp2px(requireContext(),20f)
                // Only items after the first get a 20dp left offset, which puts a gap between
                // cards but none before the first; positions 0, 1 and 2 get 0, 20dp and 20dp.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(space, 0, 0, 0)
                }
            }
        })
        binding.icRecommend.rc.layoutManager = layout
        recommendAdapter.setOnItemClickListener(object : CardMaterialAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                // Non-VIP users log an extra event, every click logs the general click event, and
                // the details screen always opens with the DBQ category.
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(requireContext(), "CZKDB_novip_click_count", data.title)
                }
                MobClickUtils.updateMaterialEvent(requireContext(), "CZKDB_click_count", data.title)
                OperationDetailsActivity.start(requireActivity(), data,CategoryEntity.DBQ)
            }
        })
        binding.icRecommend.rc.adapter = recommendAdapter
    }

    /**
     * 卡片分类
     */
    private fun initCardTabAdapter() {
        val layout = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCardTab.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Unlike the recommended row, every tab gets the 50dp left offset, including the
                // first.
                outRect.set(DensityUtil.dp2px(requireContext(),50f), 0, 0, 0)
            }
        })
        binding.rvCardTab.layoutManager = layout
        cardTabAdapter.setOnItemClickListener(object : CardTabAdapter.OnItemClickListener {
            override fun onItemClick(data: FindTabEntity) {
                // Asks for the tapped tab's materials; they arrive through the findSpecialList
                // collector and replace the grid's contents.
                model.findSpecialList(data.categoryId, data.navigateId)
            }
        })
        binding.rvCardTab.adapter = cardTabAdapter
    }

    /**
     * 卡片内容
     */
    private fun initCardContentAdapter() {
        // Five columns, so positions 0 to 4 form the first row.
        val layout = GridLayoutManager(requireContext(), 5)
        binding.rvCardContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val space = DensityUtil.dp2px(requireContext(),20f)
                // Every row after the first gets a 20dp top gap; position 7, in the second row,
                // gets it and position 4 does not.
                if (parent.getChildAdapterPosition(view) >= 5) {
                    outRect.set(0, space, 0, 0)
                }
            }
        })
        binding.rvCardContent.layoutManager = layout
        cardSpecialAdapter.setOnItemClickListener(object : CardMaterialAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                // The event prefix and detail category come from the title of the tab currently
                // selected in cardTabAdapter, not from the tapped material.
                when(cardTabAdapter.getCurrentPosData().title) {
                    "益智区" -> {
                        if (!UserInfoManger.checkVip()) {
                            MobClickUtils.updateMaterialEvent(requireContext(), "YZQ_novip_click_count", data.title)
                        }
                        MobClickUtils.updateMaterialEvent(requireContext(), "YZQ_click_count", data.title)
                        OperationDetailsActivity.start(requireActivity(), data,CategoryEntity.YZQ)
                    }
                    "语言区" -> {
                        if (!UserInfoManger.checkVip()) {
                            MobClickUtils.updateMaterialEvent(requireContext(), "YYQ_novip_click_count", data.title)
                        }
                        MobClickUtils.updateMaterialEvent(requireContext(), "YYQ_click_count", data.title)
                        OperationDetailsActivity.start(requireActivity(), data,CategoryEntity.YYQ)
                    }
                    "科学区" -> {
                        if (!UserInfoManger.checkVip()) {
                            MobClickUtils.updateMaterialEvent(requireContext(), "KXQ_novip_click_count", data.title)
                        }
                        MobClickUtils.updateMaterialEvent(requireContext(), "KXQ_click_count", data.title)
                        OperationDetailsActivity.start(requireActivity(), data,CategoryEntity.KXQ)
                    }
                    "美工区" -> {
                        if (!UserInfoManger.checkVip()) {
                            MobClickUtils.updateMaterialEvent(requireContext(), "MGQ_novip_click_count", data.title)
                        }
                        MobClickUtils.updateMaterialEvent(requireContext(), "MGQ_click_count", data.title)
                        OperationDetailsActivity.start(requireActivity(), data,CategoryEntity.MGQ)
                    }
                    else -> OperationDetailsActivity.start(requireActivity(), data)
                }
            }
        })
        binding.rvCardContent.adapter = cardSpecialAdapter
    }

    private fun setObserver() {
        // Each collector needs its own child coroutine because collectLatest suspends for as long
        // as its flow runs, so collectors written one after another in one coroutine would never
        // reach the later ones.
        lifecycleScope.launch {
            launch{
                model.bookRecommendList.filterNotNull().collectLatest {
                    recommendAdapter.setData(it)
                }
            }

            launch {
                model.findTabList.filterNotNull().collectLatest {
                    // drop the first tab that has no web url
                    for (entity in it) {
                        if (entity.webUrl == null) {
                            (it as MutableList).remove(entity)
                            // Stopping right after the removal limits it to one tab and ends the
                            // loop over a list that has just changed.
                            break
                        }
                    }
                    // The adapter gets the list after the removal, so it never shows the dropped
                    // tab.
                    cardTabAdapter.setData(it)
                    // Loads the first remaining tab's content by default, if a tab remains after the
                    // removal above.
                    if (it.isNotEmpty()) {
                        model.findSpecialList(it[0].categoryId, it[0].navigateId)
                    }
                }
            }
            launch {
                model.findSpecialList.filterNotNull().collectLatest {
                    cardSpecialAdapter.setData(it)
                }
            }

            launch {
                // receiveAsFlow does not cancel the channel when collection ends, so a fragment
                // recreated over the retained view model still receives loading states.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // Status 1001 turns the home loading indicator on, and any other status turns
                    // it off.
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
