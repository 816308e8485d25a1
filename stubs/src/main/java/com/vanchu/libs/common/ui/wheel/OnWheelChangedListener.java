// Stand-in for the maker's wheel picker library (com.vanchu.libs): told of each change of a WheelView's current item.
package com.vanchu.libs.common.ui.wheel;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
