/*
 * Shows one book series: it reads a CommonMaterialEntity from the launching intent, asks
 * MaterialViewModel for the series list, then asks for the detail of the list's first book. Three
 * coroutines started in setObserver carry the flow of data: the list fills the grid and triggers
 * the detail request; the detail fills the header, is kept in currentBookDetail and is logged as
 * browse history; loading events show or hide a dialog. Header clicks read currentBookDetail and
 * grid clicks read the tapped item. Both log analytics events and open BookDetailsActivity.
 * initData starts the observers before it sends the first request.
 */
package com.lanrania.dinosaur.ui.home.book

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.adapter.BookSeriesDetailsAdapter
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityBookSeriesDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.entity.BookDetailEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.utils.DensityUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull

class BookSeriesDetailsActivity :
    MVVMBaseActivity<MaterialViewModel, ActivityBookSeriesDetailsLayoutBinding>() {
    companion object {
        private const val DATA = "DATA"

        /**
         * Puts the entity under the DATA key, and initExtra reads it back from there. The entity
         * must be Parcelable for putExtra to accept it.
         */
        fun start(context: Activity, data: CommonMaterialEntity) {
            val intent = Intent(context, BookSeriesDetailsActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until bookDetailList emits. Until then, every header button shows the empty-data
     * toast instead of navigating.
     */
    private var currentBookDetail: BookDetailEntity? = null
    override fun createViewModel(): MaterialViewModel =
        ViewModelProvider(this).get(MaterialViewModel::class.java)

    override fun createViewBinding(): ActivityBookSeriesDetailsLayoutBinding =
        ActivityBookSeriesDetailsLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        immersionBar()
        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.apply {
            imgBack.setOnClickListener {
                finish()
            }

            clContent.setOnClickListener {
                jumpBookDetailInfo()
            }
            ivTryRead.setOnClickListener {
                jumpBookDetailInfo()
            }
            // Non-VIP users go to the VIP page. VIP users open the book in the same way as the
            // other header buttons.
            ivGoVip.setOnClickListener {
                if (UserInfoManger.checkVip()) {
                    jumpBookDetailInfo()
                } else {
                    this@BookSeriesDetailsActivity.jumpVipAct()
                }
            }
            ivGoVip02.setOnClickListener {
                jumpBookDetailInfo()
            }


            // Passes the binding explicitly because inside apply `this` is the binding, not the
            // activity.
            initBookSeriesDetailsAdapter(this)

        }
    }

    override fun initData() {
        // The observers must start before initExtra issues the request whose results they consume.
        setObserver()

        initExtra()
    }

    private fun setObserver() {

        lifecycleScope.launch {
            launch {
                // filterNotNull skips null list values. collectLatest cancels an unfinished block
                // when a newer list arrives.
                model.bookSpecialList.filterNotNull().collectLatest {
                    // Shows the list size in the title, so a list of 5 books shows 5.
                    binding.tvSeriesTitle.text = "精选合集（${it.size}本）"
                    bookSeriesDetailsAdapter.setData(it)
                    // Only the first book's detail is requested. An empty list leaves the header
                    // unchanged and currentBookDetail as it was.
                    val itemData = it.firstOrNull() ?: return@collectLatest
                    model.findSpecialBelongDetail(
                        specialId = itemData.specialId,
                        mid = itemData.mid,
                        categoryId = itemData.categoryId,
                        navigateId = itemData.navigateId
                    )
                }
            }

            launch {
                model.bookDetailList.filterNotNull().collectLatest {
                    // Stored before the UI update so the header clicks use this detail. The browse
                    // history entry that follows is sent with type 2 for each emitted detail.
                    currentBookDetail = it
                    handlerBookInfo(it)
                    //添加用户浏览历史
                    model.addUserBrowseHis(
                        categoryId = it.categoryId,
                        mid = it.mid,
                        navigateId = it.navigateId,
                        specialId = it.specialId,
                        type = 2
                    )
                }
            }

            launch {
                // Status 1001 shows the loading dialog, and any other status hides it.
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a
                // page recreated over the retained view model still receives loadingData.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    if (it.status == 1001) {
                        loadingDialog.show()
                    } else {
                        loadingDialog.hide()
                    }
                }
            }
        }

    }

    /**
     * Uses the latest detail from bookDetailList, which is the first book of the series, not any
     * grid selection.
     */
    private fun jumpBookDetailInfo() {
        currentBookDetail?.let {
            // Non-VIP clicks send an extra non-VIP event. The general click event is sent for
            // every click.
            if (!UserInfoManger.checkVip()) {
                MobClickUtils.updateMaterialEvent(
                    this@BookSeriesDetailsActivity,
                    "HDSX_novip_click_count",
                    it.specialPackBook.title
                )
            }
            MobClickUtils.updateMaterialEvent(
                this@BookSeriesDetailsActivity,
                "HDSX_click_count",
                it.specialPackBook.title
            )

            // The numeric ids are converted to strings for the route entity, while mid is passed
            // unchanged.
            val item = RoutePageEventEntity().apply {
                this.categoryId = it.categoryId.toString()
                this.navigateId = it.navigateId.toString()
                this.specialId = it.specialId.toString()
                this.mid = it.mid
            }
            BookDetailsActivity.jumpMineToStart(this, item, false)
        } ?: run {
            // Runs only when no detail has arrived yet, for example when the intent had no extra.
            ToastUtils.showShort("数据为空，请稍后重试")
        }
    }

    /**
     * Fills the header from specialPackBook and recomputes every toggled view on each call, so a
     * later detail fully replaces the earlier state.
     */
    private fun handlerBookInfo(data: BookDetailEntity) {
        binding.apply {
            tvMaterialName.text = data.specialPackBook.title
            tvName.text = data.specialPackBook.title
            tvIntroDesc.text = data.specialPackBook.intro
            ImageLoadManger.loadImageView(this@BookSeriesDetailsActivity, data.specialPackBook.imgUrl, ivImage)
            // Only isCollect == 1 shows the collected label. Any other value shows the uncollected
            // one.
            if (data.specialPackBook.isCollect == 1) {
                tvCollect.visible()
                tvUnCollect.invisible()
            } else {
                tvCollect.invisible()
                tvUnCollect.visible()
            }

            //是否免费
            if (data.specialPackBook.isFree == 0) {
                // isFree == 0 hides the badge. Any other value, for example 1 or 2, shows it.
                imgVipSf.invisible()
            } else {
                imgVipSf.visible()
            }

            // Example: a non-VIP user with isFree = 0 sees the try-read and VIP buttons. A VIP
            // user, or any user with isFree = 1, sees only ivGoVip02. This check uses != 1, while
            // the badge check above uses == 0.
            if (!UserInfoManger.checkVip() && data.specialPackBook.isFree != 1) {
                ivTryRead.visible()
                ivGoVip.visible()
                ivGoVip02.invisible()
            } else {
                ivTryRead.invisible()
                ivGoVip.invisible()
                ivGoVip02.visible()
            }
        }
    }

    /**
     * Created lazily on the first loading event, and the same instance is reused for every later
     * show and hide.
     */
    private val loadingDialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog()
    }

    /**
     * Lazy, so setObserver's setData and this setup share one instance.
     */
    private val bookSeriesDetailsAdapter: BookSeriesDetailsAdapter by lazy {
        BookSeriesDetailsAdapter(this@BookSeriesDetailsActivity)
    }

    private fun initBookSeriesDetailsAdapter(binding: ActivityBookSeriesDetailsLayoutBinding) {
        // Uses three columns, which matches the position >= 3 test in the decoration below.
        val layoutManager: GridLayoutManager = GridLayoutManager(this, 3)

        binding.rcSeries.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // Converts 12 dp to pixels each time an offset is requested.
                val spacing = DensityUtil.dp2px(this@BookSeriesDetailsActivity, 12f)
                // Positions 0 to 2 form the first row. Position 4, for example, is in the second
                // row and gets 12 dp on top. NO_POSITION (-1) gets no offset.
                val position: Int = parent.getChildAdapterPosition(view)
                // Top spacing for every row after the first
                if (position >= 3) {
                    outRect.set(0, spacing, 0, 0)
                }
            }
        })

        binding.rcSeries.layoutManager = layoutManager

        bookSeriesDetailsAdapter.setOnItemClickListener(object :
            BookSeriesDetailsAdapter.OnItemClickListener {
            // Follows the same analytics and navigation steps as jumpBookDetailInfo, but uses the
            // tapped item's own ids and title.
            override fun onItemClick(data: CommonSpecialEntity) {
                if (!UserInfoManger.checkVip()) {
                    MobClickUtils.updateMaterialEvent(
                        this@BookSeriesDetailsActivity,
                        "HDSX_novip_click_count",
                        data.title
                    )
                }
                MobClickUtils.updateMaterialEvent(
                    this@BookSeriesDetailsActivity,
                    "HDSX_click_count",
                    data.title
                )

                val item = RoutePageEventEntity().apply {
                    this.categoryId = data.categoryId.toString()
                    this.navigateId = data.navigateId.toString()
                    this.specialId = data.specialId.toString()
                    this.mid = data.mid
                }
                BookDetailsActivity.jumpMineToStart(this@BookSeriesDetailsActivity, item, false)
            }
        })

        // The adapter is attached after its listener is set, so no item is shown without a click
        // handler.
        binding.rcSeries.adapter = bookSeriesDetailsAdapter
    }

    private fun initExtra() {
        // API 33 and later use the typed getParcelableExtra overload. Older versions use the
        // generic form.
        val itemData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                DATA,
                CommonMaterialEntity::class.java
            )
        } else {
            intent.getParcelableExtra<CommonMaterialEntity>(DATA)
        }
        // With no extra, nothing is requested, so the grid stays empty and the header buttons only
        // show the toast.
        itemData?.let {
            model.findSpecialBelongList(
                specialId = it.specialId,
                categoryId = it.categoryId,
                navigateId = it.navigateId
            )
        }
    }

}
