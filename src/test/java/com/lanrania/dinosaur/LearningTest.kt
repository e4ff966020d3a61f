/*
 * Robolectric tests of the learning tab: openSeries reaches a series from one of QmFragment's
 * tabs, and the tests then play a video, download and open a textbook PDF, hit the free-use gate,
 * or reopen a PDF at its saved page. tapText clicks by visible text, going through the list item
 * when the text sits in a RecyclerView. When the host lacks something the app needs, such as a
 * bound service, free storage or media info, the test supplies it first.
 */
package com.lanrania.dinosaur

import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.JsonPrimitive
import com.lanrania.dinosaur.common.mmkv.MMKVUtils
import com.lanrania.dinosaur.ui.home.qm.QmPdfDetailsActivity
import com.lanrania.dinosaur.ui.home.qm.QmSeriesDetailsActivity
import com.lanrania.dinosaur.ui.home.qm.QmVideoDetailsActivity
import com.lanrania.dinosaur.ui.user.VipActivity
import com.lanrania.server.ContentServer
import com.liulishuo.filedownloader.services.FileDownloadService
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Clicks the view showing [text] (the list item holding it, if any) under [root]. */
fun tapText(root: View, text: String) {
    // Searches depth-first in child order; the first shown TextView whose whole text equals the
    // given text wins.
    fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v = find(root) ?: throw AssertionError("no \"$text\" on screen")
    // Climbs to the RecyclerView's direct child, which is the list item; with no RecyclerView
    // above, the text view itself is clicked.
    while (v.parent !is RecyclerView && v.parent is View) v = v.parent as View
    (if (v.parent is RecyclerView) v else find(root)!!).performClick()
}

class LearningTest : AppTest() {

    /** From the learning tab to the series of [name] (tab [tab] of QmFragment). */
    private fun openSeries(tab: Int, name: String): QmSeriesDetailsActivity {
        consent()
        val main = launch<MainActivity>()
        // Page 4 of the pager is the learning tab, selected directly instead of through the bottom
        // bar.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 4
        settle()
        main.findViewById<View>(tab).performClick()
        settle()
        tapText(main.window.decorView, name)
        val intent = nextScreen(main)!!
        assertEquals(QmSeriesDetailsActivity::class.java.name, intent.component!!.className)
        return launch<QmSeriesDetailsActivity>(intent)
    }

    @Test
    fun videoMaterialPlays() {
        // ShadowMediaPlayer needs media info for a source before it can prepare it; the video's
        // URL gets a 2000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ContentServer.start() + "media/q11.wav"), ShadowMediaPlayer.MediaInfo(2000, 0))
        val series = openSeries(R.id.tvVideo, "恐龙启蒙视频")
        assertTrue(texts(series).contains("系列合集（1本）"))
        tapText(series.findViewById(R.id.rcSeries), "恐龙从哪里来")
        val player = launch<QmVideoDetailsActivity>(nextScreen(series)).findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        assertEquals("恐龙从哪里来", player.titleTextView.text.toString())
        assertTrue(ReflectionHelpers.getField<MediaPlayer>(player, "mediaPlayer").isPlaying)
    }

    /** The textbook tab is chosen while the video list is still loading: the video list stays under its own tab. */
    @Test
    fun tabChosenWhileLoadingKeepsEachList() {
        ContentServer.data.getAsJsonArray("materials")[1].asJsonObject.addProperty("id", "x") // the textbook list fails
        consent()
        lateinit var main: MainActivity
        // Every request made by launch, the pager change and the click waits, so the textbook tab
        // is chosen before any answer arrives.
        synchronized(ContentServer) { // the server answers once the lock is released
            main = launch()
            main.findViewById<ViewPager>(R.id.viewPager).currentItem = 4
            settle()
            main.findViewById<View>(R.id.tvTextbook).performClick()
        }
        // Forty rounds of 40 ms sleeps, about 1.6 s plus idling, give the delayed answers time to
        // arrive after the lock is released.
        settle(40)
        val list = main.findViewById<View>(R.id.rvContent)
        // The textbook request fails, so the list must stay empty instead of taking the late video
        // answer.
        assertEquals(emptyList<String>(), texts(list))
        synchronized(ContentServer) { // the video list is shown from what was loaded, with no new request
            // With the lock held, a new request could not be answered within settle, so any list
            // shown here comes from data already loaded.
            main.findViewById<View>(R.id.tvVideo).performClick()
            settle()
            assertEquals(listOf("恐龙启蒙视频"), texts(list))
        }
    }

