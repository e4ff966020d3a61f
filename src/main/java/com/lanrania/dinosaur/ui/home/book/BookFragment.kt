/*
 * Builds the picture-book home tab, with two horizontal material lists, a four-column series grid
 * and an animated entry into graded reading. initView wires each RecyclerView to its lazily
 * created adapter and click handlers. initData starts one coroutine per view-model stream and then
 * asks the view model for the picture-book data. Each stream that emits a non-null list pushes it
 * into the matching adapter, and the loading channel toggles the home loading indicator through
 * EventDispatcher.
 */
package com.lanrania.dinosaur.ui.home.book

import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.adapter.CommonMaterialAdapter
import com.lanrania.dinosaur.adapter.FindTabAdapter
import com.lanrania.dinosaur.common.event.EventDispatcher
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.FragmentBookLayoutBinding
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

/**
 * 绘本 界面
 * @constructor Create empty Book fragment
 */
class BookFragment : MVVMBaseFragment<MaterialViewModel, FragmentBookLayoutBinding>() {

    /**
     * Recommend adapter
     * 精选适配器
     */
    private val recommendAdapter: CommonMaterialAdapter by lazy {
        // requireContext() runs on first access, so the adapter must first be touched while the
        // fragment is attached; initView and the collectors in setObserver are where that happens.
        CommonMaterialAdapter(requireContext())
    }

    /**
     * Find tab adapter
     * 系列 适配器
     */
    private val findTabAdapter: FindTabAdapter by lazy {
        FindTabAdapter(requireContext())
    }

    /**
     * 活动上新 适配器
     */
    private val findActivityAdapter: CommonMaterialAdapter by lazy {
        CommonMaterialAdapter(requireContext())
    }

