/*
 * Pager adapter that pairs each fragment with the title at the same index. The fragment list sets
 * the count, so the titles array must be at least as long.
 */
package com.pelmevex.app107059.activity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Tab pages of the dating lists: fragment i under title i.
 */
class DatingCharmPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: Array<String>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
