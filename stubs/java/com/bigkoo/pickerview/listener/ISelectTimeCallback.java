/*
 * Stand-in for Android-PickerView's ISelectTimeCallback (com.bigkoo.pickerview.listener), not
 * served: told by WheelTime when a wheel has moved.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
