/*
 * Shows a grid of operation cards for one special and opens a full-screen viewer dialog for the
 * tapped card. The launch extras decide which list the view model loads, and loading, list and
 * collect results come back through flows collected in setObserver. The list fills the adapter,
 * and mCurrentPos, the index of the card being viewed, is shared by the grid click handler, the
 * viewer's buttons and the collect result handler. Every card display goes through
 * handlerCatCardDialog, which shows a VIP prompt instead of the viewer when the card is neither
 * free nor the user a VIP.
 */
package com.lanrania.dinosaur.ui.home.operation

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.github.chrisbanes.photoview.PhotoView
import com.gyf.immersionbar.ktx.immersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.CardDetailsAdapter
import com.lanrania.dinosaur.databinding.ActivityCardDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.UseVipMaterialDialog
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.MaterialCollectEntity
import com.lanrania.dinosaur.ext.checkFree
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.ext.setFree
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.permission.PermissionHelper
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.DownListener
import com.lanrania.dinosaur.utils.DownloadUtils
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.onWaitClick
import com.lanrania.lib_base.utils.DensityUtil

import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import unnamed.insertMediaPic

class OperationDetailsActivity :
        MVVMBaseActivity<MaterialViewModel, ActivityCardDetailsLayoutBinding>() {

    /**
     * Created on first use and shared by the grid and the viewer dialog, which looks up the
     * current card with getPosData(mCurrentPos).
     */
    private val cardDetailsAdapter: CardDetailsAdapter by lazy { CardDetailsAdapter(this) }
    /**
     * Loading indicator driven by the view model's loadingData channel in setObserver.
     */
    private val dialog by lazy { CustomLoadingDialog() }

    /**
     * Built once and reused for every card, so handlerCatCardDialog and handlerCollect rebind the
     * same views through customView rather than creating a new dialog each time. Cancelable is
     * off, so the close button is the way to dismiss it.
     */
    private val cardCatDialog by lazy {
        CustomDialog.build().setFullScreen(true).setAutoUnsafePlacePadding(false)
                .setCancelable(false)
                .setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_cat_card_layout) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        val imgSave = v.findViewById<ImageView>(R.id.imgSave)
                        val imgClose = v.findViewById<ImageView>(R.id.imgClose)
                        val imgCollect = v.findViewById<ImageView>(R.id.imgCollect)
                        val imgRetreat = v.findViewById<ImageView>(R.id.imgRetreat)
                        val imgAdvance = v.findViewById<ImageView>(R.id.imgAdvance)
                        // Asks for the permissions from PermissionHelper first and downloads only
                        // when they are granted, then adds the saved file to the media store with
                        // insertMediaPic. A download that succeeds but cannot be added to the
                        // media store still shows a failure toast.
                        imgSave.onWaitClick {
                            val permissionArray = PermissionHelper.getPermissionArray()
                            with(PermissionHelper) { this@OperationDetailsActivity.requestPermission(
                                    permissionArray
                            ) { isSuccess, _, _ ->
                                if(isSuccess){
                                    // A null position means no card has been chosen yet, so an
                                    // error toast is shown instead of a download.
                                    mCurrentPos?.let { pos ->
                                        val posData = cardDetailsAdapter.getPosData(pos)
                                        DownloadUtils.download(
                                                this@OperationDetailsActivity,
                                                posData, object : DownListener {
                                            override fun onEnd(isSuccess: Boolean, filePath: String) {
                                                if (isSuccess) {
                                                    val insertMediaPic = insertMediaPic(this@OperationDetailsActivity, filePath)
                                                    if (insertMediaPic) {
                                                        ToastUtils.showShort("下载操作卡成功，请到本地相册查看")
                                                    } else {
                                                        ToastUtils.showShort("下载操作卡失败，请重试")
                                                    }
                                                } else {
                                                    ToastUtils.showShort("下载操作卡失败")
                                                }
                                            }

                                            // A toast is shown for each progress callback, so
                                            // frequent updates replace one another quickly.
                                            override fun onProgress(progress: Int) {
                                                ToastUtils.showShort("下载操作卡进度:$progress")
                                            }

                                            override fun onHandlerStart() {
                                                ToastUtils.showShort("开始下载操作卡")
                                            }

                                        }
                                        )
                                    } ?: run {
                                        ToastUtils.showShort("获取操作卡数据异常")
                                    }
                                }
                            } }
                            // Counted on every tap, whatever the permission result or download
                            // outcome.
                            MobClickUtils.updateEvent(this@OperationDetailsActivity,"click_czk_down_count")
                        }
                        imgClose.setOnClickListener {
                            // Here dialog is the onBind parameter, the card viewer itself, not the
                            // loading dialog field of the activity.
                            dialog.hide()
                        }
                        imgCollect.setOnClickListener {
                            // Collecting needs a logged-in user, so guests are sent to one-key
                            // login and nothing is sent to the model.
                            if (UserInfoManger.loginInfo == null) {
                                OneKeyLoginActivity.start(this@OperationDetailsActivity)
                                ToastUtils.showShort("请先登录账号")
                                return@setOnClickListener
                            }
                            // Only the request is sent here; the icon and isCollect flag change
                            // later in handlerCollect, when materialCollect emits the result.
                            mCurrentPos?.let { pos ->
                                val posData = cardDetailsAdapter.getPosData(pos)
                                // isCollect is treated as 1 for collected and anything else as not
                                // collected, matching handlerCollect, which writes 1 or 0.
                                if (posData.isCollect == 1) {
                                    //已收藏--->要取消
                                    model.delUserCollect(
                                            posData.categoryId,
                                            posData.mid,
                                            posData.navigateId,
                                            posData.specialId,
                                            2
                                    )
                                } else {
                                    //没有收藏--->要收藏
                                    model.addUserCollect(
                                            posData.categoryId,
                                            posData.mid,
                                            posData.navigateId,
                                            posData.specialId,
                                            2
                                    )
                                }
                            }
                        }
                        // Steps back one card and redraws through handlerCatCardDialog; at index 0
                        // the tap does nothing.
                        imgRetreat.setOnClickListener {
                            mCurrentPos?.let { pos ->
                                if (pos > 0) {
                                    mCurrentPos = pos - 1
                                    handlerCatCardDialog()
                                }
                            }
                        }
                        // Steps forward one card; at the last index, getSize() - 1, the tap does
                        // nothing. With 5 cards, index 4 stays at 4.
                        imgAdvance.setOnClickListener {
                            mCurrentPos?.let { pos ->
                                if (pos < cardDetailsAdapter.getSize() - 1) {
                                    mCurrentPos = pos + 1
                                    handlerCatCardDialog()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * VIP prompt shown for paid cards. Declining it closes the whole activity, while accepting
     * opens the VIP page through handlerJumpVip.
     */
    private val useVipMaterialDialog by lazy {
        UseVipMaterialDialog().setFreeGoVipListener(object : UseVipMaterialDialog.FreeGoVipListener {
            override fun goToVip() {
                handlerJumpVip()
            }

            override fun cancel() {
                finish()
            }
        })
    }

    /**
     * Extra keys shared by the three launch helpers and initExtra; MATERIAL_TITLE and CATEGORY are
     * only set by the second start overload.
     */
    companion object {
        private const val DATA = "DATA"
        private const val CATEGORY = "CATEGORY"
        private const val MINE_FLAG = "MINE_FLAG"
        private const val MATERIAL_TITLE = "MATERIAL_TITLE"
        /**
         * Passes only the material, so no category or title reaches handlerJumpVip and the plain
         * VIP page is opened.
         */
        fun start(context: Activity, data: CommonMaterialEntity) {
            val intent = Intent(context, OperationDetailsActivity::class.java)
            intent.putExtra(DATA, data)
            context.startActivity(intent)
        }

        fun start(context: Activity, data: CommonMaterialEntity, category: CategoryEntity) {
            val intent = Intent(context, OperationDetailsActivity::class.java)
            intent.putExtra(DATA, data)
            intent.putExtra(CATEGORY, category)
            intent.putExtra(MATERIAL_TITLE, data.title)
            context.startActivity(intent)
        }

        /**
         * Launch path from the user's own records. MINE_FLAG makes initExtra read DATA as a
         * RoutePageEventEntity and later open the viewer on the card whose mid matches.
         */
        fun jumpMineToStart(context: Activity, data: RoutePageEventEntity) {
            val intent = Intent(context, OperationDetailsActivity::class.java)
            intent.putExtra(DATA, data)
            intent.putExtra(MINE_FLAG, true)
            context.startActivity(intent)
        }
    }

    override fun createViewModel() = ViewModelProvider(this).get(MaterialViewModel::class.java)

    override fun createViewBinding() =
            ActivityCardDetailsLayoutBinding.inflate(layoutInflater)


    override fun initView() {
        immersionBar()
        binding.imgBack.setOnClickListener { finish() }
        // The activity's binding is passed in explicitly, so initDetailsAdapter works only on the
        // layout it is given.
        initDetailsAdapter(binding)
    }

    private fun initDetailsAdapter(binding: ActivityCardDetailsLayoutBinding) {
        // Four cards per row; the item decoration below relies on this column count.
        val layoutManager = GridLayoutManager(this, 4)
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                // Spacing is 37dp in both directions, converted to pixels for the current screen
                // density.
                val verticalSpace = DensityUtil.dp2px(this@OperationDetailsActivity, 37f)
                val horizontalSpace = DensityUtil.dp2px(this@OperationDetailsActivity, 37f)
                val pos = parent.getChildAdapterPosition(view)
                // Positions 0 to 3 form the first row and get no top gap; from position 4 on, each
                // card gets a 37dp top gap. For example, position 5 sits in the second row and is
                // offset down. Every card gets a 37dp right gap.
                if (pos >= 4) {
                    outRect.set(0, verticalSpace, horizontalSpace, 0)
                } else {
                    outRect.set(0, 0, horizontalSpace, 0)
                }
            }

        })
        binding.rvContent.layoutManager = layoutManager
        cardDetailsAdapter.setOnItemClickListener(object : CardDetailsAdapter.OnItemClickListener {
            // Records the tapped index before drawing, because handlerCatCardDialog reads
            // mCurrentPos. Each tap also adds a browse history entry, even when the VIP prompt is
            // shown instead of the card.
            override fun onItemClick(data: CommonSpecialEntity, position: Int) {
                mCurrentPos = position
                handlerCatCardDialog()
                model.addUserBrowseHis(
                        data.categoryId,
                        data.mid,
                        data.navigateId,
                        data.specialId,
                        2
                )
            }

        })
        binding.rvContent.adapter = cardDetailsAdapter
    }

    override fun initData() {
        // Collectors are set up first, then initExtra starts the request whose results they
        // receive.
        setObserver()
        initExtra()
    }

    /**
     * Index into the adapter's current list, or null while no card is selected. Every dialog
     * action is skipped while it is null.
     */
    private var mCurrentPos: Int? = null
    private fun setObserver() {
        // Three child coroutines run under the activity's lifecycle scope and are cancelled with
        // it.
        lifecycleScope.launch {
            launch {
                model.bookSpecialList.filterNotNull().collectLatest {
                    cardDetailsAdapter.setData(it)
                    // mineMid is only set for launches from jumpMineToStart. The first card with
                    // the same mid becomes current and the viewer opens at once. If none matches,
                    // mCurrentPos stays as it was and handlerCatCardDialog shows nothing while it
                    // is null.
                    mineMid?.let { mid ->
                        for ((i, value) in it.withIndex()) {
                            if (mid == value.mid) {
                                mCurrentPos = i
                                break
                            }
                        }
                        handlerCatCardDialog()
                    }
                }
            }
            launch {
                //订阅加载状态
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    // Status 1001 shows the loading dialog; any other status hides it.
                    if (it.status == 1001) {
                        dialog.show()
                    } else {
                        dialog.hide()
                    }
                }
            }
            launch {
                //订阅收藏事件
                model.materialCollect.filterNotNull().collectLatest {
                    handlerCollect(it)
                }
            }
        }
    }

    private var currentCategory: CategoryEntity? = null
    private var materialTitle: String? = null
    /**
     * Opens the VIP page with category and title only when both came with the launch intent; if
     * either is missing, the page opens without arguments.
     */
    private fun handlerJumpVip() {
        currentCategory?.let {
            materialTitle?.let { title ->
                jumpVipAct(it, title)
            } ?:kotlin.run {
                jumpVipAct()
            }
        } ?: kotlin.run {
            jumpVipAct()
        }
    }

    private var mineMid: String? = null
    private fun initExtra() {
        // Launches from the user's records carry a RoutePageEventEntity whose ids are text, parsed
        // with toInt, which throws if any id is not numeric. Other launches carry a
        // CommonMaterialEntity whose ids are passed straight through.
        if (intent.getBooleanExtra(MINE_FLAG, false)) {
            val data =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                            DATA,
                            RoutePageEventEntity::class.java
                    )
                    else intent.getParcelableExtra<RoutePageEventEntity>(DATA)
            data?.let {
                mineMid = it.mid
                model.findSpecialBelongList(data.specialId.toInt(), data.categoryId.toInt(), data.navigateId.toInt())
            }
        } else {
            val data =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                            DATA,
                            CommonMaterialEntity::class.java
                    )
                    else intent.getParcelableExtra<CommonMaterialEntity>(DATA)
            data?.let {
                model.findSpecialBelongList(
                        it.specialId, it.categoryId, it.navigateId
                )
            }
        }

        // Category and title are read only when present, so both stay null for the other launch
        // paths.
        if (intent.hasExtra(CATEGORY)) {
            currentCategory =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                            CATEGORY,
                            CategoryEntity::class.java
                    )
                    else intent.getSerializableExtra(CATEGORY) as CategoryEntity
        }
        if(intent.hasExtra(MATERIAL_TITLE)){
            materialTitle = intent.getStringExtra(MATERIAL_TITLE)
        }
    }

    /**
     * Called for each materialCollect emission. A failed result shows a retry toast and leaves the
     * card's state alone.
     */
    internal fun handlerCollect(data: MaterialCollectEntity) {
        if (!data.success) {
            ToastUtils.showShort("处理失败，请重试")
            return
        }
        val imgCollect =
                cardCatDialog.customView.findViewById<ImageView>(R.id.imgCollect)
        mCurrentPos?.let { posit ->
            val posData = cardDetailsAdapter.getPosData(posit)
            // The result is applied only if it still belongs to the card being viewed. If the user
            // has moved to another card, the flag and icon are left untouched.
            if (posData.mid == data.mid) {
                if (data.collectEvent) {
                    posData.isCollect = 1
                    imgCollect.setImageResource(R.mipmap.icon_sc_success)
                } else {
                    posData.isCollect = 0
                    imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                }
            }
        }
    }

    /**
     * Marks the current card free with setFree and redraws it, so the check in
     * handlerCatCardDialog now passes; then it closes the VIP prompt if it is showing.
     */
    private fun handlerFree() {
        mCurrentPos?.let { posit ->
            val posData = cardDetailsAdapter.getPosData(posit)
            //现在就要执行免费操作了
            posData.setFree(true)
            handlerCatCardDialog()
            if (useVipMaterialDialog.instance?.isShow == true) {
                useVipMaterialDialog.instance?.dismiss()
            }
        }
    }

    /**
     * Single entry point for showing a card. It either swaps the viewer for the VIP prompt or
     * rebinds the viewer with the card's collect icon, cover image and page counter, then shows
     * it.
     */
    fun handlerCatCardDialog() {
        mCurrentPos?.let { posit ->
            val posData = cardDetailsAdapter.getPosData(posit)
            // A card can be viewed if it is free or the user is a VIP. Otherwise the viewer is
            // closed first, so the two dialogs are never on screen together.
            if (!posData.checkFree() && !UserInfoManger.checkVip()) {
                //不是免费素材,也不是Vip,弹出Vip弹窗
                if (cardCatDialog.isShow) {
                    cardCatDialog.dismiss()
                }
                if (!useVipMaterialDialog.instance.isShow) {
                    useVipMaterialDialog.show()
                }
            } else {
                val ivImage =
                        cardCatDialog.customView.findViewById<PhotoView>(R.id.ivImage)
                val imgCollect =
                        cardCatDialog.customView.findViewById<ImageView>(R.id.imgCollect)
                val tvPage =
                        cardCatDialog.customView.findViewById<TextView>(R.id.tvPage)
                if (posData.isCollect == 1) {
                    imgCollect.setImageResource(R.mipmap.icon_sc_success)
                } else {
                    imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                }
                cardCatDialog.customView.context.let {
                    ImageLoadManger.loadImageView(
                            it,
                            posData.coverImageUrl,
                            ivImage
                    )
                }
                // The page counter is one-based. For example, index 0 of 12 cards shows "1/12".
                tvPage.text = "${posit + 1}/${cardDetailsAdapter.getData().size}"
                cardCatDialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the user comes back as a VIP with the prompt still open, the current card now
        // passes the check in handlerCatCardDialog and is shown, and the prompt is then dismissed.
        if (UserInfoManger.checkVip() && useVipMaterialDialog.instance.isShow) {
            //成为Vip后刷新弹窗
            val pos = mCurrentPos
            if (pos != null) {
                cardDetailsAdapter.getPosData(pos)
                handlerCatCardDialog()
                val instance = useVipMaterialDialog.instance
                if (instance.isShow) {
                    instance.dismiss()
                }
            }

        }
    }


}
