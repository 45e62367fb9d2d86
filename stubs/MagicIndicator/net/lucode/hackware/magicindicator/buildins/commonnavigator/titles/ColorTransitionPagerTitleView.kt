// Replacement for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

/** A text title whose colour blends between normal and selected as the pager scrolls. */
open class ColorTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor))

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor))

    override fun onSelected(index: Int, totalCount: Int) {
    }

    override fun onDeselected(index: Int, totalCount: Int) {
    }
}
