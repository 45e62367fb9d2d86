/*
 * Pages a fixed list of template fragments. Only the page on screen is resumed, and a null list
 * gives zero pages.
 */
package com.zx.station.page.template

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TemplateFragAdapter(
    fragmentManager: FragmentManager,
    private val mFragments: List<TemplateListFragment>?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only called for positions below getCount, so a null list is never reached here.
     */
    override fun getItem(position: Int): Fragment = mFragments!![position]

    override fun getCount() = mFragments?.size ?: 0
}
