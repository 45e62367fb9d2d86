/*
 * Hosts a two-tab screen in which a bottom navigation bar swaps a home fragment and a mine
 * fragment inside one container, while the view model's update check runs and is observed.
 * Selecting a tab hides every tagged fragment, then shows the cached or tag-recovered fragment for
 * that tab, adding a new one only when neither exists. The observer in regObserver hands a result
 * that says an update is needed to the app update library.
 */
package com.zx.station.page.main

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.azhon.appupdate.update
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.databinding.MainLayoutBinding
import com.zx.station.page.home.HomeFragment
import com.zx.station.page.mine.MineFragment

class MainActivity : YzActivity() {

    private val viewBinding: MainLayoutBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        MainLayoutBinding.bind(findRootView(activity))
    }
    private val mainViewModel by viewModels<MainViewModel>()

    private var homeFragment: HomeFragment? = null

    private var mineFragment: MineFragment? = null

    override fun getLayoutID(): Int {
        return R.layout.main_layout
    }

    override fun setStartsBar() {
        super.setStartsBar()
        ImmersionBar.with(this)
            .transparentBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initData() {
        mainViewModel.update()
    }

    override fun initViews() {
        // Clearing the tint list makes the bar draw the menu icons in their own colours instead of
        // tinting them.
        viewBinding.bottomBar.itemIconTintList = null
        viewBinding.bottomBar.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.tabHome -> selectHomeTab()
                R.id.tabMine -> selectMineTab()
            }
            true
        }
        // Setting the selected id fires the listener above, so the home tab is built and shown at
        // setup.
        viewBinding.bottomBar.selectedItemId = R.id.tabHome
    }

    override fun regObserver() {
        mainViewModel.updateLiveData.observe(this) { dao ->
            dao?.isNeedUpdate?.let { needUpdate ->
                if (needUpdate) {
                    // A missing URL, version or content is passed as an empty string, and a null
                    // mandatory flag means the update is not forced.
                    update(this, dao.downloadUrl ?: "", dao.newVersion ?: "", dao.content ?: "") { config ->
                        config.forceUpdate = dao.isMandatory ?: false
                    }
                }
            }
        }
    }

    private fun selectHomeTab() {
        hideFragment()
        // The tag lookup reuses a home fragment the manager still holds, such as after recreation,
        // instead of adding a second one.
        homeFragment = homeFragment ?: supportFragmentManager.findFragmentByTag("HOME_TAG") as? HomeFragment
        homeFragment?.run {
            showFragment(this)
        } ?: HomeFragment().apply {
            this@MainActivity.homeFragment = this
            addFragment(R.id.flMainBg, this, "HOME_TAG")
        }
    }

    private fun selectMineTab() {
        hideFragment()
        mineFragment = mineFragment ?: supportFragmentManager.findFragmentByTag("MINE_TAG") as? MineFragment
        mineFragment?.run {
            showFragment(this)
        } ?: MineFragment().apply {
            this@MainActivity.mineFragment = this
            addFragment(R.id.flMainBg, this, "MINE_TAG")
        }
    }

    /**
     * Both tabs are hidden before one is shown, so only the selected fragment stays visible.
     */
    private fun hideFragment() {
        hideFragment("HOME_TAG")
        hideFragment("MINE_TAG")
    }

    private fun hideFragment(tag: String) {
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }
    }

    private fun addFragment(@IdRes resId: Int, fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().add(resId, fragment, tag).commit()
    }

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().show(fragment).commit()
    }
}
