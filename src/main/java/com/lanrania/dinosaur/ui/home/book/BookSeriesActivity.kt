/*
 * Shows a horizontal list of book-series materials for one category tab, which is passed in as a
 * FindTabEntity by start(). initView sets up the window, the back button and the RecyclerView.
 * initData first starts collectors on the view model's series list and loading-state stream, then
 * reads the extra and asks the model for that category's list. Results fill the adapter, and
 * loading states show or hide a lazily created dialog. Opening the screen also logs analytics
 * events keyed by the tab title and records the matching CategoryEntity.
 */
package com.lanrania.dinosaur.ui.home.book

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
import com.lanrania.dinosaur.adapter.CommonMaterialAdapter
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivitySeriesDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The base class supplies getModel() and getBinding() from the two create methods below, and calls
 * initView and initData.
 */
class BookSeriesActivity : MVVMBaseActivity<MaterialViewModel, ActivitySeriesDetailsLayoutBinding>() {

    /**
     * Lazy so the adapter is created only on first use in initSeriesAdapter, after the activity
     * exists; later list results reuse the same instance.
     */
    private val seriesAdapter: CommonMaterialAdapter by lazy {
        CommonMaterialAdapter(this)
    }

    /**
     * Set by handlerUploadMoreEvent from the tab title; it stays null if there was no extra or the
     * title matched no known category.
     */
    private var currentCategory: CategoryEntity? = null

    override fun createViewModel(): MaterialViewModel {
        return MaterialViewModel()
    }

    override fun createViewBinding(): ActivitySeriesDetailsLayoutBinding {
        return ActivitySeriesDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getBinding().imgBack.setOnClickListener {
            finish()
        }
        initSeriesAdapter()
    }

    private fun initSeriesAdapter() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Adds a 20dp left gap to every item except position 0. The three items at positions 0, 1
        // and 2 therefore sit flush, then gap, item, gap, item, so the list starts at the edge and
        // the gaps fall only between items.
        getBinding().recycler.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val padding = DensityUtil.dp2px(this@BookSeriesActivity, 20f)
                // 第一个条目左侧不留间距
                if(parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(padding, 0, 0, 0)
                }
            }

        })
        getBinding().recycler.layoutManager = layoutManager
        // A tap opens the details screen for the tapped item's CommonMaterialEntity.
        seriesAdapter.setOnItemClickListener(object: CommonMaterialAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonMaterialEntity) {
                BookSeriesDetailsActivity.start(this@BookSeriesActivity, data)
            }
        })
        getBinding().recycler.adapter = seriesAdapter
    }

    override fun initData() {
        // The collectors are set up before initExtra triggers the request.
        setObserver()
        initExtra()
    }

    private fun setObserver() {
        // Both collectors live in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            launch {
                // Null values are dropped. collectLatest cancels any handling still running for an
                // older list when a newer one arrives.
                getModel().findSpecialList.filterNotNull().collectLatest {
                    seriesAdapter.setData(it)
                }
            }

            launch {
                // consumeAsFlow can be collected only once, and this is the single collector of
                // loadingData. Any status other than the start code hides the dialog.
                getModel().loadingData.consumeAsFlow().filterNotNull().collectLatest {
                    // 1001 表示开始加载
                    if (it.status == 1001) {
                        dialog.show()
                    } else {
                        dialog.hide()
                    }
                }
            }
        }
    }

    private fun initExtra() {
        // From API 33 the typed overload is used, and below that the older generic call. If there
        // is no extra, data is null and nothing is shown or requested.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(DATA, FindTabEntity::class.java)
        } else {
            intent.getParcelableExtra<FindTabEntity>(DATA)
        }
        data?.let {
            getBinding().tvIcon.text = it.title
            getBinding().imgIp.setImageResource(R.mipmap.icon_series_book_ip)
            // The category and navigation ids from the extra select which series list the model
            // loads into findSpecialList.
            getModel().findSpecialList(it.categoryId, it.navigateId)
            handlerUploadMoreEvent(it.title)
        }
    }

    //统计分类点击并记录当前分类
    private fun handlerUploadMoreEvent(title: String) {
        currentCategory = when (title) {
            "传统国学" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "CTGX_novip_click_count",
                        title)
                }
                MobClickUtils.updateMaterialEvent(this,"CTGX_click_count", title)
                CategoryEntity.CTGX
            }

            "健康生活" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "JKSH_novip_click_count",
                        title)
                }
                MobClickUtils.updateMaterialEvent(this,"JKSH_click_count", title)
                CategoryEntity.JKSH
            }

            "人际关系" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "RJGX_novip_click_count",
                        title)
                }
                MobClickUtils.updateMaterialEvent(this,"RJGX_click_count", title)
                CategoryEntity.RJGX
            }

            "性格养成" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "XGYC_novip_click_count",
                        title)
                }
                MobClickUtils.updateMaterialEvent(this,"XGYC_click_count", title)
                CategoryEntity.XGYC
            }

            "社会品格" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "SHPG_novip_click_count",
                        title)
                }
                MobClickUtils.updateMaterialEvent(this,"SHPG_click_count", title)
                CategoryEntity.SHPG
            }

            "科学数据" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "KXSX_novip_click_count", title)
                }
                MobClickUtils.updateMaterialEvent(this,"KXSX_click_count", title)
                CategoryEntity.KXJX
            }

            "系列绘本" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "XLHB_novip_click_count",
                        title)
                }
                MobClickUtils.updateMaterialEvent(this,"XLHB_click_count", title)
                CategoryEntity.XLHB
            }

            "英文绘本" -> {
                if(UserInfoManger.checkVip().not()) {
                    MobClickUtils.updateMaterialEvent(this, "YWHB_novip_click_count", title)
                }
                MobClickUtils.updateMaterialEvent(this,"YWHB_click_count", title)
                CategoryEntity.YWHB
            }

            else -> null
        }
    }

    companion object {

        private const val DATA = "DATA"

        /**
         * Callers must pass a FindTabEntity, which initExtra reads back under the same DATA key.
         */
        fun start(context: Activity, data: FindTabEntity) {
            val intent = Intent(context, BookSeriesActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    /**
     * Created on the first loading status that arrives. The same instance is then shown and hidden
     * for every later status.
     */
    private val dialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog()
    }

}
