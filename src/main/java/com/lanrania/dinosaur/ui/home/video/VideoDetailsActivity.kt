/*
 * Plays one video from a themed pack and lets the user move through the other videos of the same
 * theme. initExtra reads the launch intent and calls findSpecialBelongList. The list that comes
 * back fills currentSpecialList and builds the episode dialog, and the chosen entry goes to
 * findSpecialBelongDetail. Each detail sets currentDetail and the collect icon, asks for the video
 * URL and records browse history; the URL then sets up the player, and handlerPlay either starts
 * playback or shows the VIP dialog. mSelectCurrentPos and currentSpecialList are shared by the
 * list collector, the dialogs and the next/select handlers.
 */
package com.lanrania.dinosaur.ui.home.video

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityVideoDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.PlayCompleteDialog
import com.lanrania.dinosaur.dialog.SelectedWorkDialog
import com.lanrania.dinosaur.dialog.UseVipMaterialDialog
import com.lanrania.dinosaur.entity.BookDetailEntity
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.MaterialCollectEntity
import com.lanrania.dinosaur.ext.checkFree
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.ext.setFree
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.PrivacyActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.AESUtil
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

//视频详情页
class VideoDetailsActivity :
    MVVMBaseActivity<MaterialViewModel, ActivityVideoDetailsLayoutBinding>() {

    /**
     * Three launchers share one DATA key. MINE_FLAG tells initExtra which parcelable type DATA
     * holds: CommonMaterialEntity when false, RoutePageEventEntity when true.
     */
    companion object {
        private const val DATA = "DATA"
        private const val MINE_FLAG = "MINE_FLAG"
        private const val CATEGORY = "CATEGORY"
        private const val MATERIAL_TITLE = "MATERIAL_TITLE"
        fun start(context: Activity,data: CommonMaterialEntity){
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra(DATA,data)
            intent.putExtra(MINE_FLAG,false)
            context.startActivity(intent)
        }

        /**
         * Also passes the category and the title, which handlerJumpVip uses to open the VIP page
         * for that category; the other launchers leave both unset, so the no-argument jumpVipAct
         * is used.
         */
        fun start(context: Activity,data: CommonMaterialEntity,category: CategoryEntity){
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra(DATA,data)
            intent.putExtra(MINE_FLAG,false)
            intent.putExtra(CATEGORY,category)
            intent.putExtra(MATERIAL_TITLE,data.title)
            context.startActivity(intent)
        }

        /**
         * The event's mid is kept in mineMid so the list collector can preselect the matching
         * entry instead of the first one.
         */
        fun jumpMineToStart(context: Activity,data: RoutePageEventEntity){
            val intent = Intent(context, VideoDetailsActivity::class.java)
            intent.putExtra(DATA,data)
            intent.putExtra(MINE_FLAG,true)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): MaterialViewModel =
        ViewModelProvider(this)[MaterialViewModel::class.java]

    /**
     * Set only on the MINE_FLAG path; stays null otherwise, and mSelectCurrentPos then stays 0.
     */
    var mineMid: String? = null

    /**
     * Index into currentSpecialList of the entry now shown. handlerPosVideo and
     * requestVideoDetails index the list with it directly, so it must stay below the list size.
     */
    var mSelectCurrentPos = 0

    //当前卡包详情
    var currentDetail: BookDetailEntity? = null

    //选集对话框
    var selectedWorkDialog: SelectedWorkDialog? = null

    //当前主题列表
    val currentSpecialList: MutableList<CommonSpecialEntity> = mutableListOf()

    //加载弹框
    val dialog: CustomLoadingDialog by lazy { CustomLoadingDialog() }

    //播放完成对话框
    private val playCompleteDialog: PlayCompleteDialog by lazy {
        // Each dialog button maps to a handler here: replay the current video, open the episode
        // picker, or move to the next entry.
        PlayCompleteDialog().setPlayCompleteListener(object :
            PlayCompleteDialog.PlayCompleteListener {
            override fun reset() {
                handlerReset()
            }

            override fun xj() {
                handlerXj()
            }

            override fun next() {
                handlerNext()
            }
        })
    }

    //当前素材分类
    private var currentCategory: CategoryEntity? = null

    //传递过来的素材标题
    private var materialTitle: String? = null

    //使用会员素材弹框
    private val useVipMaterialDialog: UseVipMaterialDialog by lazy {
        // Cancelling the VIP offer closes this whole screen rather than just the dialog.
        UseVipMaterialDialog().setFreeGoVipListener(object : UseVipMaterialDialog.FreeGoVipListener {
            override fun goToVip() {
                handlerJumpVip()
            }

            override fun cancel() {
                finish()
            }

        })
    }


    override fun createViewBinding(): ActivityVideoDetailsLayoutBinding =
        ActivityVideoDetailsLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        //添加沉浸式栏
        immersionBar()
        //添加常亮显示 不黑屏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.imgBack.setOnClickListener {
            finish()
        }
        //投屏
        binding.imgTp.setOnClickListener {
            PrivacyActivity.start(this, PrivacyUrlType.TOU_PING_PRIVACY)
        }
        binding.imgCollect.setOnClickListener {
            //收藏
            if (UserInfoManger.loginInfo == null) {
                OneKeyLoginActivity.start(this)
                ToastUtils.showShort("请先登录账号")
                return@setOnClickListener
            }
            // Nothing happens until a detail has loaded. The current isCollect flag picks delete
            // or add, with the same ids and type 2 as the browse-history call. The icon is not
            // changed here; it waits for the materialCollect result in handlerCollect.
            currentDetail?.let { detail ->
                if (detail.specialPackVideo.isCollect == 1) {
                    //取消收藏
                    model.delUserCollect(
                        detail.categoryId, detail.mid, detail.navigateId, detail.specialId,
                        type = 2
                    )
                } else {
                    //收藏
                    model.addUserCollect(
                        detail.categoryId, detail.mid, detail.navigateId, detail.specialId,
                        type = 2
                    )
                }
            }
        }
        //选集
        binding.imgXj.setOnClickListener {
            handlerXj()
            MobClickUtils.updateEvent(this,"click_xj_count")
        }
        binding.videoPlayer.setGSYStateUiListener {
            //6: 播放完成
            if (it == 6) {
                // The isShow check keeps a repeated completion state from opening the dialog a
                // second time.
                playCompleteDialog.getInstance().takeIf { completeDialog ->
                    !completeDialog.isShow
                }?.show()

            }
        }
        initVideoView(binding)
    }

    /**
     * Hides the player's own title and back button; imgBack in the layout handles leaving the
     * screen.
     */
    private fun initVideoView(binding: ActivityVideoDetailsLayoutBinding) {
        binding.videoPlayer.titleTextView.visibility = View.GONE
        binding.videoPlayer.backButton.visibility = View.GONE
        binding.videoPlayer.isNeedOrientationUtils = false
    }


    /**
     * Collectors are started before initExtra makes the first request.
     */
    override fun initData() {
        setObserver()
        initExtra()
    }

    private fun setObserver() {
        // Each child coroutine collects one model flow. All of them run in lifecycleScope, so they
        // are cancelled when the activity is destroyed.
        lifecycleScope.launch {
            //同专题下 卡包列表
            launch {
                // Example: the list has three entries and mineMid equals entry 1's mid, so
                // mSelectCurrentPos becomes 1 and requestVideoDetails(1) runs. With no match, or
                // no mineMid, it stays at its current value.
                model.bookSpecialList.filterNotNull().collectLatest {
                    currentSpecialList.addAll(it)
                    mineMid?.let { mMid ->
                        for ((index, entity) in currentSpecialList.withIndex()) {
                            if (mMid == entity.mid) {
                                mSelectCurrentPos = index
                                break
                            }
                        }
                    }
                    //初始化选集数据
                    if (selectedWorkDialog == null) {
                        // The dialog is built only on the first emission; later emissions still
                        // add to currentSpecialList but do not rebuild it.
                        selectedWorkDialog =
                            SelectedWorkDialog(this@VideoDetailsActivity).setData(currentSpecialList)
                                .setCurrentPos(mSelectCurrentPos)
                                .setClickListener(object : SelectedWorkDialog.Listener {
                                    override fun click(position: Int, data: CommonSpecialEntity) {
                                        handlerPosVideo(position)
                                    }
                                })
                    }
                    // Details are requested only once the list has items, because
                    // requestVideoDetails indexes into it.
                    if (currentSpecialList.isNotEmpty()) {
                        requestVideoDetails(mSelectCurrentPos)
                    }
                }
            }
            //收藏/取消收藏 回调
            launch {
                model.materialCollect.filterNotNull().collectLatest {
                    handlerCollect(it)
                }
            }
            //卡包对应详情
            launch {
                // Every detail, whether first load, selection or next, passes through here. That
                // makes currentDetail the single source for collecting, playing and VIP checks.
                model.bookDetailList.filterNotNull().collectLatest {
                    currentDetail = it
                    if (it.specialPackVideo.isCollect == 1) {
                        binding.imgCollect.setImageResource(R.mipmap.icon_sc_success)
                    } else {
                        binding.imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                    }
                    // Triggers a videoDetailList emission, which the URL collector below turns
                    // into playback.
                    model.getVideoUrl(it.mid)
                    //添加用户历史记录
                    model.addUserBrowseHis(
                        it.categoryId,
                        it.mid,
                        it.navigateId,
                        it.specialId,
                        type = 2
                    )

                }
            }
            //获取视频URL
            launch {
                model.videoDetailList.filterNotNull().collectLatest {
                    // Only the first src of the first sources group is used. It is decrypted with
                    // AESUtil and passed with caching on and an empty title.
                    binding.videoPlayer.setUp(
                        AESUtil.decrypt(it.sourcesData[0].sources[0].src),
                        true, ""
                    )
                    // Runs after setUp so that, for a non-free video and a non-VIP user, the
                    // freshly set up player is paused and the VIP dialog opens.
                    handlerPlay()
                }
            }
            //全局加载弹框
            launch {
                // receiveAsFlow shows loadingData is a channel, so each loading event is consumed
                // once. Status 1001 shows the dialog and any other status hides it.
                model.loadingData.receiveAsFlow().filterNotNull().collectLatest {
                    if (it.status == 1001) {
                        dialog.show()
                    } else {
                        dialog.hide()
                    }
                }
            }
        }
    }

    /**
     * Category-specific VIP navigation needs both the category and the title; if either is
     * missing, the no-argument jumpVipAct is used.
     */
    internal fun handlerJumpVip() {
        currentCategory?.let { category ->
            materialTitle?.let { title ->
                jumpVipAct(category, title)
            } ?: kotlin.run {
                jumpVipAct()
            }
        } ?: kotlin.run {
            jumpVipAct()
        }
    }

    @Suppress("DEPRECATION")
    private fun initExtra() {
        if (!intent.getBooleanExtra(MINE_FLAG, false)) {
            //非我的页面请求
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From TIRAMISU on, the typed getParcelableExtra overload is used; older versions
                // fall back to the deprecated one, hence the suppression.
                intent.getParcelableExtra(DATA, CommonMaterialEntity::class.java)
            } else {
                intent.getParcelableExtra<CommonMaterialEntity>(DATA)
            }
            data?.let { entity ->
                model.findSpecialBelongList(
                    entity.specialId,
                    entity.categoryId,
                    entity.navigateId
                )
            }
        } else {
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, RoutePageEventEntity::class.java)
            } else {
                intent.getParcelableExtra<RoutePageEventEntity>(DATA)
            }
            data?.let { entity ->
                mineMid = entity.mid
                // The route event carries ids as strings. toInt throws NumberFormatException if
                // one is not numeric.
                model.findSpecialBelongList(
                    entity.specialId.toInt(),
                    entity.categoryId.toInt(),
                    entity.navigateId.toInt()
                )
            }
        }
        // Only the category-taking start overload puts CATEGORY and MATERIAL_TITLE, so both fields
        // stay null for the other entry points.
        if (intent.hasExtra(CATEGORY)) {
            currentCategory =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(CATEGORY, CategoryEntity::class.java)
                } else {
                    intent.getSerializableExtra(CATEGORY) as CategoryEntity
                }
        }
        if (intent.hasExtra(MATERIAL_TITLE)) {
            materialTitle = intent.getStringExtra(MATERIAL_TITLE)
        }
    }

    /**
     * Marks the current video free through setFree, so the checkFree test in handlerPlay passes.
     * It then plays and closes the VIP dialog if it is open.
     */
    private fun handlerFree() {
        currentDetail?.let { detail ->
            detail.specialPackVideo.setFree(true)
            handlerPlay()
            useVipMaterialDialog.instance.takeIf { temp ->
                temp.isShow
            }?.dismiss()

        }

    }


    //是否会员、免费、点击播放视频
    internal fun handlerPlay() {
        // Does nothing until a detail has loaded. A video plays if checkFree or checkVip is true;
        // otherwise playback is paused and the VIP dialog is shown once.
        currentDetail?.let { detail ->
            if (!detail.specialPackVideo.checkFree() && !UserInfoManger.checkVip()) {
                //非免费视频 弹会员弹框
                binding.videoPlayer.onVideoPause()
                useVipMaterialDialog.takeIf { temp -> !temp.instance.isShow }?.show()
            } else {
                //免费 或者 会员 直接播放
                binding.videoPlayer.startPlayLogic()
            }
        }

    }

    //播放下一个视频
    internal fun handlerNext() {
        if (currentSpecialList.size != 0) {
            // Wraps to the start. With five entries and position 4, the next index is 0; with
            // position 2, it is 3.
            if (mSelectCurrentPos + 1 == currentSpecialList.size) {
                handlerPosVideo(0)
            } else {
                handlerPosVideo(mSelectCurrentPos + 1)
            }
        } else {
            ToastUtils.showShort("数据获取为空，请稍后重试")
        }
    }

    //显示选集弹框
    internal fun handlerXj() {
        if (currentSpecialList.isNotEmpty()) {
            selectedWorkDialog?.show(supportFragmentManager, "")
        } else {
            ToastUtils.showShort("数据获取为空，请稍后重试")
        }
    }

    //重播
    internal fun handlerReset() {
        binding.videoPlayer.startPlayLogic()
    }

    //单项选择
    internal fun handlerPosVideo(position: Int) {
        // Updates the position and the dialog highlight before the request, so both already point
        // at the new entry when its detail arrives.
        mSelectCurrentPos = position
        selectedWorkDialog?.setCurrentPos(position)
        currentSpecialList[position].let {
            model.findSpecialBelongDetail(it.specialId, it.mid, it.categoryId, it.navigateId)
        }
    }

    /**
     * 处理用户收藏/取消收藏  当前mid
     */
    internal fun handlerCollect(data: MaterialCollectEntity) {
        // On failure only a toast is shown; isCollect and the icon keep their old state.
        if (!data.success) {
            ToastUtils.showShort("处理失败，请重试")
            return
        } else {
            currentDetail?.let { book ->
                if (book.mid == data.mid) {
                    if (data.collectEvent) {
                        book.specialPackVideo.isCollect = 1
                        binding.imgCollect.setImageResource(R.mipmap.icon_sc_success)
                    } else {
                        book.specialPackVideo.isCollect = 0
                        binding.imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                    }
                }
            }
        }
    }


    //列表加载完后请求对应卡包详情
    //position 当前pos
    internal fun requestVideoDetails(position: Int) {
        // Same request as handlerPosVideo but leaves mSelectCurrentPos and the dialog untouched;
        // used for the first load, when both are already set.
        currentSpecialList[position].let {
            model.findSpecialBelongDetail(it.specialId, it.mid, it.categoryId, it.navigateId)
        }
    }

    //生命周期
    override fun onPause() {
        super.onPause()
        // Pauses playback while the screen is not in the foreground; onResume resumes it.
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
        // When the user comes back as a VIP while the VIP dialog is still open, for example from
        // the VIP page, playback starts and the dialog closes.
        if (UserInfoManger.checkVip() && useVipMaterialDialog.instance.isShow) {
            currentDetail?.let {
                binding.videoPlayer.startPlayLogic()
                useVipMaterialDialog.instance.takeIf { temp -> temp.isShow }?.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player through the shared GSYVideoManager.
        GSYVideoManager.releaseAllVideos()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Removes the player's callbacks before the default back handling finishes the activity.
        binding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }
}
