package com.lanrania.dinosaur.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per fragment, in list order; behavior is a FragmentPagerAdapter behavior constant.
 */
class DefaultViewPagerAdapter(
    fm: FragmentManager,
    private val fragments: MutableList<Fragment>,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
