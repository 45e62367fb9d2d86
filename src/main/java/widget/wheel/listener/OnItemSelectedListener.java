/*
 * Receives the index of the wheel item that became selected.
 */
package widget.wheel.listener;

public interface OnItemSelectedListener
{
    void onItemSelected(int index);
}
