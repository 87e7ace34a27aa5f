/*
 * Supplies a fixed list of fragments to a view pager, one page per entry. Each page takes its
 * title from titles at the same position, or the default title when titles is empty.
 */
package com.torteren.secondmoveliveproject.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTitlePagerAdapter(
    fm: FragmentManager,
    private val list: List<Fragment>,
    private val titles: ArrayList<String>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = list.size
    override fun getItem(position: Int): Fragment = list[position]
    override fun getPageTitle(position: Int): CharSequence? =
        if (titles.isEmpty()) super.getPageTitle(position) else titles[position]
}
