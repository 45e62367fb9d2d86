// Replacement for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder with chainable setters on the views of one row. */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    internal var adapter: BaseQuickAdapter<*, *>? = null

    fun <T : View> getView(viewId: Int): T = itemView.findViewById(viewId)

    fun setText(viewId: Int, value: CharSequence?): BaseViewHolder = apply {
        getView<TextView>(viewId).text = value
    }

    fun setTextColor(viewId: Int, textColor: Int): BaseViewHolder = apply {
        getView<TextView>(viewId).setTextColor(textColor)
    }

    fun setImageResource(viewId: Int, imageResId: Int): BaseViewHolder = apply {
        getView<ImageView>(viewId).setImageResource(imageResId)
    }

    fun setBackgroundRes(viewId: Int, backgroundRes: Int): BaseViewHolder = apply {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
    }

    fun setBackgroundColor(viewId: Int, color: Int): BaseViewHolder = apply {
        getView<View>(viewId).setBackgroundColor(color)
    }

    /** true: VISIBLE, false: INVISIBLE. */
    fun setVisible(viewId: Int, visible: Boolean): BaseViewHolder = apply {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** true: VISIBLE, false: GONE. */
    fun setGone(viewId: Int, visible: Boolean): BaseViewHolder = apply {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setChecked(viewId: Int, checked: Boolean): BaseViewHolder = apply {
        (getView<View>(viewId) as? Checkable)?.isChecked = checked
    }

    /** Routes clicks on these child views to the adapter's OnItemChildClickListener. */
    fun addOnClickListener(vararg viewIds: Int): BaseViewHolder = apply {
        for (id in viewIds) {
            val child = itemView.findViewById<View>(id) ?: continue
            child.isClickable = true
            child.setOnClickListener { v ->
                val a = adapter ?: return@setOnClickListener
                // The row's position as laid out, i.e. the one the user sees and taps, as the real
                // library gives: adapterPosition is NO_POSITION after a data change until the next
                // layout pass, and the click would be lost.
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    a.onItemChildClickListener?.onItemChildClick(a, v, position - a.headerLayoutCount)
                }
            }
        }
    }
}
