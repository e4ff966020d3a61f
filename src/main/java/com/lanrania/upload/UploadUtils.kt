/*
 * Reports install, next-day return, registration and early payment events as JSON posts to an
 * attribution server. The Retrofit service it posts through is built once, when the singleton is
 * created. Each public action launches work on the owner's lifecycle scope on the IO dispatcher
 * and ends in uploadActiveData, which sends nothing unless an identifier is present and the brand
 * and screen-size checks pass. The identifier is cached in the oaid field, and first-launch state
 * is kept in MMKV under two keys.
 */
package com.lanrania.upload

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lanrania.dinosaur.channel.IBaseAction
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.lib_base.utils.BrandUtil
import com.umeng.analytics.pro.ab
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class UploadUtils : IBaseAction {

    /**
     * Shared by getOaid and uploadActiveData. It stays empty until the Umeng callback or initOaid
     * fills it, and a null callback value is stored as empty.
     */
    private var oaid = ""

    private lateinit var uploadLocalService: UploadLocalService

    /**
     * Builds the service here, so the lateinit uploadLocalService is set before any action can
     * post.
     */
    init {
        initUploadLocalService()
    }


    override fun initOaidAction(application: Application, onGetOaidListener: OnGetOaidListener) {
        try {
            UMConfigure.getOaid(application) {
                oaid = it ?: ""
                onGetOaidListener.onGetOaid(it)
            }
        } catch (e: Exception) {
            // If the Umeng call throws, the listener is still answered, with an empty value.
            onGetOaidListener.onGetOaid("")
            e.printStackTrace()
        }
    }

    override fun getOaid(): String {
        return oaid
    }

    /**
     * 打开app上报
     * @param lifecycleOwner LifecycleOwner 上报所需参数
     */
    override fun openAction(lifecycleOwner: LifecycleOwner, application: Application) {
        try {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Also covers reinstalls, since a fresh install resets both the package times and
                // the MMKV flag.
                if (checkIsFirstInstall(application)) {
                    // The flag is cleared and the time stamped before the upload, so later
                    // launches take the else branch and measure from this moment.
                    MMKVUtils.save(FIRST_LAUNCH, false)
                    MMKVUtils.save(FIRST_LAUNCH_TIME, System.currentTimeMillis())
                    LogUtils.d("firstInstallAction: 首次安装启动")
                    uploadActiveData(application, DataType.ACTIVATE_TYPE)

                } else {
                    // If the time was never saved, the default 0 gives a very large duration and
                    // the window check below fails.
                    val firstLaunchTime = MMKVUtils.get(FIRST_LAUNCH_TIME, 0L)
                    val duration = System.currentTimeMillis() - firstLaunchTime
                    // The window is [86,400,000, 172,800,000) ms. A launch 30 hours later
                    // (108,000,000 ms) reports TOW_DAY, while 50 hours does not, and every launch
                    // inside the window reports again.
                    if (duration >= 24 * 60 * 60 * 1000 && duration < 48 * 60 * 60 * 1000) {
                        LogUtils.d("firstInstallAction: 次留")
                        // 次日
                        uploadActiveData(application, DataType.TOW_DAY)
                    }
                }
            }
        } catch (ignore: Throwable) {
            // ignore
        }
    }

    /**
     * 注册上报
     * @param lifecycleOwner LifecycleOwner 上报所需参数
     */
    override fun registerAction(
        lifecycleOwner: LifecycleOwner,
        application: Application,
    ) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            uploadActiveData(application, DataType.REGISTERED)
        }
    }

    /**
     * 支付成功
     * @param lifecycleOwner LifecycleOwner 上报所需参数
     */
    override fun payAction(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        payAmount: Long,
    ) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // VIP users are skipped. Otherwise only accounts whose createTime is under
                // 604,800,000 ms (seven days) old report APP_PAY with the amount.
                if (UserInfoManger.checkVip()) return@launch
                UserInfoManger.loginInfo?.userInfo?.let {
                    val interval = System.currentTimeMillis() - it.createTime
                    if (interval < 7 * 24 * 60 * 60 * 1000) {
                        // 在七天内付费
                        LogUtils.d("payAction: 7天内付费")
                        uploadActiveData(application, DataType.APP_PAY, payAmount)
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * 是否使用时长上报
     * @param lifecycleOwner LifecycleOwner 上报所需参数
     */
    override fun useDiffTime(
        lifecycleOwner: LifecycleOwner,
        application: Application
    ) {
    }

    private suspend fun uploadActiveData(
        application: Application,
        @DataType dataType: Int,
        payAmount: Long? = null,
    ) {
        try {
            // Each guard below returns after only a log line, so a failed check drops the event
            // without retrying.
            initOaid(application)
            if (oaid.isNullOrEmpty() || oaid == "00000000-0000-0000-0000-000000000000") {
                LogUtils.d("uploadActiveData: oaid为空")
                return
            }

            if (oaid.startsWith("A")) {
                LogUtils.d("uploadActiveData: oaid以A开头")
                return
            }

            if (!BrandUtil.isOppo()) {
                LogUtils.d("uploadActiveData: 不是OPPO渠道")
                return
            }

            if (isPad(application)) {
                LogUtils.d("uploadActiveData: 平板设备")
                return
            }

            // For a registration, the body is app_id and pkg (both the package name), channel 4,
            // the oaid and data_type REGISTERED. payAmount is added only for payments.
            val hashMap = HashMap<String, Any>()
            hashMap["app_id"] = application.packageName
            hashMap["channel"] = 4
            hashMap["oaid"] = oaid
            hashMap["data_type"] = dataType
            hashMap["pkg"] = application.packageName
            if (payAmount != null) {
                hashMap["payAmount"] = payAmount
            }
            val json = GsonUtils.toJson(hashMap)
            // A network failure is only printed. The outer catch swallows anything else, so
            // callers never see an error.
            try {
                val result =
                    uploadLocalService.uploadDataToSelfService(json.toRequestBody())
                LogUtils.d("上传结果: $result")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 检查是否首次安装启动
     * @param application Application 应用程序
     * @return Boolean 是否首次安装启动
     */
    private fun checkIsFirstInstall(application: Application): Boolean {
        val packageManager = application.packageManager
        val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
        // The package times are equal only when the app has not been updated since install, and
        // the MMKV flag defaults to true until openAction clears it.
        return packageInfo.firstInstallTime == packageInfo.lastUpdateTime
                && MMKVUtils.get(FIRST_LAUNCH, true)
    }


    private fun initOaid(application: Application) {
        if (oaid.isEmpty()) {
            // Runs only while the field is empty, so a value already set by the callback is kept.
            oaid = ab.a(application)
        }
    }

    /**
     * 检测是否是平板
     */
    private fun isPad(context: Context): Boolean {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        // Converts pixels to inches per axis. For example, 1080 px / 420 dpi ≈ 2.57 and 2340 / 420
        // ≈ 5.57, giving a diagonal ≈ 6.13, which is under 7 and so is not treated as a pad.
        val wi = (metrics.widthPixels / metrics.xdpi).toDouble()
        val hi = (metrics.heightPixels / metrics.ydpi).toDouble()
        val x = Math.pow(wi, 2.0)
        val y = Math.pow(hi, 2.0)
        val screenInches = Math.sqrt((x + y))
        return DeviceUtils.isTablet() || screenInches >= 7.0
    }


    /**
     * Logs full request and response bodies, and waits at most 15 seconds to connect and 15
     * seconds per read.
     */
    private fun initUploadLocalService() {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .readTimeout(15000, TimeUnit.MILLISECONDS)
            .connectTimeout(15000, TimeUnit.MILLISECONDS)
            .addInterceptor(interceptor)
            .build()
        uploadLocalService = Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(UploadLocalService::class.java)
    }


    companion object {
        @JvmStatic
        val instance: UploadUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UploadUtils()
        }

        /**
         * Falls back to the fixed URL when the app.server system property is unset.
         */
        private val baseUrl = System.getProperty("app.server") ?: "http://attribution.example/"

        /**
         * MMKV keys: FIRST_LAUNCH holds the Boolean first-install flag, and FIRST_LAUNCH_TIME
         * holds the first-launch time in milliseconds.
         */
        private const val FIRST_LAUNCH = "FIRST_LAUNCH"
        private const val FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME"
    }
}
