package widget.wheel.adapter;

/**
 * The item source for a wheel, which looks up items by their index.
 */
public interface WheelAdapter<T>
{
    /**
     * Gets items count
     *
     * @return the count  of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets the index of an item.
     *
     * @param item the item to look up
     * @return the item position in adapter
     */
    int indexOf(T item);
}
