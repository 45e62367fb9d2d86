/*
 * Feeds a fixed list of SendFragment pages to a ViewPager, where only the visible page is resumed
 * and pages are never destroyed.
 */
package com.zx.station.page.notify.send.fragment

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SendFragmentAdapter(
    fragmentManager: FragmentManager,
    private val mFragments: List<SendFragment>?
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(i: Int): Fragment {
        // A null list makes the !! throw here, although getCount reports zero pages for it.
        return mFragments?.get(i)!!
    }

    override fun getCount(): Int {
        return mFragments?.size ?: 0
    }


    // Fragments are kept alive; nothing is destroyed here
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }
}
