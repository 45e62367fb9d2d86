// Replacement for the DslAdapter library: only the members this app calls.
package com.angcyo.dsladapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves each DslAdapterItem's insets around its row and fills them with its decoration colour. */
open class DslItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    private fun itemOf(parent: RecyclerView, view: View): DslAdapterItem? {
        val position = parent.getChildAdapterPosition(view)
        return if (position == RecyclerView.NO_POSITION) null else (parent.adapter as? DslAdapter)?.itemAt(position)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val item = itemOf(parent, view) ?: return outRect.setEmpty()
        outRect.set(item.itemLeftInsert, item.itemTopInsert, item.itemRightInsert, item.itemBottomInsert)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val item = itemOf(parent, child) ?: continue
            if (item.itemDecorationColor == Color.TRANSPARENT) continue
            paint.color = item.itemDecorationColor
            val left = child.left + child.translationX
            val top = child.top + child.translationY
            val right = child.right + child.translationX
            val bottom = child.bottom + child.translationY
            if (item.itemLeftInsert > 0) c.drawRect(left - item.itemLeftInsert, top, left, bottom, paint)
            if (item.itemRightInsert > 0) c.drawRect(right, top, right + item.itemRightInsert, bottom, paint)
            if (item.itemTopInsert > 0) c.drawRect(left - item.itemLeftInsert, top - item.itemTopInsert, right + item.itemRightInsert, top, paint)
            if (item.itemBottomInsert > 0) c.drawRect(left - item.itemLeftInsert, bottom, right + item.itemRightInsert, bottom + item.itemBottomInsert, paint)
        }
    }
}
