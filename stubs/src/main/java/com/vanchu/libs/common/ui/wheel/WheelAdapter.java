// Stand-in for the maker's wheel picker library (com.vanchu.libs): the items of a WheelView.
package com.vanchu.libs.common.ui.wheel;

public interface WheelAdapter {

    int getItemsCount();

    /**
     * The text of the item at index, or null for an index out of range.
     */
    String getItem(int index);

    /**
     * The length in characters of the longest item, used to size a wheel that wraps its content.
     */
    int getMaximumLength();
}
