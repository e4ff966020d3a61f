// Replaces MagicIndicator's CommonNavigator: lays out the adapter's tabs in a row (sharing the
// width equally in adjust mode, else scrollable) and marks the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Lays out the adapter's tabs once, when attached, and marks the selected one; unlike the library,
 * it draws no indicator and follows no scroll progress.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var adapter: CommonNavigatorAdapter? = null
    var adjustMode = false

    private val titleViews = mutableListOf<IPagerTitleView>()
    private var selectedIndex = 0

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        titleViews.clear()
        val tabAdapter = adapter ?: return
        val container = LinearLayout(context)
        for (i in 0 until tabAdapter.getCount()) {
            val titleView = tabAdapter.getTitleView(context, i)
            titleViews.add(titleView)
            if (titleView is View) {
                val lp = if (adjustMode) {
                    LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                } else {
                    LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                }
                container.addView(titleView, lp)
            }
        }
        if (adjustMode) {
            addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scrollView = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scrollView.addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        onPageSelected(selectedIndex)
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        titleViews.forEachIndexed { i, titleView ->
            if (i == position) {
                titleView.onSelected(i, titleViews.size)
            } else {
                titleView.onDeselected(i, titleViews.size)
            }
        }
    }
}
