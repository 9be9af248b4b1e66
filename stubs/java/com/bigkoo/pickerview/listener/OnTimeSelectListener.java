/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), not
 * served: gets the date chosen on submit. Callers implement onTimeSelect and call it as a(..).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);

    default void a(Date date, View v) {
        onTimeSelect(date, v);
    }
}
