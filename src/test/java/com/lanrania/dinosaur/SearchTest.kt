/*
 * Exercises the search screen: hot words reached from home, category filtering through the option
 * popup, opening a result by its section, and the empty-box rules. choose and search are the steps
 * each test repeats. The settle after each tap lets the server's answer fill the result list
 * before texts reads it.
 */
package com.lanrania.dinosaur

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrania.dinosaur.entity.NavigateEnum
import com.lanrania.dinosaur.ui.home.SearchActivity
import com.lanrania.dinosaur.ui.home.book.BookDetailsActivity
import com.lanrania.dinosaur.ui.home.music.MusicDetailsActivity
import com.lanrania.dinosaur.ui.home.operation.OperationDetailsActivity
import com.lanrania.dinosaur.ui.home.video.VideoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {

    private val SearchActivity.box get() = findViewById<EditText>(R.id.edInput)
    private fun SearchActivity.results() = texts(findViewById<View>(R.id.rvContent))

    /** Chooses the category in the popup (its list scrolled to it, as the host's text is tall). */
    private fun SearchActivity.choose(nav: NavigateEnum) {
        findViewById<View>(R.id.tvOption).performClick()
        settle(1)
        val popup = shadowOf(application).latestPopupWindow.contentView
        // Scrolls to the enum's ordinal, relying on the popup listing categories in NavigateEnum
        // order; the assertion then confirms the label took the chosen name.
        popup.findViewById<RecyclerView>(R.id.rvContent).scrollToPosition(nav.ordinal)
        settle(1)
        tapText(popup, nav.navigateName)
        assertEquals(nav.navigateName, findViewById<TextView>(R.id.tvOption).text.toString())
    }

    private fun SearchActivity.search(word: String) {
        box.setText(word)
        findViewById<View>(R.id.imgSearch).performClick()
        settle()
    }

    @Test
    fun searchFromHome() {
        consent()
        val main = launch<MainActivity>()
        main.findViewById<View>(R.id.imgSearch).performClick()
        val s = launch<SearchActivity>(nextScreen(main))
        assertEquals("恐龙", s.box.hint.toString())
        assertEquals(listOf("恐龙", "刷牙", "儿歌"), texts(s.findViewById<View>(R.id.rvSearch)))
        // A hot word fills the box and searches at once, with no button press.
        tapText(s.findViewById(R.id.rvSearch), "刷牙")
        settle()
        assertEquals("刷牙", s.box.text.toString())
        assertTrue(s.results().contains("刷牙的小河马"))
        s.search("恐龙")
        assertTrue(s.results().containsAll(listOf("小恐龙找妈妈", "小恐龙去上学")))
        s.choose(NavigateEnum.VIDEO)
        // In the video category, the same word searched from the keyboard must yield only the two
        // video titles, in this order, without the picture-book title.
        s.box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        assertEquals(listOf("霸王龙", "三角龙"), s.results().filter { it in listOf("霸王龙", "三角龙", "小恐龙找妈妈") })
    }

    /** A result opens the detail screen of its section, by navigateId. */
    @Test
    fun resultOpensByNavigateId() {
        val s = launch<SearchActivity>()
        // Each case is a category, a title found in it and the screen its result row must start.
        for ((category, word, screen) in listOf(Triple(NavigateEnum.PICTURE_BOOK, "小恐龙找妈妈", BookDetailsActivity::class.java),
            Triple(NavigateEnum.VIDEO, "霸王龙", VideoDetailsActivity::class.java), Triple(NavigateEnum.MUSIC, "月亮船", MusicDetailsActivity::class.java),
            Triple(NavigateEnum.CARD, "数字1", OperationDetailsActivity::class.java))) {
            s.choose(category)
            s.search(word)
            tapText(s.findViewById(R.id.rvContent), word)
            assertEquals(screen.name, nextScreen(s)!!.component!!.className)
        }
    }

    /** An empty box: the button searches the hint word; IME search only says the box is empty. */
    @Test
    fun emptySearch() {
        val s = launch<SearchActivity>()
        s.box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(2)
        assertEquals("输入内容为空", lastToast())
        assertTrue(s.results().isEmpty())
        s.search("")
        assertEquals("恐龙", s.box.text.toString())
        assertTrue(s.results().contains("小恐龙找妈妈"))
    }
}
