/*
 * Supplies the text a picker wheel shows for an item.
 */
package widget.wheel.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
