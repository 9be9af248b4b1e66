/*
 * Maps a three-level cascading selection to names. cityNames is indexed by province, and
 * districtNames by province and then city, so (0, 3, 1) reads districtNames[0][3][1]. All three
 * names go to OnConfirmCallback unless it is null.
 */
package com.telmelin.utils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

final class RegionConfirmListener implements OnOptionsSelectListener {
    List provinceNames;
    List cityNames;
    List districtNames;
    PickerHelper.OnConfirmCallback callback;

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        if (callback != null) {
            String province = (String) provinceNames.get(options1);
            String city = (String) ((List) cityNames.get(options1)).get(option2);
            String district = (String) ((List) ((List) districtNames.get(options1)).get(option2)).get(options3);
            callback.onConfirm(province, city, district);
        }
    }
}
