/*
 * Backs a view pager with a fixed list of fragments, keeping only the visible page resumed.
 */
package com.zx.station.page.inventory_management

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zx.station.page.inventory_management.fragment.InventoryManagementFragment

class InventoryManageAdapter(fragmentManager: FragmentManager, private val mFragments: List<InventoryManagementFragment?>?) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Throws if the list or the entry at this position is null, while getCount reports 0 for a
        // null list.
        return mFragments?.get(position)!!
    }

    override fun getCount(): Int {
        return mFragments?.size ?: 0
    }
}
