/*
 * Sets the global context and does light setup in onCreate, covering the WebView data folder,
 * dialogs, MMKV storage and the channel. Third-party SDKs are left to initThirdSdk, which its log
 * ties to acceptance of the privacy policy. initThirdSdk has to run after onCreate, because it
 * reads ChannelUtils.appChannel and MMKV. Memory-pressure callbacks are passed on to Glide.
 */
package com.lanrania.dinosaur

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.kongzue.dialogx.DialogX
import com.lanrania.dinosaur.channel.ChannelUtils
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.upload.UploadUtils
import com.sy.lib_base_ad.AdConfig
import com.sy.module_ad_switch_manager.AdSwitchConfigUtils
import com.sy.module_ad_switch_manager.AdSwitchManger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class MsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before init() so anything run during init can already read MsApplication.context.
        context = this
        init()
    }

    private fun init() {
        initWebView()
        DialogX.init(this)
        // MMKV has to be initialised before initThirdSdk reads or writes through MMKVUtils.
        MMKV.initialize(this)
        ChannelUtils.init(this)
    }

    fun initThirdSdk() {
        initAd()
        initUm()
        initARouter()
        initBugLy()
        UploadUtils.instance.initOaidAction(this) {

        }
        UserInfoManger.init()
        MobClickUtils.updateEvent(this, "app_start_count")
        //设置启动时间戳
        if (MMKVUtils.get("FIRST_OPEN_TIME", 0L) == 0L) {
            // Runs only while the stored value is still the default 0, so later calls never
            // overwrite the first open time.
            MMKVUtils.save("FIRST_OPEN_TIME", System.currentTimeMillis())
        }
        LogUtils.d("同意隐私政策后初始化第三方sdk")
    }

    private fun initAd() {
        // The ad SDK is set up only inside this callback, after the switch config for the channel
        // arrives; an adStatus of 0 skips it entirely.
        AdSwitchConfigUtils.request(ChannelUtils.appChannel) {
            if (AdSwitchConfigUtils.adStatus==0){
                return@request
            }
            val adConfig = AdConfig().apply {
                adAppId = "YOUR_AD_APP_ID"
                splashId = ""
                interactionId = ""
                bannerId = ""
                rewardVideoId = "YOUR_REWARD_VIDEO_ID"
                fullScreenVideoId = ""
                informationFlowId = ""
                csjUseMediation = false
            }
            AdSwitchManger.initAdSdkV3(this, false, 1, adConfig)
        }
    }

    private fun initWebView() {
        // Since Android P, processes of one app may not share a WebView data directory. Each
        // secondary process therefore gets its own suffix, and the main process, whose name equals
        // the package name, keeps the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if (packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initBugLy() {
        // Crash reports are tagged with the app channel and the device model.
        val strategy = CrashReport.UserStrategy(this)
        strategy.appChannel = ChannelUtils.appChannel
        strategy.deviceModel = Build.MODEL
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    private fun initARouter() {
        ARouter.init(this)
    }

    private fun initUm() {
        val channel = ChannelUtils.appChannel
        // preInit runs before init with the same key and channel; logging is then turned off, page
        // collection set to automatic, and the policy grant reported as true.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", channel)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(false)

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.submitPolicyGrantResult(this,true)
    }



    /**
     * Passes the system trim level to Glide so it can shrink its caches to match.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory() //清理内存缓存
    }

    /**
     * Written only in onCreate and null before the Application is created.
     */
    companion object {
        //全局Context，推荐使用
        var context: MsApplication? = null
            private set

    }
}
