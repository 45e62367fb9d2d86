// Replacement for the DslAdapter library: only the members this app calls.
package com.angcyo.dsladapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** ViewHolder with short finders for the views of one item layout. */
open class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun view(id: Int): View? = itemView.findViewById(id)

    @Suppress("UNCHECKED_CAST")
    fun <T : View> v(id: Int): T? = view(id) as T?

    fun tv(id: Int): TextView? = view(id) as? TextView

    fun img(id: Int): ImageView? = view(id) as? ImageView

    fun group(id: Int): ViewGroup? = view(id) as? ViewGroup

    /** Click listener on one child view. */
    fun click(id: Int, listener: (View) -> Unit) {
        view(id)?.setOnClickListener { listener(it) }
    }

    /** Click listener on the whole item. */
    fun clickItem(listener: (View) -> Unit) {
        itemView.setOnClickListener { listener(it) }
    }
}
