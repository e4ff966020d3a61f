/*
 * Robolectric tests of the picture book screens against ContentServer: each test launches screens
 * and taps views, settling the main looper after each step so the server's answers arrive. It then
 * checks page labels, the lock prompt, sound status or what the server recorded. Page sounds are
 * registered as five seconds long, so endSound's five seconds cover one sound.
 */
package com.lanrania.dinosaur

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.JsonArray
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.FindTabEntity
import com.lanrania.dinosaur.h5.entity.RoutePageEventEntity
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.home.book.BookFragment
import com.lanrania.dinosaur.ui.home.book.BookSeriesActivity
import com.lanrania.dinosaur.ui.home.book.BookSeriesDetailsActivity
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.dinosaur.utils.MediaPlayerUtils
import com.lanrania.server.ContentServer
import com.sy.module_ad_switch_manager.AdUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import java.time.Duration

class BookTest : AppTest() {

    /** Each page sound of the served books plays for five seconds at its decrypted URL. */
    @Before
    fun sounds() {
        // app.server must end with a slash, because the media path is appended directly;
        // MediaInfo(5000, 0) gives each of b1-1 through b4-4 a 5000 ms length with no preparation
        // delay.
        for (b in 1..4) for (p in 1..4) ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("${System.getProperty("app.server")}media/b$b-$p.wav"), MediaInfo(5000, 0)
        )
    }

    @After
    fun noAd() {
        // The flag lives on TTAdSdk, not on this test, so without the reset later tests would get
        // ads too.
        TTAdSdk.testDeliverAd = false
    }

    /**
     * Settles after each click so its requests and posted work finish before the next check.
     */
    private fun View.tap() = performClick().also { settle() }
    /**
     * The item must be bound: findViewHolderForAdapterPosition gives null otherwise, and !!
     * throws.
     */
    private fun RecyclerView.tap(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.tap()
    /**
     * Moves the clock five seconds, one registered sound's length, then settles for whatever the
     * sound's end starts.
     */
    private fun endSound() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)).also { settle() }
    private val BookDetailsActivity.page get() = binding.tvPage.text.toString()
    private val BookDetailsActivity.locked get() = "看视频免费解锁本书" in texts(this)
    private fun playing() = MediaPlayerUtils.queryPlayStatus()

    /** ToastUtils puts its text in the toast's own view. */

    private fun View.shown(id: Int): View? = if (this.id == id && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).shown(id) } }

    /** Taps the shown view with this id, e.g. in a DialogX dialog over the activity. */
    private fun Activity.tap(id: Int) = window.decorView.shown(id)!!.tap()

    /** Runs the drawer's slide as the frames of a screen would. */
    private fun DrawerLayout.slide() {
        // Runs 600 ms of clock in 20 ms steps; each computeScroll lets the drawer take its
        // scroller's position for that moment.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); computeScroll() }
        settle()
    }

    /** The series details screen of series 101 or 102, as a series list opens it. */
    private fun series(special: Int): BookSeriesDetailsActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first field is special minus 90 (for example, 101 gives 11), and special is passed
        // again further on.
        BookSeriesDetailsActivity.start(from, CommonMaterialEntity(special - 90, "", "", 0, 0, 0, 3, 0, special, "", null, null))
        return launch(nextScreen(from))
    }

    /**
     * Opens the reader from whichever view starts it, for example clContent or, for a trial,
     * ivTryRead.
     */
    private fun BookSeriesDetailsActivity.read(button: View) = button.tap().let { launch<BookDetailsActivity>(nextScreen(this)) }

    @Test
    fun readsAPictureBookFromTheHomeTab() {
        consent()
        val mobile = login().mobile
        val main = launch<MainActivity>()
        val home = main.supportFragmentManager.fragments.filterIsInstance<BookFragment>().single().binding
        assertTrue(texts(home.root).containsAll(listOf("小恐龙系列", "分级阅读一级", "系列绘本", "性格养成", "好习惯绘本")))
        // Marks the second special as recommended only after home has loaded, so the 3 items are
        // expected to come from the tvHyh tap.
        ContentServer.data.getAsJsonArray("specials")[1].asJsonObject.addProperty("recommend", true)
        home.icRecommend.tvHyh.tap()
        assertEquals(3, home.icRecommend.rc.adapter!!.itemCount)
        home.clAnnouncement.tap()
        assertEquals("分级阅读", nextScreen(main)!!.getParcelableExtra<FindTabEntity>("DATA")!!.title)

        home.rcSeries.tap(0)
        val series = launch<BookSeriesActivity>(nextScreen(main))
        series.binding.recycler.tap(0)
        val details = launch<BookSeriesDetailsActivity>(nextScreen(series))
        assertTrue(texts(details).containsAll(listOf("精选合集（2本）", "小恐龙找妈妈", "小恐龙去上学", "收藏")))
        // History is kept per mobile; opening the details is expected to record b1 and nothing
        // else.
        assertEquals("b1", ContentServer.history.getValue(mobile).single()["mid"].asString)
        details.binding.rcSeries.tap(1)
        assertEquals("b2", nextScreen(details)!!.getParcelableExtra<RoutePageEventEntity>("DATA")!!.mid)

        val r = details.read(details.binding.clContent)
        assertEquals("1/4", r.page)
        assertTrue(playing())
        // Advance and retreat turn pages by hand; the endSound after them checks that a sound's
        // end turns the page too.
        r.binding.imgAdvance.tap()
        assertEquals("2/4", r.page)
        r.binding.imgRetreat.tap()
        assertEquals("1/4", r.page)
        endSound()
        assertEquals("2/4", r.page)

        // The drawer opened by imgEnlighten counts as shown only after slide has run its
        // animation, since texts skips views that are not shown.
        r.binding.imgEnlighten.tap()
        r.binding.drawerRoot.slide()
        assertTrue(texts(r).containsAll(listOf("1 绘本目标：", "认识家人")))
        r.binding.drawerLayout.tvIntroduce.tap()
        assertTrue("作者：蓝山" in texts(r))

        // From 2/4, two sound ends reach 4/4; the third lets the last sound end, after which
        // tvNext must be shown or Activity.tap throws.
        endSound(); endSound(); endSound()
        assertEquals("4/4", r.page)
        r.tap(R.id.tvNext)
        assertEquals("b2", r.currentBookDetail!!.mid)
        r.binding.imgXj.tap()
        val works = ShadowDialog.getLatestDialog()
        assertTrue("本系列共2册" in texts(works.window!!.decorView))
        works.findViewById<RecyclerView>(R.id.recycler).tap(0)
        assertEquals("b1", r.currentBookDetail!!.mid)
        assertEquals("1/4", r.page)

        r.binding.imgCollect.tap()
        assertEquals(1, r.currentBookDetail!!.specialPackBook.isCollect)
        // The first series screen is still alive, so its list can open another details screen,
        // which must show the collected state.
        series.binding.recycler.tap(0)
        assertTrue(launch<BookSeriesDetailsActivity>(nextScreen(series)).binding.tvCollect.isShown)
        r.binding.imgCollect.tap()
        assertEquals(0, r.currentBookDetail!!.specialPackBook.isCollect)
    }

    @Test
    fun paidBookStopsNonVipUserAfterPageTwo() {
        consent()
        // There is no login here, since AppTest's @Before clears it, so the reader runs as a
        // non-VIP trial.
        val d = series(102)
        val r = d.read(d.binding.ivTryRead)
        r.binding.imgAdvance.tap()
        assertFalse(r.locked)
        // The second advance reaches page 3, the first page expected to be locked, with the sound
        // stopped.
        r.binding.imgAdvance.tap()
        assertTrue(r.locked)
        assertFalse(playing())
        // testDeliverAd is false, so the ad is expected to fail with this toast and leave the lock
        // in place.
        r.tap(R.id.tvShowAdTip)
        assertEquals("广告加载异常~", lastToast())
        assertTrue(r.locked)
        r.tap(R.id.imgGoVip)
        assertEquals(VipActivity::class.java.name, nextScreen(r)!!.component!!.className)
        r.tap(R.id.imgCancel)
        assertTrue(r.isFinishing)
    }

    @Test
    fun watchedAdUnlocksPaidBook() {
        consent()
        TTAdSdk.testDeliverAd = true
        val d = series(102)
        val r = d.read(d.binding.ivTryRead)
        r.binding.imgAdvance.tap()
        r.binding.imgAdvance.tap()
        r.tap(R.id.tvShowAdTip)
        assertFalse(r.locked)
        assertTrue(playing())
        // Going back and forward again checks that page 3 stays unlocked without another ad.
        r.binding.imgRetreat.tap()
        r.binding.imgAdvance.tap()
        assertEquals("3/3", r.page)
        assertFalse(r.locked)
    }

    /** The SDK reports a delivered ad as loaded and then as cached: it is watched, and unlocks, once. */
    @Test
    fun deliveredAdIsShownOnce() {
        consent()
        TTAdSdk.testDeliverAd = true
        var unlocks = 0
        // A bare FragmentActivity hosts the reward flow; the lambda counts each unlock it gets.
        AdUtil.clickAdAndPayWithIncentiveMode(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 1) { unlocks++ }
        settle()
        assertEquals(1, unlocks)
    }

    @Test
    fun vipUserReadsPaidBookPastPageTwo() {
        // Added before login, so this mobile is already on the server's VIP list when it logs in.
        ContentServer.data.getAsJsonArray("vipMobiles").add("13900000000")
        login("13900000000")
        val d = series(102)
        assertFalse(d.binding.ivTryRead.isShown)
        val r = d.read(d.binding.clContent)
        r.binding.imgAdvance.tap()
        r.binding.imgAdvance.tap()
        assertEquals("3/3", r.page)
        assertFalse(r.locked)
    }

    /** Without network every request fails, and the loading shown for it goes away again. */
    @Test
    fun failedRequestsHideTheLoading() {
        consent()
        // Both screens launch while the server is stopped; launch settles, so the loading is
        // checked after the failed requests end.
        offline {
            assertFalse(loading(launch<MainActivity>()))
            assertFalse(loading(series(101)))
        }
    }

    @Test
    fun seriesWithoutBooksOpensNothing() {
        ContentServer.data.getAsJsonArray("specials")[0].asJsonObject.add("items", JsonArray())
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val route = RoutePageEventEntity().apply { categoryId = "11"; navigateId = "3"; specialId = "101"; mid = "b1" }
        BookDetailsActivity.jumpMineToStart(from, route, false)
        lateinit var r: BookDetailsActivity
        // crashes collects exceptions from every thread during launch, so a background crash fails
        // here instead of passing unseen.
        assertEquals(emptyList<Throwable>(), crashes { r = launch(nextScreen(from)) })
        assertEquals(null, r.currentBookDetail)
    }

    @Test
    fun collectWithoutLoginOpensOneKeyLogin() {
        // AppTest's @Before clears the login and there is no consent, so collecting is expected to
        // ask for a login.
        val d = series(101)
        val r = d.read(d.binding.clContent)
        r.binding.imgCollect.tap()
        assertEquals(OneKeyLoginActivity::class.java.name, nextScreen(r)!!.component!!.className)
        assertEquals("请先登录账号", lastToast())
        assertEquals(0, r.currentBookDetail!!.specialPackBook.isCollect)
    }
}
