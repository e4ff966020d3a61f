/*
 * Hosts the home screen: a five-page ViewPager of content fragments tied to a tab indicator, plus
 * header buttons for the user, VIP, free-read and search screens. It registers with EventBus in
 * initView and unregisters in onDestroy. In between, it reacts on the main thread to loading and
 * free-read events posted elsewhere. initData asks the view model for its switch and version
 * checks and starts the upload helper's action.
 */
package com.lanrania.dinosaur

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.adapter.DefaultViewPagerAdapter
import com.lanrania.dinosaur.adapter.MainTabAdapter
import com.lanrania.dinosaur.common.event.Event
import com.lanrania.dinosaur.common.event.EventType
import com.lanrania.dinosaur.databinding.ActivityMainBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.FreeReadMaterialDialog
import com.lanrania.dinosaur.entity.HotRecommendData
import com.lanrania.dinosaur.entity.TabInfoEntity
import com.lanrania.dinosaur.ext.jumpUserAct
import com.lanrania.dinosaur.ext.jumpVipAct
import com.lanrania.dinosaur.model.HomeViewModel
import com.lanrania.dinosaur.ui.home.SearchActivity
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.home.book.BookFragment
import com.lanrania.dinosaur.ui.home.music.MusicFragment
import com.lanrania.dinosaur.ui.home.operation.OperationFragment
import com.lanrania.dinosaur.ui.home.qm.QmFragment
import com.lanrania.dinosaur.ui.home.video.VideoFragment
import com.lanrania.dinosaur.utils.FreeReadUtils
import com.lanrania.dinosaur.utils.ImageLoadManger
import com.lanrania.lib_base.activity.BaseActivity
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.utils.AppExit
import com.lanrania.upload.UploadUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Lazy, so the provider is first asked after the activity exists; the view model is scoped to
     * this activity and survives configuration changes.
     */
    private val vm: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun createViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * One shared instance, so SHOW_LOADING and HIDE_LOADING always act on the same dialog.
     */
    private val loadDialog by lazy { CustomLoadingDialog() }

    /**
     * Built once on first click; choosing a material opens book details with the converted data
     * and the true flag, and cancel does nothing.
     */
    private val freeReadMaterialDialog by lazy {
        FreeReadMaterialDialog().setFreeReadMaterialListener(object :
            FreeReadMaterialDialog.FreeReadMaterialListener {
            override fun useMaterial(data: HotRecommendData) {
                BookDetailsActivity.jumpMineToStart(
                    this@MainActivity,
                    HotRecommendData.convert(data),
                    true
                )
            }

            override fun cancel() {}
        })
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        immersionBar()
        binding.run {
            initNavAdapter(this)
            tvAvatar.setOnClickListener {
                this@MainActivity.jumpUserAct()
            }
            imgAvatar.setOnClickListener {
                this@MainActivity.jumpUserAct()
            }
            imgVip.setOnClickListener {
                this@MainActivity.jumpVipAct()
            }
            imgFreeRead.setOnClickListener {
                // A null result means no stored material is available, so a toast is shown instead
                // of the dialog.
                val queryCurrentData = FreeReadUtils.queryLocalMaterial()
                if (queryCurrentData != null) {
                    freeReadMaterialDialog.show(this@MainActivity, queryCurrentData)
                } else {
                    ToastUtils.showShort("获取每日免费读素材失败，请稍后重试")
                }
            }
            imgSearch.setOnClickListener {
                startActivity(Intent(this@MainActivity, SearchActivity::class.java))
            }
            ImageLoadManger.loadGifImageView(
                this@MainActivity,
                R.mipmap.icon_vip_sign,
                imgVip
            )
        }
    }

    override fun initData() {
        vm.checkSwitch(this)
        vm.checkVersionUpdate(this)
        UploadUtils.instance.openAction(this, application)
    }

    private fun initNavAdapter(binding: ActivityMainBinding) {
        // Order matters: the indicator and pager are linked by index, so this list must follow the
        // tab order in TabInfoEntity.data.
        val fragments = mutableListOf<Fragment>().apply {
            add(BookFragment())
            add(VideoFragment())
            add(MusicFragment())
            add(OperationFragment())
            add(QmFragment())
        }

        val adapter = MainTabAdapter(binding.viewPager, TabInfoEntity.data)
        binding.magicIndicator.navigator = CommonNavigator(this).apply {
            this.adapter = adapter
            this.adjustMode = true
        }
        // With this behavior only the visible page reaches RESUMED; the other pages stay at
        // STARTED.
        val viewPagerAdapter = DefaultViewPagerAdapter(
            supportFragmentManager,
            fragments,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        binding.viewPager.run {
            setAdapter(viewPagerAdapter)
            // A limit equal to the page count (5) keeps every page alive, so switching tabs never
            // recreates a fragment.
            offscreenPageLimit = fragments.size
        }
        // Forwards page scroll and selection to the indicator so the tabs follow swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // false jumps to the first page without a scroll animation.
        binding.viewPager.setCurrentItem(0, false)
    }

    /**
     * MAIN delivery lets views and dialogs be touched directly; event types not listed in the when
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBusEvent(event: Event) {
        when (event.type) {
            EventType.SHOW_LOADING -> {
                loadDialog.show()
            }

            EventType.HIDE_LOADING -> {
                loadDialog.hide()
            }

            EventType.FREE_READ_RET -> {
                // The cast throws if a FREE_READ_RET event carries anything but a Boolean. With
                // true, the button is shown and its click is fired at once, which opens the dialog
                // or the toast above; with false, the button is hidden.
                val enterApp = event.obj as Boolean
                if (enterApp) {
                    binding.imgFreeRead.visible()
                    binding.imgFreeRead.callOnClick()
                } else {
                    binding.imgFreeRead.invisible()
                }
            }
        }
    }

    /**
     * Back handling is left to AppExit, and super is not called here; the lambda only shows the
     * press-once-more toast.
     */
    override fun onBackPressed() {
        AppExit.onBackPressed(this, {
            ToastUtils.showShort(getString(com.mingzhi.lib_base.R.string.base_app_exit_one_more_press))
        })
    }

    /**
     * Pairs with the register call in initView; without it, EventBus would keep a reference to the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
