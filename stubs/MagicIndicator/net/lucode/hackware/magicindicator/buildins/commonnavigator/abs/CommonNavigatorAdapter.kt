// Replacement for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.database.DataSetObservable
import android.database.DataSetObserver

/** Supplies the navigator's titles and indicator. */
abstract class CommonNavigatorAdapter {

    private val observable = DataSetObservable()

    abstract fun getCount(): Int

    /** Same as getCount(), readable as a property. */
    @get:JvmName("countValue")
    val count: Int get() = getCount()

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView?

    abstract fun getIndicator(context: Context): IPagerIndicator?

    /** Rebuilds the navigator's titles and indicator. */
    fun notifyDataSetChanged() = observable.notifyChanged()

    internal fun registerObserver(observer: DataSetObserver) = observable.registerObserver(observer)

    internal fun unregisterObserver(observer: DataSetObserver) = observable.unregisterObserver(observer)
}
