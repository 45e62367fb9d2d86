/*
 * Serves a fixed list of SendRecordFragment pages to a ViewPager, where only the visible page is
 * resumed.
 */
package com.zx.station.page.send_records

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SendRecordFragAdapter(
    fragmentManager: FragmentManager,
    private val mFragments: List<SendRecordFragment>?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = mFragments!![position]


    /**
     * A null list reports zero pages, so getItem is never asked for a page.
     */
    override fun getCount() = mFragments?.size ?: 0


}
