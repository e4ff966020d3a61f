/*
 * Walks the video, music and card flows from the home tabs into their detail screens, with media
 * registered in ShadowMediaPlayer. The private helpers find shown views by text or id across the
 * whole window and tap the nearest clickable ancestor. They check which screen a tap started and
 * build that screen from the same intent. They also move the main looper in 20 ms frames so the
 * player's timed events fire. The *Details helpers chain these steps into the path each test
 * starts from. Further tests cover recycled adapter rows, the VIP gate for a non-VIP user and a
 * refused gallery permission.
 */
package com.lanrania.dinosaur

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.adapter.EnlightenAdapter
import com.lanrania.dinosaur.adapter.MusicOrderAdapter
import com.lanrania.dinosaur.entity.CommonMaterialEntity
import com.lanrania.dinosaur.entity.EnlightenEntity
import com.lanrania.dinosaur.ui.home.music.MusicDetailsActivity
import com.lanrania.dinosaur.ui.home.music.MusicFragment
import com.lanrania.dinosaur.ui.home.music.MusicSeriesActivity
import com.lanrania.dinosaur.ui.home.operation.OperationDetailsActivity
import com.lanrania.dinosaur.ui.home.operation.OperationFragment
import com.lanrania.dinosaur.ui.home.video.VideoDetailsActivity
import com.lanrania.dinosaur.ui.home.video.VideoFragment
import com.lanrania.dinosaur.ui.home.video.VideoSeriesActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.dinosaur.utils.MediaPlayerUtils
import com.lanrania.server.ContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Jobs 4-6: videos, music and activity cards, from the home tabs to the players and the card viewer. */
class MediaTest : AppTest() {

    /** The server's media files each play for 2 s; any other URL (an undecrypted one) cannot be played. */
    private fun media(vararg names: String) = names.forEach {
        // MediaInfo(2000, 0) gives a 2000 ms length with no preparation delay, which is why tests
        // idle 2100 ms to reach a track's end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ContentServer.start() + "media/$it.wav"), ShadowMediaPlayer.MediaInfo(2000, 0))
    }

    /**
     * The number must be in vipMobiles before login so the account that logs in is VIP.
     */
    private fun home(vip: Boolean = false): MainActivity {
        if (vip) ContentServer.data.getAsJsonArray("vipMobiles").add("13800000001")
        consent()
        login()
        return launch()
    }

    /**
     * Lazy depth-first walk, parent before children, so firstOrNull stops at the first match in
     * layout order.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The shown view with this text or id, in the activity's window (DialogX dialogs included). */
    private fun Activity.shown(text: String) = window.decorView.all().firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
    /**
     * Only isShown views count, so closed dialogs and hidden overlays are skipped; null when
     * nothing matches, which tests use to assert that a view is gone.
     */
    private fun Activity.shown(id: Int) = window.decorView.all().firstOrNull { it.isShown && it.id == id }