    @Test
    fun textbookDownloadsAndOpens() {
        val series = openSeries(R.id.tvTextbook, "恐龙小课本")
        val app = RuntimeEnvironment.getApplication()
        // The host binds no service by itself: bind FileDownloader's (declared in the manifest) in process,
        // and give its storage free space.
        val service = ComponentName(app, FileDownloadService.SeparateProcessService::class.java)
        // getServiceInfo throws NameNotFoundException when the manifest lacks the service, so the
        // declaration is checked first.
        app.packageManager.getServiceInfo(service, 0)
        shadowOf(app).setComponentNameAndServiceForBindService(service,
            Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get().onBind(null))
        // 100 blocks in all, free and available, for the external files folder, so a free-space
        // check there finds room.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100, 100, 100)
        tapText(series.findViewById(R.id.rcSeries), "恐龙小课本第一册")
        var next: Intent? = null
        // FileDownloader delivers its messages to the main looper with a short delay.
        repeat(50) { if (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); settle(1); next = nextScreen(series) } }
        assertTrue(File(next!!.getStringExtra("PATH")!!).length() > 0)
        val pdf = launch<QmPdfDetailsActivity>(next)
        assertEquals(3, pdf.findViewById<PDFView>(R.id.pdfView).pageCount)
    }

    /** One free opening, then TryUseEndDialog without the ad for a non-VIP user; a VIP user keeps the free use. */
    @Test
    fun freeCountGate() {
        val series = openSeries(R.id.tvVideo, "恐龙启蒙视频")
        tapText(series.findViewById(R.id.rcSeries), "恐龙从哪里来")
        assertNotNull(nextScreen(series))
        // nextScreen removes the intent it returns, so null means this second tap started no
        // screen.
        tapText(series.findViewById(R.id.rcSeries), "恐龙从哪里来")
        assertEquals(null, nextScreen(series))
        // The dialog's views are looked up in the activity's decor view, since the dialog lies
        // over the activity's window.
        val root = series.window.decorView
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.tvShowAdTip).visibility)
        root.findViewById<View>(R.id.imgGoVip).performClick()
        assertEquals(VipActivity::class.java.name, nextScreen(series)!!.component!!.className)
        root.findViewById<View>(R.id.imgCancel).performClick()
        assertTrue(series.isFinishing)

        // Resets the free count so the VIP part starts with one free use, which a VIP opening must
        // leave unchanged.
        MMKVUtils.save("FREE_COUNT", 1)
        ContentServer.data.getAsJsonArray("vipMobiles").add(JsonPrimitive("13800000002"))
        login("13800000002")
        val vipSeries = launch<QmSeriesDetailsActivity>(Intent(series.intent))
        tapText(vipSeries.findViewById(R.id.rcSeries), "恐龙从哪里来")
        assertNotNull(nextScreen(vipSeries))
        assertEquals(1, MMKVUtils.get("FREE_COUNT", 0))
    }

    /** The reader offers the page saved when it was last left, and goes there on confirm. */
    @Test
    fun pdfResumesAtSavedPage() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "book.pdf")
        // The reader takes a local path, so the served PDF is first copied into the app's files
        // folder.
        file.writeBytes(java.net.URL(ContentServer.start() + "media/q21.pdf").readBytes())
        val intent = Intent(RuntimeEnvironment.getApplication(), QmPdfDetailsActivity::class.java).putExtra("PATH", file.path)
        val first = Robolectric.buildActivity(QmPdfDetailsActivity::class.java, intent).setup()
        settle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        first.get().findViewById<PDFView>(R.id.pdfView).jumpTo(2)
        // Runs the lifecycle of leaving the screen, so anything the reader saves on leaving is
        // written before the second launch.
        first.pause().stop().destroy()
        val again = launch<QmPdfDetailsActivity>(intent)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(1)
        assertEquals(2, again.findViewById<PDFView>(R.id.pdfView).currentPage)
    }
}
