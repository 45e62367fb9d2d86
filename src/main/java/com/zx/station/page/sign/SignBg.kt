/*
 * Paints white rounded rectangles under the signature rows of the select list, beneath the items,
 * as a card behind each group. onDraw walks the attached children in pairs. A content view right
 * after a title view opens a group at its top. A content view followed by a title or a
 * LinearLayout closes the group at its bottom. Once both edges are set, it draws a rectangle with
 * 10dp corners from x 0 to the right padding edge, then resets both edges for the next group.
 */
package com.zx.station.page.sign

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zx.station.R

import util.extended.getDp

class SignBg()  :RecyclerView.ItemDecoration() {
    private val paint: Paint
    init {
        paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left: Int = parent.paddingLeft
        val right: Int = parent.measuredWidth - parent.paddingRight
        var endY = 0F;
        var startYTemp = 0F;
        // The loop starts at index 1 because every check needs the previous child. For the last
        // index, getChildAt(i+1) returns null.
        for (i in 1 until parent.childCount) {
            val child: View? = parent.getChildAt(i)
            val childPre: View? = parent.getChildAt(i-1)
            val childNext: View? = parent.getChildAt(i+1)
            // 根据情况判断是否画圆角
            if (child!=null && childPre!=null ){
                if (child.id == R.id.tvSignContent && childPre.id == R.id.tvSignTitle){
                    //内容第一个item
                    startYTemp = child.top.toFloat()
                }else  if(i<parent.childCount-1) {
                    if (childNext != null && (childNext.id == R.id.tvSignTitle || childNext is LinearLayout)){
                        endY = child.bottom.toFloat()
                    }
                }
            }
            // Zero marks an edge that is not set yet. A group whose first row starts at or above
            // the list's top edge gives startYTemp <= 0, so no rectangle is drawn for it.
            if (startYTemp>0 && endY>0){
                val rect = RectF(0F, startYTemp, right.toFloat(), endY)
                c.drawRoundRect(rect,getDp(10),getDp(10),paint)
                startYTemp = 0F;
                endY = 0F
            }
        }
    }
}
