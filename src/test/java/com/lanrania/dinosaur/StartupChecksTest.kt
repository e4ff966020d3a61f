/*
 * Robolectric tests of the app's start. Each test first edits ContentServer.data, the fake
 * server's answers, then calls consent() and usually launches MainActivity. It then checks one of
 * the daily free-read panel, the forced update, the review cover, the VIP guide, the ad switch or
 * the statistics. The @Before and @After hooks reset static ad state and Build fields that tests
 * change. The private helpers report only views that are shown, so a null result means hidden or
 * absent.
 */
package com.lanrania.dinosaur

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.dialog.CheckVersionDialog
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.dinosaur.utils.FreeReadUtils
import com.lanrania.server.ContentServer
import com.sy.module_ad_switch_manager.AdSwitchConfigUtils
import com.sy.module_ad_switch_manager.AdSwitchManger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream

class StartupChecksTest : AppTest() {

    /**
     * Starts every test with status -1 and no config, so the 1 or 0 asserted later can only come
     * from this test's own start.
     */
    @Before
    fun adsUnknown() {
        AdSwitchConfigUtils.adStatus = -1
        com.zaltabex.lib_ad.adConfig = null
    }

    /**
     * attributionAndStatisticsOnOppo writes "OPPO" into these static Build fields, and this puts
     * "robolectric" back for the next test.
     */
    @After
    fun device() = listOf("BRAND", "MANUFACTURER").forEach { ReflectionHelpers.setStaticField(Build::class.java, it, "robolectric") }

    /**
     * Gives null unless the view and all its ancestors are visible and attached (isShown).
     */
    private fun Activity.view(id: Int): View? = window.decorView.findViewById<View>(id)?.takeIf { it.isShown }
    /**
     * Searches depth-first, parent before children. A shown view that matches is returned at once;
     * otherwise each child is searched in order and the first hit wins.
     */
    private fun View.find(p: (View) -> Boolean): View? = if (isShown && p(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(p) } }
    /**
     * Returns the parent of the shown "每日免费读" (daily free read) title, which is the panel holding
     * rvContent, or null when the panel is not up.
     */
    private fun Activity.freeRead() = window.decorView.find { it is TextView && it.text.toString() == "每日免费读" }?.parent as ViewGroup?
    private fun Activity.next() = nextScreen(this)?.component?.className
    private fun home(): MainActivity = launch<MainActivity>().also { settle(50) }

