/*
 * Turns three independent wheel indices into strings, each index picking from its own flat list.
 * For example, (2, 0, 5) yields firstLevel[2], secondLevel[0] and thirdLevel[5], which are sent to
 * onParkTimeCallback. A null callback ignores the selection.
 */
package com.telmelin.utils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

final class ParkTimeOptionsListener implements OnOptionsSelectListener {
    List firstLevel;
    List secondLevel;
    List thirdLevel;
    PickerHelper.onParkTimeCallback callback;

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        if (callback != null) {
            String level1 = (String) firstLevel.get(options1);
            String level2 = (String) secondLevel.get(option2);
            String level3 = (String) thirdLevel.get(options3);
            callback.onParkTimeConfirm(level1, level2, level3);
        }
    }
}
