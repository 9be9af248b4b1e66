/*
 * Performs the same three-level lookup as RegionConfirmListener: the province index selects an
 * inner city list and, together with the city index, an inner district list. Elements must be
 * Strings or the casts fail, and a null callback skips the lookup entirely.
 */
package com.telmelin.utils;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

final class RegionConfirmAltListener implements OnOptionsSelectListener {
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
