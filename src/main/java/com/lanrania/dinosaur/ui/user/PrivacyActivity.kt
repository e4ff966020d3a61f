/*
 * Shows one legal or privacy page in a WebView. start() turns a PrivacyUrlType into its url and
 * passes it as the PRIVACY_URL extra, and initData loads that url. The page gets an H5Interface
 * bridge whose listener has a body only in goBack, which steps back through web history before it
 * closes the screen. The WebView's pause, resume and destroy follow the activity's lifecycle.
 */
package com.lanrania.dinosaur.ui.user

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ktx.immersionBar
import com.lanrania.dinosaur.databinding.ActivityPrivacyLayoutBinding
import com.lanrania.dinosaur.h5.H5Interface
import com.lanrania.dinosaur.h5.entity.PrivacyUrlType
import com.lanrania.dinosaur.h5.entity.ReadingEventEntity
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.lib_base.activity.BaseActivity

class PrivacyActivity : BaseActivity<ActivityPrivacyLayoutBinding>() {

    override fun createViewBinding(): ActivityPrivacyLayoutBinding {
        return ActivityPrivacyLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        immersionBar()
        // Scripts in the loaded page reach the bridge under the name "FlutterPage", so the page
        // must call it by that exact name.
        binding.webView.addJavascriptInterface(H5Interface().also {
            it.setH5Interface(object : H5Interface.H5Listener {

                // Delegates to onBackPressed, which already switches to the UI thread itself, so
                // this callback needs no runOnUiThread wrapper.
                override fun goBack() {
                    onBackPressed()
                }

                // Every callback from here down has an empty body, so these page requests do
                // nothing on this screen.
                override fun checkUpdate() {
                }

                override fun clearCache() {
                }

                override fun clearToken() {
                }

                override fun getCacheSize() {
                }

                override fun gotoRouteName(entity: RoutePageEventEntity) {
                }

                override fun login() {
                }

                override fun logout() {
                }

                override fun openPermission() {
                }

                override fun regularReading(entity: ReadingEventEntity) {
                }

                override fun share() {
                }
            })
        }, "FlutterPage")
    }

    override fun initData() {
        initExtra()
    }

    private fun initExtra() {
        // With no extra, url is null, nothing is loaded and the WebView stays blank.
        val url = intent.getStringExtra(PRIVACY_URL)
        url?.let {
            binding.webView.loadUrl(url)
        }
    }

    companion object {
        const val PRIVACY_URL = "PRIVACY_URL"

        fun start(context: Context, type: PrivacyUrlType) {
            // The when is exhaustive over the enum, so a new PrivacyUrlType constant will not
            // compile until it is mapped here; each branch yields the same value as type.url.
            val url = when (type) {
                PrivacyUrlType.CHILDREN_PRIVACY -> PrivacyUrlType.CHILDREN_PRIVACY.url
                PrivacyUrlType.USER_PRIVACY -> PrivacyUrlType.USER_PRIVACY.url
                PrivacyUrlType.USER_SERVICE -> PrivacyUrlType.USER_SERVICE.url
                PrivacyUrlType.VIP_PRIVACY -> PrivacyUrlType.VIP_PRIVACY.url
                PrivacyUrlType.TOU_PING_PRIVACY -> PrivacyUrlType.TOU_PING_PRIVACY.url
            }
            context.startActivity(Intent(context, PrivacyActivity::class.java).also {
                it.putExtra(PRIVACY_URL, url)
            })
        }
    }

    override fun onBackPressed() {
        // Posted to the UI thread because WebView must be used from the main thread and this can
        // be reached from the bridge callback.
        runOnUiThread {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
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
        // Stops loading and turns JavaScript off before destroy(), so page scripts stop running
        // during teardown; the WebView is destroyed before super.onDestroy().
        binding.webView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }
}
