/*
 * Builds the tab bar's title views for a MagicIndicator common navigator, one view per tab entry,
 * and ties each tab to the ViewPager. Each view inflates its own binding and keeps it in the
 * listener closure, so a selection change swaps that tab's icon and background directly.
 */
package com.lanrania.dinosaur.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lanrania.dinosaur.databinding.ModuleHostTabItemLayoutBinding
import com.lanrania.dinosaur.entity.TabInfoEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * Home tabs: a tap shows that tab's page; the selected tab shows its selected icon and background.
 */
class MainTabAdapter(private val viewPager: ViewPager, private val data: List<TabInfoEntity>) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int = data.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        // A fresh binding on each call, inflated without a parent, then handed to the title view
        // as its content.
        val binding = ModuleHostTabItemLayoutBinding.inflate(LayoutInflater.from(context))
        val tab = data[index]
        binding.tvTabName.text = tab.name
        binding.ivTabIcon.setImageResource(tab.unSelIcon)
        // Every tab starts in the deselected look; the listener below switches it once the
        // navigator marks the tab selected.
        binding.viewBg.visibility = View.INVISIBLE
        titleView.setContentView(binding.root)
        titleView.onPagerTitleChangeListener =
            object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    binding.ivTabIcon.setImageResource(tab.selIcon)
                    binding.viewBg.visibility = View.VISIBLE
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    binding.ivTabIcon.setImageResource(tab.unSelIcon)
                    binding.viewBg.visibility = View.INVISIBLE
                }
            }
        // A tap only moves the pager; the icon and background change through the listener above,
        // not here.
        titleView.setOnClickListener { viewPager.currentItem = index }
        return titleView
    }
}
