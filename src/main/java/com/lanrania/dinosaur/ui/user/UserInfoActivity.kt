/*
 * Hosts the user-centre web page in a WebView and carries out the requests that page makes through
 * an H5Interface bridge. start() passes the login token as an extra, and initData builds the page
 * URL from it. Callbacks such as getCacheSize answer by running flutterMethod inside the page,
 * route callbacks open native detail screens, and account callbacks clear the stored login info.
 * The activity registers with EventBus in initView and unregisters in onDestroy, so an EXIT_LOGIN
 * event can close it only between those two calls.
 */
package com.lanrania.dinosaur.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ktx.immersionBar
import com.qzl.qashare.utils.ShareBuilder
import com.qzl.qashare.utils.UriUtils
import com.lanrania.dinosaur.R
import com.lanrania.dinosaur.channel.ChannelUtils
import com.lanrania.dinosaur.common.event.Event
import com.lanrania.dinosaur.common.event.EventType
import com.lanrania.dinosaur.common.statistics.MobClickUtils
import com.lanrania.dinosaur.databinding.ActivityUserInfoLayoutBinding
import com.lanrania.dinosaur.h5.H5Interface
import com.lanrania.dinosaur.h5.entity.ReadingEventEntity
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.model.UserInfoViewModel
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.home.music.MusicDetailsActivity
import com.lanrania.dinosaur.ui.home.operation.OperationDetailsActivity
import com.lanrania.dinosaur.ui.home.video.VideoDetailsActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.BitmapUtils
import com.lanrania.dinosaur.utils.CacheDataUtils
import com.lanrania.dinosaur.utils.getShareFilePath
import com.lanrania.dinosaur.utils.getShareFolder
import com.lanrania.lib_base.activity.MVVMBaseActivity
import com.lanrania.lib_base.ext.toJson
import com.lanrania.lib_base.utils.MarketUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : MVVMBaseActivity<UserInfoViewModel, ActivityUserInfoLayoutBinding>() {

    override fun createViewModel(): UserInfoViewModel {
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance
        // survives configuration changes.
        return ViewModelProvider(this)[UserInfoViewModel::class.java]
    }


    override fun createViewBinding(): ActivityUserInfoLayoutBinding {
        return ActivityUserInfoLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Must be matched by the unregister in onDestroy, or EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this)
        immersionBar()
        // The page reaches the bridge under the name "FlutterPage".
        binding.webView.addJavascriptInterface(H5Interface().also {
            it.setH5Interface(object : H5Interface.H5Listener {
                override fun openPermission() {
                    // Opens the system app-details settings screen for this package, where the
                    // user can change its permissions.
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

                // logout, login and clearToken all do the same thing: they clear the stored login
                // info and stay on this page.
                override fun logout() {
                    UserInfoManger.clearLoginInfo()
                }


                override fun goBack() {
                    runOnUiThread {
                        onBackPressed()
                    }
                }

                override fun login() {
                    UserInfoManger.clearLoginInfo()
                }

                override fun clearToken() {
                    UserInfoManger.clearLoginInfo()
                }

                override fun checkUpdate() {
                    MarketUtils.actionToAppMarket(this@UserInfoActivity)
                }

                override fun share() {
                    // Several callbacks wrap their work in runOnUiThread so that WebView and UI
                    // calls run on the main thread whatever thread the bridge callback arrives on.
                    runOnUiThread {
                        // The poster image is decoded from resources and saved only when the file
                        // is missing, so later shares reuse the file already on disk.
                        if (!getShareFilePath().exists()) {
                            BitmapUtils.saveBitmap(
                                BitmapFactory.decodeResource(resources, R.mipmap.icon_share_playbill_bg),
                                getShareFolder().absolutePath,
                                "share_playbill.jpg"
                            )
                        }
                        // The file is shared through a Uri from UriUtils rather than a raw path,
                        // and the list passed to the builder holds that single Uri.
                        val uri = UriUtils.getUriFromFile(this@UserInfoActivity, getShareFilePath().absolutePath)
                        val shareBuilder = ShareBuilder()
                        shareBuilder.setChooserTitle("恐龙益智乐园-海报分享")
                            .setShareType(2)
                            .setShareFiles(listOf(uri))
                            .build()
                            .share(this@UserInfoActivity)
                    }
                }

                override fun getCacheSize() {
                    runOnUiThread {
                        handlerSendCache(CacheDataUtils.getTotalCacheSize(this@UserInfoActivity))
                    }
                }

                override fun clearCache() {
                    runOnUiThread {
                        CacheDataUtils.clearAllCache(this@UserInfoActivity)
                        // Reports 0 straight after clearing instead of measuring again, so the
                        // page shows an empty cache at once.
                        handlerSendCache(0L)
                    }
                }

                override fun gotoRouteName(entity: RoutePageEventEntity) {
                    handlerGotoRoute(entity)
                }

                override fun regularReading(entity: ReadingEventEntity) {
                }

            })
        }, "FlutterPage")
        MobClickUtils.updateEvent(this, "enter_user_page_count")
    }


    /**
     * Matching on routerName is exact and case-sensitive, so "/videoFullPage" must keep its
     * lower-case v; any name not listed here is ignored.
     */
    private fun handlerGotoRoute(entity: RoutePageEventEntity) {
        when (entity.routerName) {
            "/PictureFullPage" -> {
                //绘本详情
                BookDetailsActivity.jumpMineToStart(this, entity)
            }

            "/AudioFullPage" -> {
                //音乐详情
                MusicDetailsActivity.jumpMineToStart(this, entity)
            }

            "/videoFullPage" -> {
                //视频详情
                VideoDetailsActivity.jumpMineToStart(this, entity)
            }

            "/OperationCardHomePage" -> {
                OperationDetailsActivity.jumpMineToStart(this, entity)
            }

            else -> {
            }
        }
    }

    override fun initData() {
        initExtra()
    }

    private fun initExtra() {
        // Without a token extra no page is loaded.
        val token = intent.getStringExtra("token")
        token?.let {
            // The URL carries the token, the app version code and the channel as query parameters.
            val urlStr = "https://h5.app.example/#/my?token=${token}&code=${AppUtils.getAppVersionCode()}&channel=${ChannelUtils.appChannel}"
            binding.webView.loadUrl(urlStr)
            // The log masks the token by replacing "token=<token>&" with "token=***&"; this works
            // because the token is always followed by &code in the URL.
            LogUtils.d("加载网页链接: ${urlStr.replace("token=$token&", "token=***&")}")
        }
    }

    // Reports the cache size back to the web page
    private fun handlerSendCache(size: Long) {
        val map = HashMap<String, Any>().also {
            it["method"] = "getCacheSize"
            it["size"] = size
        }
        val json = map.toJson()
        binding.webView.loadUrl("javascript:flutterMethod('$json ')")
    }

    companion object {
        fun start(context: Activity, token: String) {
            context.startActivity(Intent(context, UserInfoActivity::class.java).also {
                it.putExtra("token", token)
            })
        }
    }

    /**
     * Runs on the main thread, so calling finish() here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBusEvent(event: Event) {
        when (event.type) {
            EventType.EXIT_LOGIN -> {
                finish()
            }

            else -> {

            }
        }
    }

    override fun onBackPressed() {
        // Steps back through the web page's own history first and closes the activity only when
        // there is nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroy() {
        // Stops loading and disables JavaScript before destroy(), so the page stops calling the
        // bridge during teardown.
        binding.webView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
