/*
 * Shows a paged picture-book reader with audio, a paywall, a favourite toggle and a side drawer of
 * teaching notes. initData starts coroutines that collect the view models' results, then reads the
 * intent and asks MaterialViewModel for the special's book list. Each page change on bookView
 * updates the page counter, checks the free/VIP rule and plays that page's decrypted sound through
 * BookMediaViewModel. The current book, page index, book-list index and special list are shared
 * state. Click handlers, the page listener and the public handler methods all read them, so those
 * methods assume the fields describe the same book.
 */
package com.lanrania.dinosaur.ui.home.book

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.BookViewDetailsAdapter
import com.lanrania.dinosaur.adapter.EnlightenAdapter
import com.lanrania.dinosaur.adapter.EnlightenCreateAdapter
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityBookDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.PlayCompleteDialog
import com.lanrania.dinosaur.dialog.SelectedWorkDialog
import com.lanrania.dinosaur.dialog.TryUseEndDialog
import com.lanrania.dinosaur.entity.BookDetailEntity
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.EnlightenEntity
import com.lanrania.dinosaur.entity.MaterialCollectEntity
import com.lanrania.dinosaur.ext.checkFree
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.ext.setFree
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.BookMediaViewModel
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.PrivacyActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.AESUtil
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.utils.DensityUtil
import com.sy.module_ad_switch_manager.AdSwitchConfigUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class BookDetailsActivity : MVVMBaseActivity<MaterialViewModel, ActivityBookDetailsLayoutBinding>() {

    /**
     * One-shot flag from the FREE_USE extra. playMusic consumes it on the first play: it marks
     * that book free, then clears the flag so later plays do not apply it again.
     */
    private var freeUse: Boolean = false
    /**
     * The book on screen. The collect button, page listener, handlerFree, handlerCollect and
     * onResume all skip their work while it is null.
     */
    var currentBookDetail: BookDetailEntity? = null
    /**
     * Read only by handlerJumpVip, together with materialTitle, to pick which jumpVipAct overload
     * to call.
     */
    private var currentCategory: CategoryEntity? = null
    private var materialTitle: String? = null
    /**
     * Nullable, so handlerXj and handlerPosBook silently skip the dialog when it is unset.
     */
    var selectedWorkDialog: SelectedWorkDialog? = null
    /**
     * Zero-based page index in the current book. playMusic also uses it to index picBookDetails,
     * so it must stay below that list's size.
     */
    var mSelectCurrentPos = 0
    /**
     * Index into currentBookSpecialList of the book being read. handlerNext and handlerPosBook
     * keep it in step with the dialog.
     */
    var selectManyBookPos = 0

    /**
     * Shared with bookView; its getCount() is the page total used for the counter and for
     * next/previous bounds.
     */
    val bookDetailsVpAdapter: BookViewDetailsAdapter by lazy {
        BookViewDetailsAdapter(this)
    }
    private val enlightenAdapter: EnlightenAdapter by lazy {
        EnlightenAdapter(this)
    }
    private val enlightenCreateAdapter: EnlightenCreateAdapter by lazy {
        EnlightenCreateAdapter(this)
    }
    val loadingDialog: CustomLoadingDialog by lazy {
        CustomLoadingDialog()
    }
    /**
     * Shown by handlerNextPage when the user tries to go past the last page.
     */
    private val playCompleteDialog: PlayCompleteDialog by lazy {
        PlayCompleteDialog().setPlayCompleteListener(BookDetailsPlayCompleteListener(this))
    }
    /**
     * Built lazily with a flag that is true when adStatus is nonzero. Its listener gets this
     * activity so it can call back into methods such as watchCompleteAd.
     */
    private val tryUseEndDialog: TryUseEndDialog by lazy {
        TryUseEndDialog(AdSwitchConfigUtils.adStatus != 0).setTryUseEndListener(
            TryUseEndHandler(this)
        )
    }
    val mediaVM: BookMediaViewModel by viewModels()
    var mineMid: String? = null

    /**
     * Books in the current special. handlerNext wraps around it, and handlerXj refuses to open the
     * picker while it is empty.
     */
    val currentBookSpecialList = mutableListOf<CommonSpecialEntity>()

    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this)[MaterialViewModel::class.java]
    }

    override fun createViewBinding(): ActivityBookDetailsLayoutBinding {
        return ActivityBookDetailsLayoutBinding.inflate(layoutInflater)
    }


    /**
     * Wires every button once. Actions that depend on loaded data guard against currentBookDetail
     * being null at the time of the click.
     */
    override fun initView() {
        immersionBar()
        // Keeps the screen on while the activity is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgTouPing.setOnClickListener {
            PrivacyActivity.start(this, PrivacyUrlType.TOU_PING_PRIVACY)
        }
        // Guests are sent to login with a toast instead. For logged-in users, isCollect == 1
        // selects removal, otherwise addition. The icon and isCollect change later, in
        // handlerCollect, once the result comes back.
        binding.imgCollect.setOnClickListener {
            if (UserInfoManger.loginInfo == null) {
                OneKeyLoginActivity.start(this)
                ToastUtils.showShort("请先登录账号")
                return@setOnClickListener
            }
            currentBookDetail?.let {
                if (it.specialPackBook.isCollect == 1) {
                    model.delUserCollect(
                        it.categoryId,
                        it.mid,
                        it.navigateId,
                        it.specialId,
                        2
                    )
                } else {
                    model.addUserCollect(
                        it.categoryId,
                        it.mid,
                        it.navigateId,
                        it.specialId,
                        2
                    )
                }
            }
        }

        binding.imgEnlighten.setOnClickListener {
            // This is the only way to open the drawer, because initDrawerViewListener locks it
            // closed against swipes. Programmatic openDrawer still works under that lock.
            if (!binding.drawerRoot.isOpen) {
                binding.drawerRoot.openDrawer(GravityCompat.END)
            }
            MobClickUtils.updateEvent(this, "click_qm")
        }

        binding.imgRetreat.setOnClickListener {
            handlerPreviousPage()
        }

        binding.imgAdvance.setOnClickListener {
            handlerNextPage()
        }
        // The icon and toast show the mode being switched to, and the flag is flipped afterwards.
        // If autoPlayMode was true, the manual icon appears and the flag becomes false.
        binding.imgMode.setOnClickListener {
            if (mediaVM.autoPlayMode) {
                binding.imgMode.setImageResource(R.mipmap.icon_fy_mode_head)
                ToastUtils.showShort("已切换到手动播放模式")
            } else {
                binding.imgMode.setImageResource(R.mipmap.icon_fy_mode_auto)
                ToastUtils.showShort("已切换到自动播放模式")
            }
            mediaVM.autoPlayMode = !mediaVM.autoPlayMode
        }
        binding.imgXj.setOnClickListener {
            handlerXj()
            MobClickUtils.updateEvent(this, "click_xj_count")
        }
        binding.imgPlayStatus.setOnClickListener {
            // Toggles playback based on whether the player currently reports playing.
            if (mediaVM.queryPlayStatus()) {
                mediaVM.pause()
            } else {
                mediaVM.continuePlay()
            }
        }
        // The empty listener makes the drawer content clickable, so taps on it are consumed rather
        // than reaching views behind it.
        binding.drawerLayout.root.setOnClickListener {
        }
        initBookView(binding)
        initDrawerViewListener(binding)
        createTryUseTipView()
    }

    /**
     * Tip view inflated once in initView, then attached to and detached from the content frame on
     * demand.
     */
    private var tryUseTipViewLayout: View? = null

    private fun createTryUseTipView() {
        // Inflated with attachToRoot false: the content frame supplies layout params, but nothing
        // is added until checkTryUseTipView runs.
        tryUseTipViewLayout = layoutInflater.inflate(
            R.layout.dialog_tip_try_use_layout,
            findViewById(android.R.id.content), false
        )
    }

    /**
     * Handle of the pending tip-hiding coroutine, kept so a newer call can cancel it.
     */
    private var removeJob: Job? = null

    override fun initData() {
        // Observers are started before initExtra fires the first request, so its result is
        // collected.
        setObserver()
        initExtra()
    }


    private fun initBookView(binding: ActivityBookDetailsLayoutBinding) {
        binding.bookView.setAdapter(bookDetailsVpAdapter)
        // Records the new page first, so mSelectCurrentPos moves even when the paywall blocks. For
        // a non-free book and a non-VIP user, indexes 0 and 1 play normally. Reaching index 2
        // stops audio, shows the trial-end dialog and returns before the counter and playback
        // update.
        binding.bookView.setOnPositionChangedListener { flipMode, curPosition ->
            mSelectCurrentPos = curPosition
            currentBookDetail?.let {
                //如果不是免费的状态，进行拦截处理
                if (!it.specialPackBook.checkFree() && !UserInfoManger.checkVip() && curPosition > 1) {
                    mediaVM.stopPlayer()
                    // The guard prevents stacking a second dialog when the user flips again while
                    // it is open.
                    if (!tryUseEndDialog.instance.isShow()) {
                        tryUseEndDialog.show()
                    }
                    return@setOnPositionChangedListener
                }
                handlerPageUi(mSelectCurrentPos, bookDetailsVpAdapter.getCount())
                playMusic(it)
            }
        }
        binding.bookView.setFlipMode(3)
    }

    /**
     * Sets up the drawer's three tabs. Each tab highlights itself, dims the other two and shows
     * only its own panel. invisible() keeps the hidden panels' layout space.
     */
    private fun initDrawerViewListener(binding: ActivityBookDetailsLayoutBinding) {
        val drawerLayout = binding.drawerLayout
        //顶部点击事件
        drawerLayout.tvEnlighten.setOnClickListener {
            drawerLayout.tvEnlighten.setBackgroundResource(R.drawable.shape_enlighten_sel_bg)
            drawerLayout.tvCreate.setBackgroundResource(R.drawable.shape_enlighten_un_sel_bg)
            drawerLayout.tvIntroduce.setBackgroundResource(R.drawable.shape_enlighten_un_sel_bg)
            drawerLayout.tvEnlighten.setTextColor(Color.WHITE)
            drawerLayout.tvCreate.setTextColor(Color.parseColor("#725756"))
            drawerLayout.tvIntroduce.setTextColor(Color.parseColor("#725756"))
            drawerLayout.icEnlighten.root.visible()
            drawerLayout.icCreate.root.invisible()
            drawerLayout.icIntroduce.root.invisible()
        }
        drawerLayout.tvCreate.setOnClickListener {
            drawerLayout.tvEnlighten.setBackgroundResource(R.drawable.shape_enlighten_un_sel_bg)
            drawerLayout.tvCreate.setBackgroundResource(R.drawable.shape_enlighten_sel_bg)
            drawerLayout.tvIntroduce.setBackgroundResource(R.drawable.shape_enlighten_un_sel_bg)
            drawerLayout.tvEnlighten.setTextColor(Color.parseColor("#725756"))
            drawerLayout.tvCreate.setTextColor(Color.WHITE)
            drawerLayout.tvIntroduce.setTextColor(Color.parseColor("#725756"))
            drawerLayout.icEnlighten.root.invisible()
            drawerLayout.icCreate.root.visible()
            drawerLayout.icIntroduce.root.invisible()
        }
        drawerLayout.tvIntroduce.setOnClickListener {
            drawerLayout.tvEnlighten.setBackgroundResource(R.drawable.shape_enlighten_un_sel_bg)
            drawerLayout.tvCreate.setBackgroundResource(R.drawable.shape_enlighten_un_sel_bg)
            drawerLayout.tvIntroduce.setBackgroundResource(R.drawable.shape_enlighten_sel_bg)
            drawerLayout.tvEnlighten.setTextColor(Color.parseColor("#725756"))
            drawerLayout.tvCreate.setTextColor(Color.parseColor("#725756"))
            drawerLayout.tvIntroduce.setTextColor(Color.WHITE)
            drawerLayout.icEnlighten.root.invisible()
            drawerLayout.icCreate.root.invisible()
            drawerLayout.icIntroduce.root.visible()
        }
        drawerLayout.ivReceive.setOnClickListener {
            binding.drawerRoot.closeDrawers()
        }
        // Locked closed so swipes cannot open the drawer. Only imgEnlighten opens it, and
        // ivReceive closes it.
        binding.drawerRoot.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        initEnlightenAdapter(binding)
        initEnlightenCreateAdapter(binding)
    }

    private fun initEnlightenAdapter(binding: ActivityBookDetailsLayoutBinding) {
        val icEnlighten = binding.drawerLayout.icEnlighten
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Adds a 20dp top gap before every item except the first, so items are spaced without a
        // gap above the list.
        icEnlighten.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.set(0, DensityUtil.dp2px(this@BookDetailsActivity, 20F), 0, 0)
            }
        })
        icEnlighten.rvContent.layoutManager = layoutManager
        icEnlighten.rvContent.adapter = enlightenAdapter
    }

    private fun initEnlightenCreateAdapter(binding: ActivityBookDetailsLayoutBinding) {
        // Same vertical list and spacing as initEnlightenAdapter, but for the comma-separated card
        // list.
        val icCreate = binding.drawerLayout.icCreate
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        icCreate.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) != 0)
                    outRect.set(0, DensityUtil.dp2px(this@BookDetailsActivity, 20F), 0, 0)
            }
        })
        icCreate.rvContent.layoutManager = layoutManager
        icCreate.rvContent.adapter = enlightenCreateAdapter
    }


    /**
     * 处理抽屉布局
     */
    fun handlerDrawLayout(data: BookDetailEntity) {
        // Fills all three drawer panels from one book. The first panel gets three numbered
        // entries. The card string is split on commas, so "a,b,c" gives three items. The intro
        // panel's fields get prefixed labels.
        val drawerLayout = binding.drawerLayout
        val list = mutableListOf<EnlightenEntity>()
        list.add(EnlightenEntity("1 绘本目标：", data.specialPackBook.planTarget))
        list.add(EnlightenEntity("2 知识点：", data.specialPackBook.planPoint))
        list.add(EnlightenEntity("3 趣味流程：", data.specialPackBook.planDraft))
        enlightenAdapter.setData(list)
        enlightenCreateAdapter.setData(data.specialPackBook.planCard.split(",").toMutableList())
        drawerLayout.icIntroduce.tvIntroDesc.text = data.specialPackBook.intro
        drawerLayout.icIntroduce.tvAuthor.text = "作者：" + data.specialPackBook.author
        drawerLayout.icIntroduce.tvSource.text = "出版社：" + data.specialPackBook.source
        drawerLayout.icIntroduce.tvCountry.text = "国家：" + data.specialPackBook.country
    }

    private fun setObserver() {
        // The player listener is set before any collector starts. The six child coroutines run in
        // lifecycleScope, which cancels them when the activity is destroyed.
        mediaVM.initMediaPlayerListener()
        lifecycleScope.launch {
            launch { observeBookDetailList() }
            launch { observeBookSpecialList() }
            launch { observeLoadingData() }
            launch { observeMaterialCollect() }
            launch { observeNextPage() }
            launch { observePlayStatus() }
        }
    }

    fun watchCompleteAd() {
        // Called after a rewarded ad finishes: closes the trial dialog, then unlocks and plays the
        // current book through handlerFree.
        tryUseEndDialog.instance.dismiss()
        handlerFree()
    }

    fun playMusic(
        data: BookDetailEntity,
    ) {
        // Consumes the FREE_USE flag on the first play only. After this, checkFree() on the book
        // reflects the unlock for the paywall check.
        if (freeUse) {
            data.specialPackBook.setFree(true)
            freeUse = false
        }
        // Plays the current page's sound after decrypting it. An out-of-range mSelectCurrentPos
        // would throw here.
        mediaVM.startPlayer(
            AESUtil.decrypt(data.specialPackBook.picBookDetails[mSelectCurrentPos].sound)
        )
    }

    fun handlerPageUi(curPosition: Int, totalPageNumber: Int) {
        // Shown 1-based: position 0 of 12 pages reads "1/12".
        binding.tvPage.text = "${curPosition + 1}/$totalPageNumber"
    }

    fun handlerReset() {
        // Returns to the first page of the current book.
        mSelectCurrentPos = 0
        binding.bookView.scrollToPosition(mSelectCurrentPos)
    }

    fun handlerXj() {
        if (currentBookSpecialList.isNotEmpty()) {
            // The empty tag is passed as is. A null dialog means nothing is shown even when the
            // list is non-empty.
            selectedWorkDialog?.show(supportFragmentManager, "")
        } else {
            ToastUtils.showShort("数据获取为空，请稍后重试")
        }
    }

    fun handlerNext() {
        // Wraps to the start: with 3 books and selectManyBookPos 2, the next is index 0; with
        // index 1 it is 2.
        if (currentBookSpecialList.size != 0) {
            //列表下标
            if (selectManyBookPos + 1 == currentBookSpecialList.size) {
                handlerPosBook(0)
            } else {
                handlerPosBook(selectManyBookPos + 1)
            }
        } else {
            ToastUtils.showShort("数据获取为空，请稍后重试")
        }
    }

    fun handlerPosBook(position: Int) {
        //更新当前下标
        selectManyBookPos = position
        selectedWorkDialog?.setCurrentPos(position)
        currentBookSpecialList[position].apply {
            model.findSpecialBelongDetail(specialId, mid, categoryId, navigateId)
        }
    }

    fun handlerNextPage() {
        // With 5 pages, position 3 scrolls to 4. Position 4 is the last page, so the completion
        // dialog appears instead, at most once at a time.
        if (bookDetailsVpAdapter.getCount() > mSelectCurrentPos) {
            if (bookDetailsVpAdapter.getCount() != mSelectCurrentPos + 1) {
                binding.bookView.scrollToPosition(mSelectCurrentPos + 1)
            } else {
                if (!playCompleteDialog.getInstance().isShow()) {
                    playCompleteDialog.getInstance().show()
                }
            }
        }
    }

    private fun handlerPreviousPage() {
        // Does nothing on the first page. Otherwise it moves back one, and the page listener then
        // handles UI and audio.
        if (bookDetailsVpAdapter.getCount() >= mSelectCurrentPos && 0 != mSelectCurrentPos) {
            binding.bookView.scrollToPosition(mSelectCurrentPos - 1)
        }
    }

    fun handlerCollect(data: MaterialCollectEntity) {
        // Failures only toast, and the icon keeps its old state.
        if (!data.success) {
            ToastUtils.showShort("处理失败，请重试")
            return
        }
        binding.apply {
            // Applied only when the result's mid matches the book on screen. A reply for a book
            // the user has since left is ignored.
            if (currentBookDetail != null && currentBookDetail!!.mid == data.mid) {
                if (data.collectEvent) {
                    currentBookDetail!!.specialPackBook.isCollect = 1
                    imgCollect.setImageResource(R.mipmap.icon_sc_success)
                } else {
                    currentBookDetail!!.specialPackBook.isCollect = 0
                    imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                }
            }
        }
    }

    fun checkTryUseTipView(data: BookDetailEntity) {
        // Only non-free books for non-VIP users get the tip. It returns quietly if either view is
        // missing.
        if (!data.specialPackBook.checkFree() && !UserInfoManger.checkVip()) {
            val view = tryUseTipViewLayout ?: return
            val parent = findViewById<FrameLayout>(android.R.id.content) ?: return
            // Cancels the pending hide so that only the newest job calls removeTipViewAfterDelay.
            removeJob?.cancel()
            view.setOnClickListener {
                handlerJumpVip()
            }
            // indexOfChild returns -1 when the view is not attached. Adding it at childCount puts
            // it above all existing content.
            if (-1 == parent.indexOfChild(view)) {
                parent.addView(view, parent.childCount)
            }
            removeJob = lifecycleScope.launch {
                removeTipViewAfterDelay(parent, view)
            }
        }
    }

    fun handlerJumpVip() {
        // The full overload runs only when both category and title exist. A missing one falls back
        // to the no-argument jumpVipAct.
        currentCategory?.let {
            materialTitle?.let { title ->
                jumpVipAct(it, title)
            } ?: jumpVipAct()
        } ?: jumpVipAct()
    }

    private fun initExtra() {
        // MINE_FLAG selects the payload type. Normal entry carries a CommonMaterialEntity with
        // numeric ids. Mine entry carries a RoutePageEventEntity whose string ids are converted
        // with toInt(), which throws on non-numeric text, and it also keeps its mid.
        if (!intent.getBooleanExtra(MINE_FLAG, false)) {
            // API 33+ uses the typed getter; older versions fall back to the untyped, deprecated
            // form.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, CommonMaterialEntity::class.java)
            } else {
                intent.getParcelableExtra<CommonMaterialEntity>(DATA)
            }
            data?.let {
                model.findSpecialBelongList(it.specialId, it.categoryId, it.navigateId)
            }
        } else {
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, RoutePageEventEntity::class.java)
            } else {
                intent.getParcelableExtra<RoutePageEventEntity>(DATA)
            }
            data?.let {
                mineMid = it.mid
                model.findSpecialBelongList(
                    it.specialId.toInt(),
                    it.categoryId.toInt(),
                    it.navigateId.toInt()
                )
            }
        }
        if (intent.hasExtra(CATEGORY)) {
            currentCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(CATEGORY, CategoryEntity::class.java)
            } else {
                // On older APIs the cast throws if the extra holds another type.
                intent.getSerializableExtra(CATEGORY) as CategoryEntity
            }
        }
        if (intent.hasExtra(MATERIAL_TITLE)) {
            materialTitle = intent.getStringExtra(MATERIAL_TITLE)
        }
        if (intent.hasExtra(FREE_USE)) {
            freeUse = intent.getBooleanExtra(FREE_USE, false)
        }
    }

    private fun handlerFree() {
        // Marks the current book free for this session and restarts audio on the current page.
        currentBookDetail?.let {
            it.specialPackBook.setFree(true)
            playMusic(it)
        }
    }

    companion object {
        private const val DATA = "DATA"
        private const val CATEGORY = "CATEGORY"
        private const val MATERIAL_TITLE = "MATERIAL_TITLE"
        /**
         * No category or title is passed, so handlerJumpVip later uses the no-argument jumpVipAct.
         */
        fun start(context: Activity, data: CommonMaterialEntity) {
            val intent = Intent(context, BookDetailsActivity::class.java).apply {
                putExtra(DATA, data)
                putExtra(MINE_FLAG, false)
            }
            context.startActivity(intent)
        }

        fun start(
            context: Activity,
            data: CommonMaterialEntity,
            category: CategoryEntity
        ) {
            val intent = Intent(context, BookDetailsActivity::class.java).apply {
                putExtra(DATA, data)
                putExtra(MINE_FLAG, false)
                putExtra(CATEGORY, category)
                putExtra(MATERIAL_TITLE, data.title)
            }
            context.startActivity(intent)
        }

        private const val FREE_USE = "FREE_USE"
        private const val MINE_FLAG = "MINE_FLAG"
        /**
         * The FREE_USE extra lets the caller unlock the book on its first play through playMusic.
         */
        fun jumpMineToStart(context: Activity, data: RoutePageEventEntity, freeUse: Boolean = false) {
            val intent = Intent(context, BookDetailsActivity::class.java).apply {
                putExtra(DATA, data)
                putExtra(MINE_FLAG, true)
                putExtra(FREE_USE, freeUse)
            }
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the screen-unit settings each time the activity returns to the foreground.
        AutoSizeConfig.getInstance().unitsManager.setSupportDP(true).setSupportSP(true)
            .setSupportSubunits(Subunits.NONE)
        // Resumes playback paused by onPause.
        mediaVM.continuePlay()
        // Covers a user who became VIP elsewhere while the trial dialog was open: replays the
        // current page and closes the dialog.
        if (UserInfoManger.checkVip() && tryUseEndDialog.instance.isShow()) {
            //已是会员时继续播放并关闭试用结束弹窗
            currentBookDetail?.let {
                playMusic(it)
                if (tryUseEndDialog.instance.isShow()) {
                    tryUseEndDialog.instance.dismiss()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paused rather than stopped, so onResume can continue from the same point.
        mediaVM.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player when the activity is destroyed.
        mediaVM.stopPlayer()
    }
}
