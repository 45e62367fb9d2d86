/*
 * Serves a fixed list of record fragments to a ViewPager, one page per entry. Under
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.zx.station.page.inventory_record

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zx.station.page.inventory_record.fragment.InventoryRecordFragment

class InventoryRecordAdapter(
    fragmentManager: FragmentManager,
    private val mFragments: MutableList<InventoryRecordFragment>?
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return mFragments?.get(position)!!
    }

    override fun getCount(): Int {
        // A null list reports 0 pages, so the pager requests no items from it.
        return mFragments?.size ?: 0
    }
}
