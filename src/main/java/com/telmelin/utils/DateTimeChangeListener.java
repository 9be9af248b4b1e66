/*
 * Copies the wheel value into whichever text of the custom layout is being edited. It decides
 * which one from the click timestamps that DateTimeCustomLayoutListener stores as view tags.
 */
package com.telmelin.utils;

import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.telmelin.R;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.ui.CustomTimePickerView;

import java.util.Date;

final class DateTimeChangeListener implements OnTimeSelectChangeListener {
    CustomTimePickerView pickerView;
    @Override
    public void onTimeSelectChanged(Date date) {
        TextView tvDate = (TextView) pickerView.findViewById(R.id.tv_date);
        TextView tvTime = (TextView) pickerView.findViewById(R.id.tv_time);
        Object olddate = tvDate.getTag();
        Object oldTime = tvTime.getTag();
        // If the time view was never tapped, the date is updated; otherwise, if the date view was
        // never tapped, the time is updated. When both were tapped, the later tap wins: a date tag
        // of 5000 and a time tag of 7000 updates the time.
        if (oldTime == null) {
            tvDate.setText(DateUtils.format(date).substring(0, 10));
        } else if (olddate == null) {
            tvTime.setText(DateUtils.format(date).substring(11, 19));
        } else if ((long) olddate > (long) oldTime) {
            tvDate.setText(DateUtils.format(date).substring(0, 10));
        } else {
            tvTime.setText(DateUtils.format(date).substring(11, 19));
        }
    }
}
