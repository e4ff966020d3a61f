/*
 * Shows one series of video materials in a horizontal list, chosen by the FindTabEntity passed to
 * start, and opens the detail screen when an item is tapped. initView builds the list and its
 * click handler. initData registers the view model collectors and then reads the extra, which
 * requests the series and picks currentCategory from the title. List data fills the adapter,
 * loading states toggle one shared dialog, and the chosen category travels with each click to the
 * detail screen.
 */
package com.lanrania.dinosaur.ui.home.video

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.VideoMaterialAdapter
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityVideoSeriesLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class VideoSeriesActivity : MVVMBaseActivity<MaterialViewModel, ActivityVideoSeriesLayoutBinding>() {

    private val seriesAdapter by lazy { VideoMaterialAdapter(this) }
    private val dialog by lazy { CustomLoadingDialog() }
    /**
     * Set only by handlerUploadMoreEvent from the tab title; it stays null for unmatched titles or
     * a missing extra, and then clicks open the detail screen without a category.
     */
    private var currentCategory: CategoryEntity? = null

    companion object {
        private const val DATA = "DATA"

        /**
         * The entity goes in as a Parcelable extra under DATA, the same key initExtra uses to read
         * it back.
         */
        fun start(context: Activity, data: FindTabEntity) {
            val intent = Intent(context, VideoSeriesActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): MaterialViewModel {
        return MaterialViewModel()
    }

    override fun createViewBinding(): ActivityVideoSeriesLayoutBinding {
        return ActivityVideoSeriesLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        // Keeps the display awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.imgBack.setOnClickListener { finish() }
        initSeriesAdapter(binding)
    }

    private fun initSeriesAdapter(binding: ActivityVideoSeriesLayoutBinding) {
        val linearLayoutManager = LinearLayoutManager(this@VideoSeriesActivity, RecyclerView.HORIZONTAL, false)
        binding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spacing = DensityUtil.dp2px(this@VideoSeriesActivity,20f)
                // Only items after the first get a left inset, so the 20dp gap sits between items
                // and never before the first one.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(spacing, 0, 0, 0)
                }
            }
        })
        binding.recycler.layoutManager = linearLayoutManager
        seriesAdapter.setOnItemClickListener(object : VideoMaterialAdapter.OnItemClickListener  {
            override fun onItemClick(data: CommonMaterialEntity) {
                // The category-taking overload is used only when a known title set
                // currentCategory; otherwise the plain overload is called.
                currentCategory?.let {
                    VideoDetailsActivity.start(this@VideoSeriesActivity, data, it)
                } ?: run {
                    VideoDetailsActivity.start(this@VideoSeriesActivity, data)
                }
            }
        })
        binding.recycler.adapter = seriesAdapter
    }

    override fun initData() {
        // Collectors are registered before initExtra issues the request that feeds them.
        setObserver()
        initExtra()
    }


    /**
     * Both collectors run as children of lifecycleScope, so they are cancelled together when the
     * activity is destroyed.
     */
    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                //系列
                model.findSpecialList
                    .filterNotNull()
                    .collectLatest { data ->
                        seriesAdapter.setData(data)
                    }
            }
            launch {
                // A channel turned into a flow this way can be collected only once; a second
                // collector on the same loadingData would fail.
                model.loadingData.consumeAsFlow()
                    .filterNotNull()
                    .collectLatest {
                        // 1001 means loading is in progress
                        if (it.status == 1001) {
                            // The same lazily created dialog instance is shown and hidden for
                            // every status change.
                            dialog.show()
                        } else {
                            dialog.hide()
                        }
                    }
            }
        }
    }

    private fun initExtra() {
        // From API 33 the typed overload is used; older versions fall back to the untyped call and
        // its inferred type.
        val findTabEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DATA, FindTabEntity::class.java)
        } else {
            intent.getParcelableExtra(DATA)
        }
        // With no extra, nothing is requested and the list stays empty.
        findTabEntity?.apply {
            binding.tvIcon.text = title
            binding.imgIp.setImageResource(R.mipmap.icon_series_video_ip)
            // Results come back through findSpecialList, which the collector in setObserver passes
            // to the adapter.
            model.findSpecialList(categoryId,navigateId)
            handlerUploadMoreEvent(title)
        }
    }

    private fun handlerUploadMoreEvent(title: String) {
        // Each of the four known titles logs its click-count event and, only when checkVip returns
        // false, a non-VIP event first, then yields its matching category. Any other title logs
        // nothing and yields null.
        currentCategory = when (title) {
            "科普视频" -> {
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(this, "KPSP_novip_click_count",title)
                }
                MobClickUtils.updateMaterialEvent(this, "KPSP_click_count",title)
                CategoryEntity.KPSP
            }
            "动画视频" -> {
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(this, "DHSP_novip_click_count",title)
                }
                MobClickUtils.updateMaterialEvent(this, "DHSP_click_count",title)
                CategoryEntity.DHSP
            }
            "律动视频" -> {
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(this, "LDSP_novip_click_count",title)
                }
                MobClickUtils.updateMaterialEvent(this, "LDSP_click_count",title)
                CategoryEntity.LDSP
            }
            "主题视频" -> {
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(this, "ZTSP_novip_click_count",title)
                }
                MobClickUtils.updateMaterialEvent(this, "ZTSP_click_count",title)
                CategoryEntity.ZTSP
            }
            else -> {
                null
            }
        }
    }
}
