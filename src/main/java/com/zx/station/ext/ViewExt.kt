/*
 * Recursively disables every view under a ViewGroup, and tints an ImageView with one color.
 */
package com.zx.station.ext

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

/**禁用所有的子控件
 * @receiver ViewGroup
 */
fun ViewGroup.disableSubControls() {
    for (i in 0 until childCount) {
        val view: View = getChildAt(i)
        // Nested groups are disabled and then walked in turn, so the whole subtree is covered; the
        // receiver itself is left unchanged.
        if (view is ViewGroup) {
            view.isEnabled = false
            view.disableSubControls()
        } else {
            // An EditText is also made unclickable as well as disabled.
            if (view is EditText){
                view.isEnabled = false
                view.isClickable = false
            }else{
                view.isEnabled = false
            }
        }
    }
}

/**
 * 改变icon 的颜色
 * @receiver ImageView
 * @param color Int 所要改变的颜色值
 */
fun ImageView.tint(color: Int){
    // ColorStateList.valueOf uses the same color for every state.
    this.imageTintList = ColorStateList.valueOf(color)
}