    @Test
    fun dailyFreeReadOpensTheChosenBookFree() {
        // ShadowMediaPlayer needs media info for each data source it plays. This registers the
        // four page sounds of book b2, each 5000 ms long with no preparation delay.
        for (p in 1..4) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("${System.getProperty("app.server")}media/b2-$p.wav"), ShadowMediaPlayer.MediaInfo(5000, 0)
        )
        consent()
        val main = home()
        // single() fails unless exactly one item of material was saved on start.
        assertEquals("b2", FreeReadUtils.queryLocalMaterial()!!.data.single().mid)
        assertTrue(main.binding.imgFreeRead.isShown)
        val list = main.freeRead()!!.findViewById<RecyclerView>(R.id.rvContent)
        assertEquals(listOf("小恐龙去上学"), texts(list))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Runs work posted with a delay of up to one second after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(main.freeRead())
        val open = nextScreen(main)!!
        assertEquals(BookDetailsActivity::class.java.name, open.component!!.className)
        val reader = launch<BookDetailsActivity>(open)
        // The reader starts on page 1, so two advances reach page 3 of the 4 pages registered
        // above.
        repeat(2) { reader.binding.imgAdvance.performClick(); settle() }
        assertEquals("3/4", reader.binding.tvPage.text.toString())
        assertFalse("看视频免费解锁本书" in texts(reader))
        main.binding.imgFreeRead.performClick()
        settle()
        assertNotNull(main.freeRead())
    }

    @Test
    fun freeReadIsOnlyValidOnTheDayItWasSaved() {
        consent()
        home().finish()
        // Moves the saved update time back 24 h (86,400,000 ms), so the saved material dates from
        // yesterday.
        MMKVUtils.save("UPDATE_TIME", MMKVUtils.get("UPDATE_TIME", 0L) - 24 * 3600 * 1000L)
        // An empty freeRead array leaves the new fetch nothing to show either.
        ContentServer.data.add("freeRead", com.google.gson.JsonArray())
        val main = home()
        assertNull(main.freeRead())
        assertFalse(main.binding.imgFreeRead.isShown)
        main.binding.imgFreeRead.performClick()
        assertEquals("获取每日免费读素材失败，请稍后重试", lastToast())
        assertNull(main.freeRead())
    }

    @Test
    fun startUpGuidesNonVipToPayAndForcesUpdate() {
        // Raises the server's minimum version code; the test expects the app to demand an update
        // before use.
        ContentServer.data.getAsJsonObject("version").addProperty("minCode", 2)
        consent()
        val main = home()
        val update = ShadowDialog.getLatestDialog() as CheckVersionDialog
        assertTrue(update.isShowing)
        assertTrue("发现新版本，请更新后使用" in texts(update.window!!.decorView))
        // Confirm hands the download to the DownloadManager stub's background thread, and the
        // settle that follows lets it finish and start the install.
        update.findViewById<View>(R.id.confirm).performClick()
        settle(50)
        val app = RuntimeEnvironment.getApplication()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The cached APK must be the served archive, whose first zip entry is media/app.apk.
        assertEquals("media/app.apk", ZipInputStream(File(app.cacheDir, "appupdate.apk").inputStream()).nextEntry!!.name)

        // For a non-VIP user the guide image opens VipActivity and then disappears.
        main.view(R.id.imageView)!!.performClick()
        assertEquals(VipActivity::class.java.name, main.next())
        assertNull(main.view(R.id.imageView))
    }

    @Test
    fun openReviewSwitchCoversTheAppAndNoUpdateShowsNoDialog() {
        ContentServer.data.getAsJsonObject("reviewSwitch").addProperty("open", 1)
        consent()
        val main = home()
        // Looks for the review cover: a running DialogX dialog of this activity that is showing
        // and whose custom view is a ViewGroup with no children.
        assertTrue(BaseDialog.getRunningDialogList().any { it.ownActivity === main && it.isShow && (it as CustomDialog).customView.let { v -> v is ViewGroup && v.childCount == 0 } })
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(main.view(R.id.imageView))
        assertNull(main.freeRead())
    }

    @Test
    fun vipUserGetsNoGuideToPay() {
        ContentServer.data.getAsJsonArray("vipMobiles").add("13900000000")
        consent()
        login("13900000000")
        val main = home()
        assertNull(main.view(R.id.imageView))
    }

    @Test
    fun adSwitchOnForTheChannelStartsTheAdSdk() {
        consent()
        // No screen is launched here; the settle lets the ad switch request made after consent
        // complete.
        settle(30)
        assertEquals(1, AdSwitchConfigUtils.adStatus)
        assertNotNull(AdSwitchManger.getAdConfig())
    }

    @Test
    fun adStatusZeroForTheChannelKeepsTheAdSdkOff() {
        // Sets adstate 0 under the "huawei" key of the first switch entry's switch_val; the other
        // tests expect the default data to turn ads on.
        val switches = ContentServer.data.getAsJsonArray("adSwitch")[0].asJsonObject.getAsJsonObject("switch_val")
        switches.getAsJsonObject("huawei").addProperty("adstate", 0)
        consent()
        settle(30)
        assertEquals(0, AdSwitchConfigUtils.adStatus)
        assertNull(AdSwitchManger.getAdConfig())
    }

    @Test
    fun attributionAndStatisticsOnOppo() {
        listOf("BRAND", "MANUFACTURER").forEach { ReflectionHelpers.setStaticField(Build::class.java, it, "OPPO") }
        consent()
        val main = home()
        assertFalse(MMKVUtils.get("FIRST_LAUNCH", true))
        assertTrue(ContentServer.uploads.isEmpty())
        main.view(R.id.imgCancel)!!.performClick()
        // Statistics events are read back from the log lines tagged MobClickUtils.
        val events = ShadowLog.getLogsForTag("MobClickUtils").map { it.msg }
        assertTrue(events.any { "app_start_count" in it } && events.any { "click_feer_read_close_count" in it })
    }
}
