/*
 * Serves a fixed, prebuilt list of DataSyncFragment pages to a ViewPager, returning the given
 * instances instead of creating new ones.
 */
package com.zx.station.page.data_synchronization

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zx.station.page.data_synchronization.fragment.DataSyncFragment

class DataSyncAdapter(
    fragmentManager: FragmentManager,
    private val mFragments: List<DataSyncFragment>?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // A null list gives a count of 0, so the pager never calls this; an out-of-range position
        // throws.
        return mFragments?.get(position)!!
    }

    override fun getCount(): Int {
        return mFragments?.size ?: 0
    }

    /**
     * The empty body skips the base detach, so pages swiped away keep their fragments attached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
}
