/*
 * Robolectric tests of the user centre and privacy WebView pages, driven through the JavaScript
 * bridge registered as "FlutterPage". Each message is a JSON object whose method field picks the
 * action, such as logging out, opening a screen, sharing, or reporting and clearing the cache.
 * Answers to the page come back as javascript:flutterMethod('…') URLs loaded into the WebView,
 * which the loaded property reads. centre() logs in first, since the page URL carries the login
 * token.
 */
package com.lanrania.dinosaur

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import com.google.gson.JsonParser
import com.lanrania.dinosaur.h5.H5Interface
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.home.music.MusicDetailsActivity
import com.lanrania.dinosaur.ui.home.operation.OperationDetailsActivity
import com.lanrania.dinosaur.ui.home.video.VideoDetailsActivity
import com.lanrania.dinosaur.ui.user.LoginActivity
import com.lanrania.dinosaur.ui.user.PrivacyActivity
import com.lanrania.dinosaur.ui.user.UserInfoActivity
import com.lanrania.dinosaur.user.UserInfoManger
import com.lanrania.dinosaur.utils.getShareFilePath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.concurrent.thread

class UserCentreTest : AppTest() {

    private fun centre(): UserInfoActivity = launch(Intent().putExtra("token", login().token))

    /**
     * The shadow's last loaded URL, which also covers the javascript: URLs the app loads to answer
     * the page.
     */
    private val WebView.loaded get() = shadowOf(this).lastLoadedUrl

    /** The page's message, sent on the bridge's own thread as the WebView does. */
    private fun WebView.send(message: String) {
        val bridge = shadowOf(this).getJavascriptInterface("FlutterPage") as H5Interface
        // join() waits until postMessage returns; settle() then runs any main-thread work it
        // posted, so the checks that follow see its effects.
        thread { bridge.postMessage(message) }.join()
        settle()
    }

    @Test
    fun pageLoadsWithLoginAndLogsOut() {
        val token = login().token
        val page = launch<UserInfoActivity>(Intent().putExtra("token", token))
        // The WebView trims the URL's leading space, as URLs are parsed.
        assertEquals("https://h5.app.example/#/my?token=$token&code=1&channel=huawei", page.binding.webView.loaded)
        page.binding.webView.send("""{"method":"logout"}""")
        assertFalse(UserInfoManger.checkLogin())
        assertTrue(page.isFinishing)
    }

    @Test
    fun loginAndClearTokenMessagesAlsoLogOut() {
        // Each method gets a fresh page, since the previous one has already finished.
        for (method in listOf("login", "clearToken")) {
            val page = centre()
            page.binding.webView.send("""{"method":"$method"}""")
            assertFalse(UserInfoManger.checkLogin())
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun bridgeOpensScreens() {
        val page = centre()
        val web = page.binding.webView
        // Sends the message, then gives the screen it started, or null when it started none.
        fun opened(message: String): Intent? = web.send(message).let { nextScreen(page) }
        val settings = opened("""{"method":"openPermission"}""")!!
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:com.lanrania.dinosaur", settings.dataString)
        assertEquals("market://details?id=com.lanrania.dinosaur", opened("""{"method":"checkUpdate"}""")!!.dataString)
        // share starts a chooser, and the share intent itself rides in the chooser's EXTRA_INTENT,
        // as Intent.createChooser packs it.
        val share = opened("""{"method":"share"}""")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", share.type)
        assertTrue(page.getShareFilePath().length() > 0)
        // The image is shared through the app's FileProvider as a content URI, not as a file path.
        assertEquals("content://com.lanrania.dinosaur.fileprovider/external_files/share/share_playbill.jpg",
            share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        for ((route, screen) in listOf("/PictureFullPage" to BookDetailsActivity::class.java, "/AudioFullPage" to MusicDetailsActivity::class.java,
            "/videoFullPage" to VideoDetailsActivity::class.java, "/OperationCardHomePage" to OperationDetailsActivity::class.java)) {
            // Each route opens its own detail screen and passes the message's fields as a
            // RoutePageEventEntity under "DATA"; only mid "b2" is checked.
            val next = opened("""{"method":"gotoRouteName","routerName":"$route","specialId":"101","categoryId":"11","navigateId":"3","mid":"b2"}""")!!
            assertEquals(screen.name, next.component!!.className)
            assertEquals("b2", next.getParcelableExtra<RoutePageEventEntity>("DATA")!!.mid)
        }
        // A route name with no matching screen starts nothing.
        assertNull(opened("""{"method":"gotoRouteName","routerName":"/unknown"}"""))
        web.send("""{"method":"goBack"}""")
        assertTrue(page.isFinishing)
    }

    @Test
    fun cacheSizeIsAnsweredAndCleared() {
        val page = centre()
        val web = page.binding.webView
        // A 5000-byte file makes the reported size at least 5000; other cached files may add to
        // it, so the check is >= rather than equality.
        File(page.cacheDir, "cached.bin").writeBytes(ByteArray(5000))
        // Strips the javascript:flutterMethod('…') wrapper from the last loaded URL and parses the
        // JSON inside.
        fun answer() = JsonParser.parseString(web.loaded.removePrefix("javascript:flutterMethod('").removeSuffix("')")).asJsonObject
        web.send("""{"method":"getCacheSize"}""")
        assertEquals("getCacheSize", answer()["method"].asString)
        assertTrue(answer()["size"].asLong >= 5000)
        web.send("""{"method":"clearCache"}""")
        assertFalse(File(page.cacheDir, "cached.bin").exists())
        // After clearCache the page is told the new size, which is 0.
        assertEquals(0, answer()["size"].asLong)
    }

    @Test
    fun privacyPageLoadsAndGoesBack() {
        val login = launch<LoginActivity>()
        val text = login.binding.contentSecondary.text as Spanned
        // Clicks the span over the "《隐私政策》" (privacy policy) link in the login page's secondary
        // text.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《隐私政策》" }
            .onClick(login.binding.contentSecondary)
        val page = launch<PrivacyActivity>(nextScreen(login))
        assertEquals("https://picture.example/klyinsi.html", page.binding.webView.loaded)
        page.binding.webView.send("""{"method":"goBack"}""")
        assertTrue(page.isFinishing)
    }
}