    /**
     * Clicks the view or its nearest ancestor with a click listener, since a row's label may have
     * none, then idles 20 ms; first throws if nothing up the chain is clickable.
     */
    private fun View.tap() = generateSequence(this) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick().also { idle(20) }
    /**
     * A holder exists only for laid-out positions, so the row must be on screen.
     */
    private fun RecyclerView.tap(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView.tap()
    /**
     * The resource id the drawable was made from, so icons compare as R.mipmap ids.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    /**
     * Only checks the intent the activity last started; no screen is created.
     */
    private fun Activity.opens(type: Class<*>) = nextScreen(this)!!.also { assertEquals(type.name, it.component!!.className) }

    /**
     * Builds the screen from that very intent, so its extras arrive, and runs it to resumed.
     */
    private inline fun <reified T : Activity> Activity.open(): T =
        Robolectric.buildActivity(T::class.java, opens(T::class.java)).setup().get().also { idle(20) }

    /** Lets the answers in, then moves the clock on frame by frame (the player's events come from the clock). */
    private fun idle(ms: Long) {
        settle(10)
        // idle(2100) runs 105 frames of 20 ms plus the extra frame below, so the clock moves 2120
        // ms, just past a 2000 ms track; idle(20) moves it 40 ms.
        repeat(maxOf(1, ms / 20).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        settle(10)
    }

    /**
     * single() fails when the tab's fragment is missing or appears twice.
     */
    private inline fun <reified T> MainActivity.tab(name: String): T =
        shown(name)!!.tap().let { supportFragmentManager.fragments.filterIsInstance<T>().single() }

    /**
     * The recommended row's detail screen is only checked; the returned one is reached through the
     * series list's first entry.
     */
    private fun videoDetails(main: MainActivity): VideoDetailsActivity {
        val tab = main.tab<VideoFragment>("视频")
        tab.binding.icRecommend.rc.tap(0)
        main.opens(VideoDetailsActivity::class.java)
        tab.binding.rcSeries.tap(0)
        val series = main.open<VideoSeriesActivity>()
        assertTrue(texts(series).containsAll(listOf("科普视频", "恐龙科普")))
        series.binding.recycler.tap(0)
        return series.open()
    }

    private fun musicDetails(main: MainActivity, item: Int? = null): MusicDetailsActivity {
        val tab = main.tab<MusicFragment>("音乐")
        assertTrue(texts(tab.binding.root).containsAll(listOf("经典故事", "睡前故事", "儿歌精选", "古诗朗读")))
        tab.binding.rcSeries.tap(0)
        main.opens(MusicSeriesActivity::class.java)
        tab.binding.icRecommend.rvOrderBirth.tap(1)
        main.opens(MusicDetailsActivity::class.java)
        // The disc turns endlessly: with frames on, each idle of the looper would move the clock on.
        item?.let { tab.binding.icRecommend.rc.tap(it); ShadowChoreographer.setPaused(true); return main.open() }
        // Without an item index the path goes through More to the series list and its first song.
        tab.binding.icRecommend.tvMore.tap()
        val series = main.open<MusicSeriesActivity>()
        series.binding.recycler.tap(0)
        ShadowChoreographer.setPaused(true)
        return series.open()
    }

    private fun cardDetails(main: MainActivity): OperationDetailsActivity {
        val tab = main.tab<OperationFragment>("操作卡")
        tab.binding.icRecommend.rc.tap(0)
        main.opens(OperationDetailsActivity::class.java)
        // The language zone must list 字母卡 before the puzzle zone is chosen and its first card
        // opened.
        main.shown("语言区")!!.tap()
        assertTrue(texts(tab.binding.rvCardContent).contains("字母卡"))
        main.shown("益智区")!!.tap()
        tab.binding.rvCardContent.tap(0)
        return main.open()
    }

    @Test
    fun video() {
        media("v1", "v2")
        val video = videoDetails(home())
        video.binding.imgCollect.tap()
        assertEquals(R.mipmap.icon_sc_success, video.binding.imgCollect.icon())
        // Past the 2 s track the end-of-play choices appear; replaying hides the next-item choice
        // until the track ends again.
        idle(2100)
        assertTrue(texts(video).containsAll(listOf("重新播放", "选集", "下一本")))
        video.shown("重新播放")!!.tap()
        assertNull(video.shown("下一本"))
        idle(2100)
        // Picking the second episode leaves this non-VIP user at imgGoVip, which must open
        // VipActivity.
        video.shown("选集")!!.tap()
        val episodes = ShadowDialog.getLatestDialog()
        assertTrue(texts(episodes.window!!.decorView).containsAll(listOf("霸王龙", "三角龙")))
        episodes.findViewById<RecyclerView>(R.id.recycler).tap(1)
        video.shown(R.id.imgGoVip)!!.tap()
        video.opens(VipActivity::class.java)
    }

    @Test
    fun music() {
        media("m1", "m2")
        val b = musicDetails(home(vip = true)).binding
        // 2000 ms shows as 00:02, in the header and on each row.
        assertEquals(listOf("本系列共2首", "月亮船", "/00:02"), listOf(b.tvSongNumber, b.tvSongTitle, b.tvSongDuration).map { it.text.toString() })
        assertEquals(listOf("1", "月亮船", "00:02", "2", "小熊过河", "00:02"), texts(b.rvContent))
        // The stop icon shows while the track plays; pausing turns it into the start icon.
        assertEquals(R.mipmap.icon_play_stop, b.imgPlayStatus.icon())
        idle(1000)
        // idle(1000) moves the clock 1020 ms, so 60 ms covers the extra frame.
        assertEquals(1000f, b.sliderProgress.value, 60f)
        assertEquals("00:01", b.tvSongPresentDuration.text.toString())
        val disc = b.rotate.getChildAt(0)
        assertTrue(disc.rotation > 30)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Press and release at three quarters of the slider's width seek there; the checks
            // only need the value above 1300 and the player within 30 ms of it.
            b.sliderProgress.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, b.sliderProgress.width * 0.75f, 0f, 0))
        }
        idle(20)
        assertTrue(b.sliderProgress.value > 1300)
        assertEquals(b.sliderProgress.value, MediaPlayerUtils.queryCurrentDuration().toFloat(), 30f)
        b.imgPlayStatus.tap()
        assertEquals(R.mipmap.icon_play_start, b.imgPlayStatus.icon())
        val angle = disc.rotation
        idle(200)
        // While paused, 200 ms leave the disc's angle unchanged.
        assertEquals(angle, disc.rotation)
        b.imgIntroduce.tap()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("晚安故事"))
        // Next and previous switch the title and start the new track playing.
        b.imgAdvance.tap()
        assertEquals("小熊过河", b.tvSongTitle.text.toString())
        assertEquals(R.mipmap.icon_play_stop, b.imgPlayStatus.icon())
        b.imgRetreat.tap()
        assertEquals("月亮船", b.tvSongTitle.text.toString())
        b.imgCollect.tap()
        assertEquals(R.mipmap.icon_sc_success, b.imgCollect.icon())
    }

    /** At the end of a song: the loop mode plays it again, the order mode the next one, and after the last one it stops. */
    @Test
    fun musicModes() {
        media("m1", "m2")
        val b = musicDetails(home(vip = true)).binding
        // The first tap selects single loop, so the same song plays on; the second selects order
        // mode, which moves to the second song and, after that last one, stops.
        b.imgPlayModel.tap()
        assertEquals("切换至单曲循环", lastToast())
        idle(2100)
        assertEquals("月亮船", b.tvSongTitle.text.toString())
        assertTrue(MediaPlayerUtils.queryPlayStatus())
        b.imgPlayModel.tap()
        assertEquals("切换至顺序播放", lastToast())
        idle(2100)
        assertEquals("小熊过河", b.tvSongTitle.text.toString())
        assertTrue(MediaPlayerUtils.queryPlayStatus())
        idle(2100)
        assertEquals("小熊过河", b.tvSongTitle.text.toString())
        assertEquals(R.mipmap.icon_play_start, b.imgPlayStatus.icon())
    }

    @Test
    fun cards() {
        val cards = cardDetails(home(vip = true))
        cards.binding.rvContent.tap(0)
        val page = { (cards.shown(R.id.tvPage) as TextView).text.toString() }
        // The opened card has three pages.
        assertEquals("1/3", page())
        cards.shown(R.id.imgAdvance)!!.tap()
        assertEquals("2/3", page())
        cards.shown(R.id.imgRetreat)!!.tap()
        assertEquals("1/3", page())
        cards.shown(R.id.imgCollect)!!.tap()
        assertEquals(R.mipmap.icon_sc_success, (cards.shown(R.id.imgCollect) as ImageView).icon())
        // With the permission granted and the media store's first insert captured, saving must
        // write bytes; settle(50) leaves time for the write.
        shadowOf(cards.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val gallery = ByteArrayOutputStream() // the media store's first new picture
        shadowOf(cards.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), gallery)
        cards.shown(R.id.imgSave)!!.tap()
        settle(50)
        assertEquals("下载操作卡成功，请到本地相册查看", lastToast())
        assertTrue(gallery.size() > 0)
    }

    /** The cards tab's only tab has no web URL and is dropped: the tab stays without cards. */
    @Test
    fun cardsWithoutTabs() {
        val tabs = ContentServer.data.getAsJsonArray("tabs")
        // Drops every navigateId 6 tab that has a webUrl, so the cards tab keeps only tabs without
        // one.
        tabs.filter { it.asJsonObject["navigateId"].asInt == 6 && it.asJsonObject.has("webUrl") }.forEach { tabs.remove(it) }
        assertEquals(emptyList<Throwable>(), crashes {
            val tab = home().tab<OperationFragment>("操作卡")
            assertEquals(0, tab.binding.rvCardContent.adapter!!.itemCount)
        })
    }

    /** A recycled row shows its own entry: no details closed for another entry, no rank of a top-three row. */
    @Test
    fun recycledRowsShowTheirOwnEntry() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(context)
        val enlighten = EnlightenAdapter(context).apply { setData(listOf(EnlightenEntity("1", "a"), EnlightenEntity("2", "b"))) }
        val row = enlighten.onCreateViewHolder(parent, 0)
        enlighten.onBindViewHolder(row, 0)
        // The click changes the first entry's row; re-bound to the second entry, the same holder
        // must show its details again.
        row.ivReceive.performClick()
        enlighten.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.tvDetails.visibility)
        val ranking = MusicOrderAdapter(context)
        // Four songs differing only in their eighth argument (0 to 3), so position 3 lies outside
        // the top three.
        ranking.setData(MutableList(4) { CommonMaterialEntity(19, "", "", 0, 1, 0, 5, it, 301, "歌$it", null, "m$it") })
        val song = ranking.onCreateViewHolder(parent, 0)
        ranking.onBindViewHolder(song, 0)
        ranking.onBindViewHolder(song, 3)
        assertEquals(View.VISIBLE, song.view.visibility)
        assertNull(song.imgOrder.drawable)
    }

    /** A user without VIP: free items play and show, paid ones stop at UseVipMaterialDialog (cancel closes, go VIP opens VipActivity). */
    @Test
    fun vipGate() {
        media("v1", "v2", "m4")
        val main = home()
        val video = videoDetails(main)
        // After the free video ends, Next leads to a paid one that ends in the VIP dialog instead
        // of the replay choices; its cancel closes the player.
        idle(2100)
        video.shown("下一本")!!.tap()
        idle(2100)
        assertNull(video.shown("重新播放"))
        video.shown(R.id.imgCancel)!!.tap()
        assertTrue(video.isFinishing)
        // Recommended item 2 is a paid song: its title shows but nothing plays.
        val music = musicDetails(main, item = 2)
        assertEquals("静夜思", music.binding.tvSongTitle.text.toString())
        assertFalse(MediaPlayerUtils.queryPlayStatus())
        music.shown(R.id.imgGoVip)!!.tap()
        music.opens(VipActivity::class.java)
        val cards = cardDetails(main)
        cards.binding.rvContent.tap(0)
        assertEquals("1/3", (cards.shown(R.id.tvPage) as TextView).text.toString())
        // Paging past the first card replaces the viewer with the VIP dialog.
        cards.shown(R.id.imgAdvance)!!.tap()
        idle(500)
        assertNull(cards.shown(R.id.tvPage))
        cards.shown(R.id.imgCancel)!!.tap()
        assertTrue(cards.isFinishing)
    }

    /** Saving with the gallery permission refused: the code's own dialog leads to the app's settings, and for a day it asks no more. */
    @Test
    @Suppress("DEPRECATION")
    fun saveRefused() {
        val cards = cardDetails(home())
        cards.binding.rvContent.tap(0)
        shadowOf(cards.application).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The platform's group of that permission, which the dialog names
        shadowOf(cards.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.READ_MEDIA_VISUAL"
            labelRes = android.R.string.unknownName
        })
        cards.shown(R.id.imgSave)!!.tap()
        // The tap must ask for READ_MEDIA_IMAGES alone; the denial is then fed back by hand.
        val ask = shadowOf(cards).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), ask.requestedPermissions.toList())
        cards.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(20)
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(texts(refused.window!!.decorView).contains("权限已被拒绝，需要您手动去授权后功能才能正常使用"))
        refused.window!!.decorView.all().first { it is TextView && it.text.toString() == "去设置" }.tap()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextScreen(cards)!!.action)
        idle(1000)
        cards.shown(R.id.imgSave)!!.tap()
        // assertSame proves the second tap made no new request; a fresh dialog shows instead.
        assertSame(ask, shadowOf(cards).lastRequestedPermission)
        assertTrue(ShadowDialog.getLatestDialog().let { it !== refused && it.isShowing })
    }
}
