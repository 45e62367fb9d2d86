/*
 * Lays the items out as three columns. The first item fills a 70dp left column, the last item
 * fills a 100dp right column, and each item in between is stacked top to bottom in the middle
 * column with an equal share of the height. onMeasure sizes the view first, and onLayoutChildren
 * then places the children within that size.
 */
package com.zx.station.page.collection_manage.agreement

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.angcyo.dsladapter.setHeight
import com.angcyo.dsladapter.setWidth

import util.extended.dp

class CollectionAgreementLayoutManage :RecyclerView.LayoutManager(){
    /**
     * Height per middle row, used only in onMeasure.
     */
    private val itemHeight = 80.dp
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams
    =  RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemCount<=0) return
        recycler?.run {
            // Existing children are scrapped so they can be reused instead of being added twice on
            // relayout.
            detachAndScrapAttachedViews(this)
        }
        // size is the number of middle items; for example, 5 items gives 3. The division below
        // runs only for middle items, which exist only when size is at least 1.
        val size = itemCount - 2
        //左侧View的宽度
        var width =70.dp
        //右侧View的宽度
        var rightWith = 100.dp
        // widthValue and heightValue carry the last measured child's size; heightValue is also the
        // running bottom of the middle stack. middleWidth keeps the first middle child's width,
        // which gives the x position of the right column.
        var widthValue = 0
        var heightValue = 0
        var middleWidth = 0
        // First item is the left column, last item the right column, the rest are stacked in between
        for (i in 0 until itemCount){
            if (i==0){
                recycler?.run {
                    val inflate = getViewForPosition(i) ?: return@run
                    addView(inflate)
                    inflate.setWidth(width.toInt())
                    // height here is the layout manager's height, so the left item spans the full
                    // height.
                    inflate.setHeight(height)
                    measureChildWithMargins(inflate,0,0)
                    layoutDecorated(inflate,0,0,getDecoratedMeasuredWidth(inflate),getDecoratedMeasuredHeight(inflate))
                }
            } else run self@{
                if (i==itemCount-1){
                    recycler?.run {
                        val inflate = getViewForPosition(i) ?: return@run
                        addView(inflate)
                        inflate.setWidth(rightWith.toInt())
                        inflate.setHeight(height)
                        measureChildWithMargins(inflate,0,0)
                        widthValue = getDecoratedMeasuredWidth(inflate)
                        heightValue = getDecoratedMeasuredHeight(inflate)
                        // The right column starts after the left and middle columns: with a middle
                        // width of 190dp it starts at 70dp + 190dp = 260dp.
                        layoutDecorated(inflate,(middleWidth+width).toInt(),0,(middleWidth+width+widthValue).toInt(),heightValue)
                    }
                    return@self
                }
                recycler?.run {
                    val inflate = getViewForPosition(i) ?: return@run
                    addView(inflate)
                    // The middle width is what remains after both side columns: a 360dp-wide view
                    // gives 360 - 70 - 100 = 190dp.
                    inflate.setWidth((this@CollectionAgreementLayoutManage.width -width-rightWith).toInt())
                    // With a 600px height and 3 middle items, each row is 200px.
                    inflate.setHeight(this@CollectionAgreementLayoutManage.height / size)
                    measureChildWithMargins(inflate,0,0)
                    widthValue = getDecoratedMeasuredWidth(inflate)
                    val bottom = heightValue + getDecoratedMeasuredHeight(inflate)
                    layoutDecorated(inflate,width.toInt()
                        ,heightValue,(widthValue+width).toInt()
                        ,bottom)
                    if (middleWidth ==0){
                        middleWidth = widthValue
                    }
                    heightValue = bottom
                }
            }
        }
    }
    /**
     * The width is taken from the spec, and the height is the larger of 80dp per middle item and
     * the last item's measured height: 3 middle items give 240dp. With a single item, size is -1,
     * so the last item's own height wins.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)
        if (itemCount>0){
            val size = itemCount - 2

            val count = (size*itemHeight).toInt()
            val inflate = recycler.getViewForPosition(itemCount-1)
            measureChildWithMargins(inflate,0,0)
            setMeasuredDimension(View.MeasureSpec.getSize(widthSpec),maxOf(count,getDecoratedMeasuredHeight(inflate)))
        }
    }
}
