/*
 * Resolves a cascading selection: secondLevel is indexed by the first index, and thirdLevel by the
 * first two. For example, (1, 2, 0) yields firstLevel[1], secondLevel[1][2] and
 * thirdLevel[1][2][0], which go to onParkTimeCallback unless it is null.
 */
package com.telmelin.utils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

final class RegionParkTimeListener implements OnOptionsSelectListener {
    List firstLevel;
    List secondLevel;
    List thirdLevel;
    PickerHelper.onParkTimeCallback callback;

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        if (callback != null) {
            String level1 = (String) firstLevel.get(options1);
            String level2 = (String) ((List) secondLevel.get(options1)).get(option2);
            String level3 = (String) ((List) ((List) thirdLevel.get(options1)).get(option2)).get(options3);
            callback.onParkTimeConfirm(level1, level2, level3);
        }
    }
}
