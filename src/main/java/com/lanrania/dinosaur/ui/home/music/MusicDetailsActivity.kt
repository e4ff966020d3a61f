/*
 * Plays a series of music tracks. The intent's payload names a series, and the material view model
 * loads that series' track list. Choosing a position then loads that track's detail, which
 * refreshes the header and starts playback through the media view model. The current position is
 * held in mSelectCurrentPos, which list taps, the previous/next buttons and the player's next-song
 * signal all move before calling requestSongDetails. Observers are registered before initExtra
 * sends the first request, and a 500 ms timer copies the playback position into the slider.
 * Non-free tracks for non-VIP users stop playback and raise a VIP dialog, which onResume checks
 * again.
 */
package com.lanrania.dinosaur.ui.home.music

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.litao.slider.NiftySlider
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.adapter.MusicSongAdapter
import com.lanrania.dinosaur.databinding.ActivityMusicDetailsLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.SelectedMusicDialog
import com.lanrania.dinosaur.dialog.UseVipMaterialDialog
import com.lanrania.dinosaur.entity.BookDetailEntity
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.CommonSpecialEntity
import com.lanrania.dinosaur.entity.MaterialCollectEntity
import com.lanrania.dinosaur.ext.checkFree
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.ext.setFree
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.MaterialViewModel
import com.lanrania.dinosaur.model.MusicMediaViewModel
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.AESUtil
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.formatDuration
import com.lanrania.lib_base.utils.DensityUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MusicDetailsActivity : MVVMBaseActivity<MaterialViewModel, ActivityMusicDetailsLayoutBinding>() {

    /**
     * Built on first use. It shows the series list and highlights whatever index is passed to
     * notifyPos.
     */
    private val songAdapter: MusicSongAdapter by lazy { MusicSongAdapter(this@MusicDetailsActivity) }
    private val dialog by lazy { CustomLoadingDialog() }

    /**
     * Going to VIP opens the VIP page, while cancelling closes the whole screen, so a non-VIP user
     * does not stay on a locked track.
     */
    private val useVipMaterialDialog by lazy {
        UseVipMaterialDialog()
            .setFreeGoVipListener(object : UseVipMaterialDialog.FreeGoVipListener {
                override fun goToVip() {
                    jumpVipAct()
                }

                override fun cancel() {
                    finish()
                }
            })
    }

    /**
     * Created on the first startTimer call and cancelled in onDestroy, after which it cannot be
     * scheduled again.
     */
    private val timer: Timer by lazy { Timer() }

    private val mediaVM: MusicMediaViewModel by viewModels()

    /**
     * True while the user drags the slider. Timer ticks skip their slider update then, so a
     * periodic write does not fight the drag; one seek is sent on release.
     */
    private var isSlide = false

    /**
     * Null until the first detail arrives, so collect, intro and replay actions do nothing before
     * then.
     */
    private var currentDetail: BookDetailEntity? = null

    /**
     * Index into currentSpecialList of the active track. It starts at 0, so the first track is
     * chosen unless mineMid matches another.
     */
    private var mSelectCurrentPos = 0

    private val currentSpecialList = mutableListOf<CommonSpecialEntity>()

    /**
     * Set only on the jumpMineToStart path. It is the mid of the track to preselect once the list
     * arrives.
     */
    private var mineMid: String? = null

    companion object {
        private const val DATA = "DATA"
        private const val MINE_FLAG = "MINE_FLAG"
        fun start(context: Activity, data: CommonMaterialEntity) {
            context.startActivity(Intent(context, MusicDetailsActivity::class.java).apply {
                putExtra(
                    DATA,
                    data
                )
            })
        }

        /**
         * MINE_FLAG makes initExtra read DATA as a RoutePageEventEntity instead of a
         * CommonMaterialEntity; the same key holds a different type on each path.
         */
        fun jumpMineToStart(context: Activity, data: RoutePageEventEntity) {
            context.startActivity(Intent(context, MusicDetailsActivity::class.java).apply {
                putExtra(DATA, data)
                putExtra(MINE_FLAG,true)
            })
        }
    }

    override fun createViewModel(): MaterialViewModel {
        return ViewModelProvider(this@MusicDetailsActivity)[MaterialViewModel::class.java]
    }

    override fun createViewBinding(): ActivityMusicDetailsLayoutBinding {
        return ActivityMusicDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.sliderProgress.run {
            setThumbCustomDrawable(R.mipmap.icon_progress_bg)
            setOnSliderTouchListener(object : NiftySlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: NiftySlider) {
                    isSlide = true
                }

                // The slider runs in milliseconds, because valueTo is duration × 1000, so its
                // value goes straight to seekToPlay.
                override fun onStopTrackingTouch(slider: NiftySlider) {
                    isSlide = false
                    mediaVM.seekToPlay(slider.value.toLong())
                }
            })
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
        binding.imgPlayStatus.setOnClickListener {
            if (mediaVM.queryPlayStatus()) {
                mediaVM.pause()
            } else {
                mediaVM.continuePlay()
            }
        }
        // The icon and toast describe the mode being switched to, and the flag is flipped only
        // after them. If checkNextSong is true before the tap, the screen shows single-track loop
        // and the flag ends up false.
        binding.imgPlayModel.setOnClickListener {
            if (mediaVM.checkNextSong) {
                binding.imgPlayModel.setImageResource(R.mipmap.icon_music_play_model_cycle)
                ToastUtils.showLong("切换至单曲循环")
            } else {
                binding.imgPlayModel.setImageResource(R.mipmap.icon_order_play_bg)
                ToastUtils.showLong("切换至顺序播放")
            }
            mediaVM.checkNextSong = !mediaVM.checkNextSong
        }
        binding.imgRetreat.setOnClickListener {
            songRetreat()
        }
        binding.imgAdvance.setOnClickListener {
            songAdvance()
        }
        binding.imgCollect.setOnClickListener {
            // Without login info, this opens the login page and makes no collect request.
            if (UserInfoManger.loginInfo == null) {
                OneKeyLoginActivity.start(this@MusicDetailsActivity)
                ToastUtils.showShort("请先登录账号")
                return@setOnClickListener
            }
            // isCollect == 1 picks removal and any other value picks adding. The icon changes only
            // when the result comes back through handlerCollect.
            currentDetail?.apply {
                if (specialPackSound.isCollect == 1)
                //取消收藏
                    model.delUserCollect(categoryId, mid, navigateId, specialId, 2)
                else
                //收藏
                    model.addUserCollect(categoryId, mid, navigateId, specialId, 2)
            }
        }
        // Shows the intro text of the loaded track in a dialog. It does nothing before a detail
        // has loaded.
        binding.imgIntroduce.setOnClickListener {
            currentDetail?.run {
                SelectedMusicDialog(this@MusicDetailsActivity)
                    .setData(specialPackSound.intro)
                    .show(supportFragmentManager, "")
            }
        }
        binding.rotate.initAnimator()
        initMusicSongAdapter()
    }

    override fun initData() {
        setObserver()
        initExtra()
        startTimer()
    }

    private fun initMusicSongAdapter() {
        binding.rvContent.run {
            layoutManager =
                LinearLayoutManager(this@MusicDetailsActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Adds a 15 dp gap above every row except position 0, so the rows are spaced
                    // but the list top stays flush.
                    val offset = DensityUtil.dp2px(this@MusicDetailsActivity, 15f)
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.set(0, offset, 0, 0)
                    }
                }
            })
        }
        songAdapter.setOnItemClickListener(object : MusicSongAdapter.OnItemClickListener {
            override fun onItemClick(data: CommonSpecialEntity, position: Int) {
                mSelectCurrentPos = position
                requestSongDetails(mSelectCurrentPos)
            }
        })
        binding.rvContent.adapter = songAdapter
    }

    /**
     * Each flow is collected in its own child coroutine of lifecycleScope. collectLatest cancels
     * unfinished handling of a value when a newer one arrives.
     */
    private fun setObserver() {
        mediaVM.initMediaPlayerListener()
        lifecycleScope.launch {
            launch {
                model.bookSpecialList
                    .filterNotNull()
                    .collectLatest {
                        // Incoming items are appended. The mineMid scan takes the first index
                        // whose mid matches; with no match the position stays where it was.
                        currentSpecialList.addAll(it)
                        mineMid?.apply {
                            for (entry in currentSpecialList.withIndex()) {
                                if (this == currentSpecialList[entry.index].mid) {
                                    mSelectCurrentPos = entry.index
                                    break
                                }
                            }
                        }
                        binding.tvSongNumber.text = "本系列共${currentSpecialList.size}首"
                        songAdapter.setData(it)
                        songAdapter.notifyPos(mSelectCurrentPos)
                        // Guarded because requestSongDetails indexes the list directly and would
                        // fail on an empty series.
                        if (currentSpecialList.isNotEmpty()) {
                            requestSongDetails(mSelectCurrentPos)
                        }
                    }
            }
            launch {
                model.bookDetailList
                    .filterNotNull()
                    .collectLatest {
                        // Resets the display for the new track. For example, a duration of 180
                        // gives a slider range of 0 to 180000 ms, a total label of "/" plus the
                        // formatted 180, and a present time of 00:00.
                        currentDetail = it
                        binding.tvSongTitle.text = it.specialPackSound.title
                        binding.tvSongPresentDuration.text = "00:00"
                        binding.tvSongDuration.text = "/${formatDuration(it.specialPackSound.duration)}"
                        binding.sliderProgress.run {
                            valueTo = it.specialPackSound.duration * 1000F
                            valueFrom = 0F
                        }
                        binding.rotate.setMusicInfoAvatar(it.specialPackSound.coverImgUrl)
                        if (it.specialPackSound.isCollect == 1)
                            binding.imgCollect.setImageResource(R.mipmap.icon_sc_success)
                        else
                            binding.imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                        // Playback, or the VIP prompt, starts before the browse-history record is
                        // sent. History is recorded even when the track is locked.
                        playMusic(it)
                        model.addUserBrowseHis(
                            it.categoryId,
                            it.mid,
                            it.navigateId,
                            it.specialId,
                            2
                        )

                    }
            }
            launch {
                model.materialCollect
                    .filterNotNull()
                    .collectLatest {
                        handlerCollect(it)
                    }
            }
            launch {
                mediaVM.playStatus
                    .receiveAsFlow()
                    .collectLatest {
                        if (it) {
                            binding.rotate.startAnim()
                            binding.imgPlayStatus.setImageResource(R.mipmap.icon_play_stop)
                        } else {
                            binding.rotate.pauseAnim()
                            binding.imgPlayStatus.setImageResource(R.mipmap.icon_play_start)
                        }
                    }
            }
            launch {
                mediaVM.nextSong
                    .receiveAsFlow()
                    .collectLatest {
                        // true moves to the next track through songAdvance; false seeks to 0 to
                        // replay the current one.
                        if (it) {
                            songAdvance()
                        } else {
                            mediaVM.seekToPlay(0)
                        }
                    }
            }
            launch {
                model.loadingData
                    .receiveAsFlow()
                    .filterNotNull()
                    .collectLatest {
                        // 1001: loading in progress
                        if (it.status == 1001)
                            dialog.show()
                        else
                            dialog.hide()
                    }
            }
        }
    }

    /**
     * Uses the typed getParcelableExtra on API 33 (TIRAMISU) and later, and the older generic form
     * below it. A missing payload sends no request, so the screen stays empty.
     */
    private fun initExtra() {
        if (!intent.getBooleanExtra(MINE_FLAG,false)) {
            val entity: CommonMaterialEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, CommonMaterialEntity::class.java)
            } else {
                intent.getParcelableExtra<CommonMaterialEntity>(DATA)
            }
            entity?.apply {
                model.findSpecialBelongList(specialId, categoryId, navigateId)
            }
        } else {
            val entity: RoutePageEventEntity? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(DATA, RoutePageEventEntity::class.java)
            } else {
                intent.getParcelableExtra<RoutePageEventEntity>(DATA)
            }
            entity?.apply {
                mineMid = mid
                // The route entity carries its ids in a form that needs toInt, unlike the
                // CommonMaterialEntity path. This is why the payload type must match the flag.
                model.findSpecialBelongList(specialId.toInt(), categoryId.toInt(), navigateId.toInt())
            }
        }
    }

    /**
     * Marks the current track free and replays it, which now passes the check in playMusic, then
     * closes the VIP dialog if it is showing.
     */
    private fun handlerFree() {
        currentDetail?.apply {
            specialPackSound.setFree(true)
            playMusic(this)
            useVipMaterialDialog.instance.run {
                if (isShow())
                    dismiss()
            }
        }
    }

    private fun playMusic(data: BookDetailEntity) {
        // A track plays if it is free or the user is VIP; its url is decrypted before being handed
        // to the player. Otherwise any current playback stops.
        if (data.specialPackSound.checkFree() || UserInfoManger.checkVip()) {
            mediaVM.startPlayer(AESUtil.decrypt(data.specialPackSound.url))
        } else {
            //需要支付
            mediaVM.stopPlayer()
            // The isShow check keeps a second call from showing the dialog again while it is
            // already open.
            if (!useVipMaterialDialog.instance.isShow)
                useVipMaterialDialog.show()
        }
    }

    private fun handlerCollect(data: MaterialCollectEntity) {
        // A failed result only shows a retry toast; no local state or icon changes.
        if (!data.success) {
            ToastUtils.showShort("处理失败，请重试")
            return
        }
        currentDetail?.apply {
            // Applied only if the result's mid matches the loaded track, so a late reply for an
            // earlier track leaves the current icon alone. Updating isCollect locally makes the
            // next tap choose the opposite request.
            if (this.mid == data.mid) {
                if (data.collectEvent) {
                    this.specialPackSound.isCollect = 1
                    binding.imgCollect.setImageResource(R.mipmap.icon_sc_success)
                } else {
                    this.specialPackSound.isCollect = 0
                    binding.imgCollect.setImageResource(R.mipmap.icon_sc_cancel)
                }
            }
        }
    }

    /**
     * position must be a valid index into currentSpecialList; callers keep it in range.
     */
    private fun requestSongDetails(position: Int) {
        currentSpecialList[position].run {
            model.findSpecialBelongDetail(specialId, mid, categoryId, navigateId)
        }
    }

    private fun songRetreat() {
        // Stops at the first track with no wrap-around.
        if (mSelectCurrentPos > 0) {
            mSelectCurrentPos--
            songAdapter.notifyPos(mSelectCurrentPos)
            requestSongDetails(mSelectCurrentPos)
        }
    }

    private fun songAdvance() {
        // Stops at the last adapter item. In sequential mode, the end of the last track then
        // triggers no new request.
        if (mSelectCurrentPos < songAdapter.getData().size - 1) {
            mSelectCurrentPos++
            songAdapter.notifyPos(mSelectCurrentPos)
            requestSongDetails(mSelectCurrentPos)
        }
    }

    private fun startTimer() {
        // Starts with no delay and repeats every 500 ms on the timer's own thread, so view updates
        // are posted with runOnUiThread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (!isSlide) {
                        binding.sliderProgress.run {
                            setValue(mediaVM.queryCurrentDuration().toFloat())
                            // queryCurrentDuration is in milliseconds, while formatDuration takes
                            // seconds, as the detail's duration does. For example, 65000 ms
                            // becomes 65.
                            binding.tvSongPresentDuration.text =
                                formatDuration(mediaVM.queryCurrentDuration() / 1000)
                        }
                    }
                }
            }
        }, 0, 500)
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from the VIP page. If the user is now VIP while the dialog is still
        // open, the current track is replayed and the dialog closed.
        if (UserInfoManger.checkVip() && useVipMaterialDialog.instance.isShow) {
            currentDetail?.apply {
                playMusic(this)
                useVipMaterialDialog.instance.run {
                    if (isShow())
                        dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player, ends timer ticks and halts the record animation, so nothing keeps
        // running after the screen is gone.
        mediaVM.stopPlayer()
        timer.cancel()
        binding.rotate.stopAnim()
    }
}
