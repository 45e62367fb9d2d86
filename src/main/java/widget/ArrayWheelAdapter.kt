package widget

import widget.wheel.adapter.WheelAdapter

/**
 * The items of a wheel from a list.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    /**
     * The size also bounds getItem: valid indices are 0 until this count.
     */
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    /**
     * -1 when the item is not in the list; the first match when it appears more than once.
     */
    override fun indexOf(item: T): Int = items.indexOf(item)
}