    /**
     * Passing the fragment as owner scopes the view model to this fragment, not to its activity.
     */
    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this).get(MaterialViewModel::class.java)
    }

    override fun createViewBinding(): FragmentBookLayoutBinding {
        return FragmentBookLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        binding.apply {
            icRecommend.apply {
                tvIcon.text = "精选绘本 | 启蒙好帮手"
                // Each click reloads only the featured list for the picture-book navigate id; the
                // result comes back through bookRecommendList in setObserver.
                tvHyh.onWaitClick {
                    model.findRecommendList(NavigateEnum.PICTURE_BOOK.navigateId)
                }
            }
            icActivity.apply {
                tvIcon.text = "活动上新"
                tvHyh.onWaitClick {
                    // Reloads only the activity list; results arrive through findActivityList,
                    // which is collected in setObserver.
                    model.findActivityList(NavigateEnum.PICTURE_BOOK.navigateId)
                }
            }
            clAnnouncement.setOnClickListener {
                // Opens the series screen with an entity built inline rather than one taken from
                // findTabList.
                BookSeriesActivity.start(requireActivity(), FindTabEntity(50, 3, 9, "分级阅读", null))
                //友盟统计
                MobClickUtils.updateEvent(requireContext(),"click_grade_read_count");
            }
        }
        initRecommendAdapter()
        initFindTabAdapter()
        initFindActivityAdapter()
        startRotateAnimation()
    }


    /**
     * Start rotate animation
     * 启动旋转动画
     */
    private fun startRotateAnimation() {
        // 创建一个RotateAnimation对象来实现抖动效果
        val rotateAnimation =
            RotateAnimation(-2f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // The swing runs from -2 to +2 degrees around the view's centre. With REVERSE and
        // INFINITE, each pass takes 1000 ms and then plays backwards, so one full back-and-forth
        // swing takes 2 seconds.
        rotateAnimation.duration = 1000 // 设置动画持续时间，单位为毫秒
        rotateAnimation.repeatMode = Animation.REVERSE // 设置动画重复模式，这里设置为来回旋转
        rotateAnimation.repeatCount = Animation.INFINITE // 设置动画重复次数，这里设置为无限重复
        binding.clAnnouncement.startAnimation(rotateAnimation)

    }


    override fun initData() {
        // Collectors are started before the request so that the emissions it triggers have a
        // subscriber.
        setObserver()
        //获取绘本
        model.requestBook(NavigateEnum.PICTURE_BOOK.navigateId)
    }


    /**
     * 获取 设置精选adapter
     */
    private fun initRecommendAdapter() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.icRecommend.rc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Every item except adapter position 0 gets a 20 dp left inset. This leaves a gap
                // between neighbours but none before the first item. A view with no adapter
                // position reports -1 and so also gets the inset.
                val divider = DensityUtil.dp2px(requireContext(), 20f)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition != 0) {
                    outRect.set(divider, 0, 0, 0)
                }
            }
        })
        binding.icRecommend.rc.layoutManager = layoutManager
        recommendAdapter.setOnItemClickListener(object : CommonMaterialAdapter.OnItemClickListener{
            override fun onItemClick(data: CommonMaterialEntity) {
                // Non-VIP users log one extra event before the general click event, so every click
                // counts once in JXSP_click_count.
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(requireContext(), "JXSP_novip_click_count", data.title)
                }
                MobClickUtils.updateMaterialEvent(requireContext(), "JXSP_click_count", data.title)
                BookSeriesDetailsActivity.start(requireActivity(), data)
            }
        })
        binding.icRecommend.rc.adapter = recommendAdapter
    }

    /**
     * 活动上新
     */
    private fun initFindActivityAdapter() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.icActivity.rc.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Same spacing rule as the featured list: a 20 dp left gap for every item after
                // position 0.
                val divider = DensityUtil.dp2px(requireContext(), 20f)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition != 0) {
                    outRect.set(divider, 0, 0, 0)
                }
            }
        })
        binding.icActivity.rc.layoutManager = layoutManager
        findActivityAdapter.setOnItemClickListener(object : CommonMaterialAdapter.OnItemClickListener{
            override fun onItemClick(data: CommonMaterialEntity) {
                // Non-VIP clicks log HDSX_novip_click_count in addition to the HDSX_click_count
                // that every click logs.
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(requireContext(), "HDSX_novip_click_count", data.title)
                }
                MobClickUtils.updateMaterialEvent(requireContext(), "HDSX_click_count", data.title)
                BookSeriesDetailsActivity.start(requireActivity(), data)
            }
        })
        binding.icActivity.rc.adapter = findActivityAdapter
    }


    /**
     * 设置系列适配器
     */
    private fun initFindTabAdapter() {
        // With 4 spans, adapter positions 0 to 3 fill the first row.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rcSeries.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                val divider = DensityUtil.dp2px(requireContext(), 30f)
                val itemPosition = parent.getChildAdapterPosition(view)
                // Only rows after the first get a 30 dp top gap. For example, position 5 sits in
                // row two and is offset, while position 3 is not.
                if (itemPosition >= 4) {
                    outRect.set(0, divider, 0, 0)
                }
            }
        })
        binding.rcSeries.layoutManager = layoutManager
        findTabAdapter.setOnItemClickListener(object : FindTabAdapter.OnItemClickListener {
            override fun onItemClick(data: FindTabEntity) {
                // Series cells open the series screen with the tapped entity, and unlike the
                // material lists they log no statistics.
                BookSeriesActivity.start(requireActivity(), data)
            }
        })
        binding.rcSeries.adapter = findTabAdapter
    }

    private fun setObserver() {
        // Fragment.lifecycleScope is cancelled when the fragment is destroyed, so these collectors
        // outlive view recreation as long as the fragment itself lives.
        lifecycleScope.launch {
            launch {
                // collectLatest cancels an unfinished block when a newer list arrives, so only the
                // latest list is applied.
                model.bookRecommendList.filterNotNull().collectLatest {
                    recommendAdapter.setData(it)
                }
            }
            launch {
                model.findTabList.filterNotNull().collectLatest {
                    // 去掉第一个没有 webUrl 的条目
                    for (entity in it) {
                        // At most one entry is removed, the first one with a null webUrl. The list
                        // object received from the flow is changed in place before it reaches the
                        // adapter.
                        if (entity.webUrl == null) {
                            (it as MutableList).remove(entity)
                            // The break ends the for-each right after the removal, so the iterator
                            // never advances over the list it has just changed.
                            break
                        }
                    }
                    findTabAdapter.setData(it)
                }
            }
            launch {
                // Activity lists replace the adapter's data on every non-null emission, the same
                // way the featured list does.
                model.findActivityList.filterNotNull().collectLatest {
                    findActivityAdapter.setData(it)
                }
            }
            launch {
                // receiveAsFlow() leaves the channel open when this collector is cancelled, so a
                // fragment recreated over the retained view model still receives loadingData.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // 1001 表示加载中
                    if (it.status == 1001) {
                        // Only status 1001 shows the loading indicator; any other status value
                        // hides it.
                        EventDispatcher.notifyHomeLoading(true)
                    } else {
                        EventDispatcher.notifyHomeLoading(false)
                    }
                }
            }
        }
    }
}
