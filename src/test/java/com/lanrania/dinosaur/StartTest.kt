/*
 * Covers first start and the home screen. The splash shows the privacy dialog until its box is
 * ticked and confirmed. Confirming saves FIRST_SHOW_PRIVACY and FIRST_OPEN_TIME in MMKV and opens
 * home. Disagreeing finishes the splash with nothing saved, so the next launch asks again. The
 * home tests check the five tabs, paging by tap and swipe, and the header buttons with and without
 * login. They also check the loading shown between EventBus events 1 and 2, including after
 * recreation, and the two-second double back that exits.
 */
package com.lanrania.dinosaur

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lanrania.dinosaur.common.event.Event
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.dialog.PrivacyAgreementDialog
import com.lanrania.dinosaur.ui.home.SearchActivity
import com.lanrania.dinosaur.ui.home.music.MusicFragment
import com.lanrania.dinosaur.ui.user.OneKeyLoginActivity
import com.lanrania.dinosaur.ui.user.PrivacyActivity
import com.lanrania.dinosaur.ui.user.UserInfoActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.server.ContentServer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class StartTest : AppTest() {

    /**
     * null when the activity started nothing.
     */
    private fun Activity.next() = nextScreen(this)?.component?.className
    /**
     * The cast fails if the latest dialog is of any other type.
     */
    private fun privacy() = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
    private fun flag() = MMKVUtils.get("FIRST_SHOW_PRIVACY", false)
    private fun started() = MMKVUtils.get("FIRST_OPEN_TIME", 0L) > 0

    @Test
    fun firstStartAsksConsentThenOpensHome() {
        val splash = launch<SplashActivity>()
        val dialog = privacy()
        assertTrue(dialog.isShowing)
        val links = dialog.findViewById<TextView>(R.id.contentSecondary).text as Spannable
        // Each link span starts PrivacyActivity on click; the map pairs the link's text with the
        // last path part of the URL that start carried, so each agreement must lead to its own
        // page.
        val pages = links.getSpans(0, links.length, ClickableSpan::class.java).associate {
            it.onClick(dialog.window!!.decorView)
            links.subSequence(links.getSpanStart(it), links.getSpanEnd(it)).toString() to
                nextScreen(splash)!!.getStringExtra(PrivacyActivity.PRIVACY_URL)!!.substringAfterLast('/')
        }
        assertEquals(mapOf("《用户服务协议》" to "klfuwu.html", "《隐私政策》" to "klyinsi.html", "《儿童隐私保护指引》" to "klertong.html"), pages)
        dialog.findViewById<CheckBox>(R.id.imgCheckBox).isChecked = true
        dialog.findViewById<View>(R.id.confirm).performClick()
        settle()
        assertTrue(flag())
        assertTrue(started())
        assertEquals(MainActivity::class.java.name, splash.next())
        assertTrue(splash.isFinishing)

        val again = launch<SplashActivity>()
        assertEquals(MainActivity::class.java.name, again.next())
        // Consent is not asked again: the latest dialog is still the first one.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun consentNeedsTheTickedBoxAndDisagreeLeavesUnsaved() {
        val splash = launch<SplashActivity>()
        val dialog = privacy()
        // Without the box ticked, confirm keeps the dialog open, saves nothing and starts no
        // screen.
        dialog.findViewById<View>(R.id.confirm).performClick()
        settle()
        assertTrue(dialog.isShowing)
        assertFalse(flag())
        assertNull(splash.next())
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(splash.isFinishing)
        assertFalse(flag() || started())
        assertNull(splash.next())
        launch<SplashActivity>()
        assertTrue(privacy() !== dialog && privacy().isShowing)
    }

    @Test
    fun homeShowsFiveTabsHeaderLoadingAndExit() {
        consent()
        val main = launch<MainActivity>()
        val b = main.binding
        // The tab views sit two levels down inside the indicator.
        val tabs = (b.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(listOf("绘本", "视频", "音乐", "操作卡", "启蒙"), texts(tabs))
        // A tab counts as selected when its background view is visible.
        fun selected(i: Int) = tabs.getChildAt(i).findViewById<View>(R.id.viewBg).visibility == View.VISIBLE
        assertTrue(selected(0))
        tabs.getChildAt(2).performClick()
        settle()
        assertEquals(2, b.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<MusicFragment>().single().isResumed)
        assertTrue(selected(2) && !selected(0))
        swipeLeft(b.viewPager)
        assertEquals(3, b.viewPager.currentItem)
        assertTrue(selected(3) && !selected(2))

        b.imgAvatar.performClick()
        assertEquals(OneKeyLoginActivity::class.java.name, main.next())
        assertEquals("请先登录账号", lastToast())
        val token = login().token
        b.tvAvatar.performClick()
        // Once logged in, the avatar text opens the user page with the login's token.
        assertEquals(UserInfoActivity::class.java.name to token, nextScreen(main)!!.run { component!!.className to getStringExtra("token") })
        b.imgVip.performClick()
        assertEquals(VipActivity::class.java.name, main.next())
        b.imgSearch.performClick()
        assertEquals(SearchActivity::class.java.name, main.next())

        // Event 1 shows the loading and event 2 hides it.
        EventBus.getDefault().post(Event(1))
        settle()
        assertTrue(loading(main))
        EventBus.getDefault().post(Event(2))
        settle()
        assertFalse(loading(main))

        main.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** A home recreated over its retained view models (e.g. after rotation) still shows the tabs' loading. */
    @Test
    fun recreatedHomeStillShowsLoading() {
        consent()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        synchronized(ContentServer) { // the server answers once the lock is released
            home.recreate()
            settle()
            assertTrue(loading(home.get()))
        }
        settle()
        assertFalse(loading(home.get()))
    }

    @Test
    fun backExitsOnlyWithinTwoSeconds() {
        consent()
        val main = launch<MainActivity>()
        main.onBackPressed()
        // 2100 ms passes the two-second window, so the next back only warns again; the toast
        // record is reset so the checked warning comes from that press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(main.isFinishing)
        // 1900 ms is still within two seconds of the warning, so this press exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    private fun swipeLeft(v: View) {
        // Every event shares one down time; x moves from 90% to 10% of the width in eight 10 ms
        // steps of 10%, then lifts at 90 ms, and the test expects the pager to move one page on.
        val t = SystemClock.uptimeMillis()
        val y = v.height / 2f
        fun ev(a: Int, x: Float, dt: Long) = MotionEvent.obtain(t, t + dt, a, x, y, 0).also { v.dispatchTouchEvent(it) }
        ev(MotionEvent.ACTION_DOWN, v.width * 0.9f, 0)
        for (i in 1..8) ev(MotionEvent.ACTION_MOVE, v.width * (0.9f - i * 0.1f), i * 10L)
        ev(MotionEvent.ACTION_UP, v.width * 0.1f, 90)
        settle()
    }
}
