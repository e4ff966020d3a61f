/*
 * Runs the membership purchase page: it shows goods and a scrolling list of recent buyers, and
 * takes the user from choosing goods through a WeChat payment to confirming the result. The flow
 * is driven by events. A tap calls clickPay, which asks the view model for an order. The order
 * comes back through a channel to callWxPay, and the payment result returns as an EventBus event
 * that handlePayRet processes. The category and material title passed at start are kept in fields
 * and decide which analytics events are sent on entry and on successful payment. EventBus
 * registration in initView must be paired with unregistration in onDestroy.
 */
package com.lanrania.dinosaur.ui.user

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.countPresentEnterVip
import com.lanrania.dinosaur.adapter.GoodsAdapter
import com.lanrania.dinosaur.adapter.RealBuyAdapter
import com.lanrania.dinosaur.channel.ChannelUtils
import com.lanrania.dinosaur.common.event.Event
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityVipLayoutBinding
import com.lanrania.dinosaur.dialog.CustomLoadingDialog
import com.lanrania.dinosaur.dialog.RetentionDialog
import com.lanrania.dinosaur.entity.CategoryEntity
import com.lanrania.dinosaur.entity.GoodInfoEntity
import com.lanrania.dinosaur.entity.RealBuyEntity
import com.lanrania.dinosaur.entity.WxOrderEntity
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType
import com.lanrania.dinosaur.model.VipViewModel
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.invisible
import com.lanrania.lib_base.ext.visible
import com.lanrania.lib_base.utils.DensityUtil
import com.lanrania.upload.UploadUtils
import com.tencent.mm.sdk.modelpay.PayReq
import com.tencent.mm.sdk.openapi.WXAPIFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : MVVMBaseActivity<VipViewModel, ActivityVipLayoutBinding>(), CustomAdapt {

    /**
     * Used by the AutoSize library: the layout is scaled as if the screen were 812 dp tall.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    /**
     * Returning false makes AutoSize scale by screen height, so 812 above is a height, not a
     * width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun createViewModel(): VipViewModel =
        ViewModelProvider(this)[VipViewModel::class.java]

    override fun createViewBinding(): ActivityVipLayoutBinding =
        ActivityVipLayoutBinding.inflate(layoutInflater)

    /**
     * Created on first use. initRealBuyAdapter starts this list scrolling and onDestroy stops it.
     */
    private val realBuyAdapter by lazy {
        RealBuyAdapter(this)
    }

    /**
     * Holds the goods list and the current selection. clickPay, handlePayRet and onBackPressed all
     * read the selected item from it.
     */
    private val goodsAdapter by lazy {
        GoodsAdapter(this)
    }

    /**
     * Shared loading dialog: loadingData shows and hides it, and so does the login check after a
     * payment.
     */
    private val dialog by lazy {
        CustomLoadingDialog()
    }

    /**
     * Set when initView runs; handlePayRet subtracts it from the current time to report how long
     * the user stayed on the page.
     */
    private var startTime = 0L
    /**
     * Both this and materialTitle must be non-null for the category-specific analytics events to
     * be sent.
     */
    private var currentCategory: CategoryEntity? = null
    private var materialTitle: String? = null

    /**
     * Set to true once the retention dialog has been shown and never reset, so each page instance
     * offers it at most once.
     */
    private var showRetentionDialog = false
    /**
     * Kept so onDestroy can cancel the infinitely repeating pulse.
     */
    private var buyAnimator: ValueAnimator? = null

    /**
     * Called before initData. It sets up click handlers, lists and the animation; data arrives
     * later through the observers.
     */
    override fun initView() {
        // Must be matched by the unregister in onDestroy, otherwise the bus keeps a reference to a
        // destroyed page.
        EventBus.getDefault().register(this)
        immersionBar()
        // Process-wide counter of entries to this page; it is reported with each successful
        // payment.
        countPresentEnterVip++
        startTime = System.currentTimeMillis()
        binding.apply {
            // Goes through the overridden onBackPressed, so the back icon can also trigger the
            // retention dialog.
            imgBack.setOnClickListener { onBackPressed() }
            ivPurchase.setOnClickListener {
                // The purchase image and any goods item both start the same payment flow for the
                // currently selected goods.
                clickPay()
            }
            imgScrollTop.setOnClickListener {
                nsv.fullScroll(View.FOCUS_UP)
            }
            tvVipProtocol.setOnClickListener {
                PrivacyActivity.start(this@VipActivity, PrivacyUrlType.VIP_PRIVACY)
            }
            initNsvScrollListener(this)
            initGoodAdapter(this)
            initRealBuyAdapter(this)
            initBuyAnimation(this)
        }
    }

    /**
     * Observers start before the goods request, so its result has a collector waiting for it.
     * Extras are read before the request too, so the entry event carries the category.
     */
    override fun initData() {
        setObserver()
        initExtra()
        model.getGoodsInfo()
    }

    private fun initExtra() {
        // Without the extra, currentCategory stays null and only the generic entry event is sent.
        if (intent.hasExtra(CATEGORY)) {
            // From API 33 the typed getSerializableExtra overload is used; older releases use the
            // untyped one plus a cast.
            currentCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    CATEGORY,
                    CategoryEntity::class.java
                )
            } else {
                intent.getSerializableExtra(CATEGORY) as CategoryEntity
            }
        }
        if (intent.hasExtra(MATERIAL_TITLE)) {
            materialTitle = intent.getStringExtra(MATERIAL_TITLE)
        }
        // Runs after both extras are read, because it needs them to pick the category event.
        handlerUploadEnterCountEvent()
    }

    private fun initNsvScrollListener(binding: ActivityVipLayoutBinding) {
        // Toggles the top bar by comparing scroll offset with the bar's height. For example, with
        // a bar 200 px tall, scrollY 150 keeps it transparent and hides the scroll-to-top button,
        // while scrollY 250 paints it and shows the button.
        binding.nsv.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < binding.clTop.measuredHeight) {
                binding.clTop.setBackgroundColor(Color.TRANSPARENT)
                binding.imgScrollTop.invisible()
            } else {
                binding.clTop.setBackgroundColor(Color.parseColor("#F8531B"))
                binding.imgScrollTop.visible()
            }
        })
    }

    private fun initGoodAdapter(binding: ActivityVipLayoutBinding) {
        // Horizontal, not reversed. The decoration below adds 10 dp to the right of every item,
        // including the last.
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvGoods.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(0, 0, DensityUtil.dp2px(this@VipActivity, 10f), 0)
            }
        })
        binding.rvGoods.layoutManager = manager
        goodsAdapter.setOnItemClickListener(object : GoodsAdapter.OnItemClickListener {
            override fun onItemClick(data: GoodInfoEntity) {
                // Tapping any goods item starts payment. The tapped data is not passed on;
                // clickPay reads the adapter's current item.
                clickPay()
            }
        })
        binding.rvGoods.adapter = goodsAdapter
    }

    private fun initRealBuyAdapter(binding: ActivityVipLayoutBinding) {
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvRealBuy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(0, 0, DensityUtil.dp2px(this@VipActivity, 10f), 0)
            }
        })
        binding.rvRealBuy.layoutManager = manager
        binding.rvRealBuy.adapter = realBuyAdapter
        // The buyer list is filled once, from locally generated entries, before scrolling starts.
        realBuyAdapter.setData(RealBuyEntity.generateData())
        // Automatic scrolling is stopped again in onDestroy.
        binding.rvRealBuy.start()
    }

    private fun initBuyAnimation(binding: ActivityVipLayoutBinding) {
        // Scales between 0.9 and 1 every 500 ms, reversing each time, so a full pulse takes 1 s
        // and repeats until the page is destroyed.
        val animator = ValueAnimator.ofFloat(0.9f, 1f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        animator.start()
        // Stored before the update listener is attached; the listener only changes scale and never
        // ends the animation itself.
        buyAnimator = animator

        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            // Same value on both axes, so the button scales evenly about its pivot.
            binding.ivPurchase.scaleX = animatedValue
            binding.ivPurchase.scaleY = animatedValue
        }
    }

    /**
     * Checks run in order and stop at the first failure: not logged in opens one-key login, and a
     * missing WeChat app shows a toast. If both pass, an order is requested for the selected
     * goods. The click event is recorded only after both checks pass, even when no goods is
     * selected.
     */
    private fun clickPay() {
        if (UserInfoManger.checkLogin().not()) {
            OneKeyLoginActivity.start(this)
            ToastUtils.showShort("请先登录")
            return
        }
        if (AppUtils.isAppInstalled("com.tencent.mm").not()) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        val currentGoodsInfo = goodsAdapter.getCurrentData()
        if (currentGoodsInfo != null) {
            // The order result comes back asynchronously through model.wxOrderEntity, collected in
            // setObserver, which then calls callWxPay.
            model.addOrder(currentGoodsInfo)
        } else {
            ToastUtils.showShort("商品信息为空")
        }
        MobClickUtils.updateEvent(this, "click_pay_count")
    }

    /**
     * Builds a PayReq from the order and hands it to the WeChat SDK. The result does not come back
     * here; it returns as an EventBus event of type 4 that handleEvent routes to handlePayRet.
     */
    private fun callWxPay(data: WxOrderEntity) {
        val appID = "YOUR_WX_APP_ID"
        val wxApi = WXAPIFactory.createWXAPI(this, appID, false)
        wxApi.registerApp(appID)
        // Checked again through the SDK because the order may arrive some time after clickPay's
        // own check.
        if (wxApi.isWXAppInstalled.not()) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        val request = PayReq()
        // Every signed field except prepayId comes from the order's payResponse. These values must
        // match what the sign covers, or the payment is rejected.
        request.appId = data.payResponse.appId
        request.partnerId = "YOUR_WX_PARTNER_ID"
        request.prepayId = data.prepayId //预支付单号
        request.packageValue = data.payResponse.packageValue
        request.nonceStr = data.payResponse.nonceStr
        request.timeStamp = data.payResponse.timeStamp
        request.sign = data.payResponse.paySign
        wxApi.sendReq(request)
    }

    /**
     * Only success is acted on; a failed payment is ignored. On success it first re-checks login
     * info so that membership state refreshes, then reports analytics, then sends the category
     * success event.
     */
    private fun handlePayRet(success: Boolean) {
        if (success) {
            dialog.show()
            // The listener callbacks are switched to the UI thread before the dialog and toasts
            // are touched.
            UserInfoManger.checkLoginInfoValid(object : UserInfoManger.LoginListener {
                override fun success() {
                    runOnUiThread {
                        dialog.hide()
                        ToastUtils.showShort("查询成功")
                    }
                }

                override fun fail() {
                    runOnUiThread {
                        dialog.hide()
                        ToastUtils.showShort("查询失败,请重试")
                    }
                }
            })
            // Errors in the analytics block are caught and printed, so
            // handlerUploadPaySuccessEvent still runs below.
            try {
                // Reads the selection at the time the result arrives, which is assumed to be the
                // goods that was paid for.
                val currentGoodsInfo = goodsAdapter.getCurrentData()
                if (currentGoodsInfo != null) {
                    val price = currentGoodsInfo.price
                    UploadUtils.instance.payAction(this, application, price.toLong())

                    // useTime is milliseconds since initView; with startTime 1000 and the current
                    // time 61000 it is "60000". If FIRST_OPEN_TIME was never stored, the default 0
                    // is formatted as a time.
                    val data = hashMapOf(
                        "countPresentEnterVip" to countPresentEnterVip.toString(),
                        "channel" to ChannelUtils.appChannel,
                        "useTime" to (System.currentTimeMillis() - startTime).toString(),
                        "money" to price.toString(),
                        "firstOpenTime" to TimeUtils.millis2String(
                            MMKVUtils.get(
                                "FIRST_OPEN_TIME", 0L
                            )
                        ),
                        "endPayTime" to TimeUtils.millis2String(System.currentTimeMillis()),
                        "version" to Build.VERSION.SDK_INT.toString(),
                        "model" to Build.MODEL
                    )
                    val map = hashMapOf<String, String>()
                    // The whole map is flattened into one string through HashMap.toString, so it
                    // is sent as a single "data" parameter.
                    map["data"] = "$data"
                    MobClickUtils.updateEvent(this, "pay_success_money", map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handlerUploadPaySuccessEvent()
        }
    }

    /**
     * Sends a category-specific entry event named after the material title when both extras are
     * present; categories not listed send nothing extra. The event names are fixed strings per
     * category and do not always repeat the constant's name. The generic entry counter at the end
     * is always sent.
     */
    private fun handlerUploadEnterCountEvent() {
        val category = currentCategory
        val title = materialTitle
        if (category != null && title != null) {
            when (category) {
                CategoryEntity.JXHB ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "JXSP_enter_pay",
                        title
                    )

                CategoryEntity.XLHB ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "XLHB_enter_pay",
                        title
                    )

                CategoryEntity.CTGX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "CTGX_enter_pay",
                        title
                    )

                CategoryEntity.JKSH ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "JKSH_enter_pay",
                        title
                    )

                CategoryEntity.RJGX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "RJGX_enter_pay",
                        title
                    )

                CategoryEntity.XGYC ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "XGYC_enter_pay",
                        title
                    )

                CategoryEntity.SHPG ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "SHPG_enter_pay",
                        title
                    )

                CategoryEntity.KXJX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "KXSX_enter_pay",
                        title
                    )

                CategoryEntity.YWHB ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "YWHB_enter_pay",
                        title
                    )

                CategoryEntity.HDSX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "HDSX_enter_pay",
                        title
                    )

                CategoryEntity.KPSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "KPSP_enter_pay",
                        title
                    )

                CategoryEntity.LDSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "LDSP_enter_pay",
                        title
                    )

                CategoryEntity.DHSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "DHSP_enter_pay",
                        title
                    )

                CategoryEntity.ZTSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "ZTSP_enter_pay",
                        title
                    )

                CategoryEntity.CGQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "GQSP_enter_pay",
                        title
                    )

                CategoryEntity.DBQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "CZKDB_enter_pay",
                        title
                    )

                CategoryEntity.MGQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "MGQ_enter_pay",
                        title
                    )

                CategoryEntity.KXQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "KXQ_enter_pay",
                        title
                    )

                CategoryEntity.YZQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "YZQ_enter_pay",
                        title
                    )

                CategoryEntity.YYQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "YYQ_enter_pay",
                        title
                    )

                else -> {}
            }
        }

        MobClickUtils.updateEvent(
            this,
            "enter_vip_page_count"
        )
    }

    /**
     * Mirrors handlerUploadEnterCountEvent for successful payments, using the same
     * category-to-prefix mapping with a pay_success suffix. The pay_success_count event is always
     * sent.
     */
    private fun handlerUploadPaySuccessEvent() {
        val category = currentCategory
        val title = materialTitle
        if (category != null && title != null) {
            when (category) {
                CategoryEntity.JXHB ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "JXSP_pay_success",
                        title
                    )

                CategoryEntity.XLHB ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "XLHB_pay_success",
                        title
                    )

                CategoryEntity.CTGX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "CTGX_pay_success",
                        title
                    )

                CategoryEntity.JKSH ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "JKSH_pay_success",
                        title
                    )

                CategoryEntity.RJGX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "RJGX_pay_success",
                        title
                    )

                CategoryEntity.XGYC ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "XGYC_pay_success",
                        title
                    )

                CategoryEntity.SHPG ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "SHPG_pay_success",
                        title
                    )

                CategoryEntity.KXJX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "KXSX_pay_success",
                        title
                    )

                CategoryEntity.YWHB ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "YWHB_pay_success",
                        title
                    )

                CategoryEntity.HDSX ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "HDSX_pay_success",
                        title
                    )

                CategoryEntity.KPSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "KPSP_pay_success",
                        title
                    )

                CategoryEntity.LDSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "LDSP_pay_success",
                        title
                    )

                CategoryEntity.DHSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "DHSP_pay_success",
                        title
                    )

                CategoryEntity.ZTSP ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "ZTSP_pay_success",
                        title
                    )

                CategoryEntity.CGQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "GQSP_pay_success",
                        title
                    )

                CategoryEntity.DBQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "CZKDB_pay_success",
                        title
                    )

                CategoryEntity.MGQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "MGQ_pay_success",
                        title
                    )

                CategoryEntity.KXQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "KXQ_pay_success",
                        title
                    )

                CategoryEntity.YZQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "YZQ_pay_success",
                        title
                    )

                CategoryEntity.YYQ ->
                    MobClickUtils.updateMaterialEvent(
                        this,
                        "YYQ_pay_success",
                        title
                    )

                else -> {}
            }
        }

        MobClickUtils.updateEvent(
            this,
            "pay_success_count"
        )
    }

    /**
     * Starts three child coroutines in lifecycleScope; they are cancelled together when the page
     * is destroyed.
     */
    private fun setObserver() {
        lifecycleScope.launch {
            launch {
                // Null values are skipped. With collectLatest, a newer list cancels a pending
                // update still in progress, so the adapter shows the latest list.
                model.goodsInfoList
                    .filterNotNull()
                    .collectLatest {
                        goodsAdapter.setData(it.toMutableList())
                    }
            }
            launch {
                // receiveAsFlow leaves the channel open when this collector is cancelled, so a page
                // recreated over the retained view model still receives orders.
                model.wxOrderEntity
                    .receiveAsFlow()
                    .filterNotNull()
                    .collectLatest {
                        callWxPay(it)
                    }
            }
            launch {
                model.loadingData
                    .receiveAsFlow()
                    .filterNotNull()
                    .collectLatest {
                        // 1001: loading in progress
                        if (it.status == 1001) {
                            // Status 1001 shows the dialog; any other status hides it.
                            dialog.show()
                        } else {
                            dialog.hide()
                        }
                    }
            }
        }
    }

    /**
     * Delivered on the main thread, so UI work here needs no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: Event) {
        if (event.type == 3) {
            // Type 3 closes this page.
            finish()
        } else if (event.type == 4) {
            // Type 4 carries a Boolean payment result in obj. A wrong type makes the cast fail;
            // runCatching logs that instead of crashing.
            runCatching {
                handlePayRet(event.obj as Boolean)
            }.onFailure {
                LogUtils.e(it.message)
            }
        }
    }

    /**
     * The page closes right away once the retention dialog has been shown or the user is already a
     * VIP. Otherwise, the first back press looks for goods with id 4, selects it and shows the
     * retention dialog instead of closing. If there is no such goods, the page simply closes.
     */
    override fun onBackPressed() {
        if (showRetentionDialog) {
            super.onBackPressed()
            return
        }
        if (UserInfoManger.checkVip()) {
            super.onBackPressed()
            return
        }
        // Offer the first goods with id 4 in a retention dialog
        var vipEntity: GoodInfoEntity? = null
        val goodsList = goodsAdapter.getData()
        if (goodsList != null) {
            for ((index, entity) in goodsList.withIndex()) {
                if (entity.id == 4) {
                    vipEntity = entity
                    // Selecting the index makes getCurrentData return this goods, so confirm's
                    // clickPay orders it.
                    goodsAdapter.setPos(index)
                    break
                }
            }
        }
        if (vipEntity == null) {
            super.onBackPressed()
            return
        }
        RetentionDialog(vipEntity.price).setClickListener(object :
            RetentionDialog.Listener {
            override fun cancel() {
                // Calls back into this method; showRetentionDialog is already true by then, so it
                // goes straight to super and closes the page.
                onBackPressed()
            }

            override fun confirm() {
                clickPay()
            }
        }).show(supportFragmentManager, "")

        // Set after show() so that the next back press, or cancel, closes the page.
        showRetentionDialog = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the buyer list's scrolling and the infinite pulse so neither keeps running against
        // a destroyed view.
        binding.rvRealBuy.stop()
        buyAnimator?.cancel()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        private const val CATEGORY = "CATEGORY"
        private const val MATERIAL_TITLE = "MATERIAL_TITLE"

        /**
         * Opens the page without extras, so only the generic analytics events are sent.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }

        /**
         * Passing a category and title enables the category-specific entry and payment-success
         * events.
         */
        fun start(activity: Activity, category: CategoryEntity, materialTitle: String) {
            activity.startActivity(Intent(activity, VipActivity::class.java).apply {
                putExtra(CATEGORY, category)
                putExtra(MATERIAL_TITLE, materialTitle)
            })
        }
    }


}
