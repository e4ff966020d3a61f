package com.lanrania.dinosaur

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.GsonUtils
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.net.BookRequestUtils
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.user.entity.LoginEntity
import com.lanrania.server.ContentServer
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Before
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Method
import java.net.URI

/** Robolectric as the app's host, creating the manifest's content providers when the app starts, as Android does. */
class AppHostRunner(type: Class<*>) : RobolectricTestRunner(type) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val host = (sandbox as AndroidSandbox).testEnvironment
        host.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(host, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** Base of the job tests: the app in Robolectric against the content server stand-in. */
@RunWith(AppHostRunner::class)
abstract class AppTest {

    @Before
    fun startServer() {
        ContentServer.start()
        UserInfoManger.clearLoginInfo()
        // FileProvider keeps each authority's folders statically, but every test gets a new data folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The user agrees to the privacy policy as on SplashActivity: the flag and the SDK start. */
    fun consent() {
        MMKVUtils.save("FIRST_SHOW_PRIVACY", true)
        MsApplication.context!!.initThirdSdk()
        settle()
    }

    /** Runs the main looper while the server's answers come in on other threads. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
    }

    inline fun <reified T : Activity> launch(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get().also { settle() }

    /** The screen the activity started last, as an intent, or null. */
    fun nextScreen(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** Logs a user in through the server's SMS login and keeps the login as the app does. */
    fun login(mobile: String = "13800000001"): LoginEntity = runBlocking {
        val api = BookRequestUtils.instance.bookApiServer
        api.sendSms(body("mobile" to mobile))
        val code = ContentServer.smsCodes.getValue(mobile)
        api.phoneLogin(body("mobile" to mobile, "yzm" to code)).data!!
    }.also { UserInfoManger.saveLoginInfo(it) }

    fun body(vararg fields: Pair<String, Any>) = GsonUtils.toJson(mapOf(*fields)).toRequestBody()

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** Whether the activity shows its loading dialog (a DialogX dialog over its window). */
    fun loading(activity: Activity) = activity.window.decorView.findViewById<View>(R.id.imgLoading)?.isShown == true

    /** Runs [block] with the server stopped, as without network, then starts it again on its port. */
    fun offline(block: () -> Unit) {
        val port = URI(System.getProperty("app.server")).port
        ContentServer.stop()
        try {
            block()
        } finally {
            // The stopped server's socket may close a moment later: retry until the port binds again.
            while (runCatching { ContentServer.start(port) }.isFailure) Thread.sleep(100)
        }
    }

    /** What crashed on any thread while [block] ran, which would have ended the app on Android. */
    fun crashes(block: () -> Unit): List<Throwable> {
        val crashes = ArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return crashes
    }

    /** The latest toast's text; ToastUtils puts it in the toast's own view. */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)
        ?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}
