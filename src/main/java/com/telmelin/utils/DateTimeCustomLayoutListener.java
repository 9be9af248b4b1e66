/*
 * Wires a custom date-and-time layout for a CustomTimePickerView. Two text views show the current
 * value split into a date part and a time part; tapping either one switches which part the wheels
 * edit, and the confirm view parses the combined text and reports it. Each tap stamps the tapped
 * view's tag with the current time, which DateTimeChangeListener reads to decide which text to
 * update while the wheels scroll. pickerView must be assigned before customLayout runs.
 */
package com.telmelin.utils;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.telmelin.R;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.tools.ResourcesUtils;
import com.dalbenix.base.ui.CustomTimePickerView;

import java.util.Date;

final class DateTimeCustomLayoutListener implements CustomListener {
    CustomTimePickerView pickerView;

    @Override
    public void customLayout(View view) {
                        final TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
                        final TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                        Date date = new Date();
                        if (pickerView.getPickerOptions().t != null) {
                            date = pickerView.getPickerOptions().t.getTime();
                        }
                        // The slices 0–10 and 11–19 assume the formatted text is laid out as
                        // yyyy-MM-dd HH:mm:ss, the same pattern the confirm branch parses. That
                        // way the 10-character date and the 8-character time recombine exactly,
                        // and a shorter formatted string would make substring throw.
                        tvDate.setText(DateUtils.format(date).substring(0,10));
                        tvTime.setText(DateUtils.format(date).substring(11,19));
                        TextView tvConfim = (TextView) view.findViewById(R.id.tv_confirm);
                        View.OnClickListener changeClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int id = v.getId();
                                // 记录点击时间，用于判断当前编辑的是日期还是时间
                                v.setTag(System.currentTimeMillis());
                                // Tapping the date view darkens it, greys the time view, stores a
                                // six-flag array with only the first three set, and calls
                                // initWheelTime. The time branch mirrors this with only the last
                                // three flags set.
                                if (id == R.id.tv_date) {
                                    tvDate.setTextColor(ResourcesUtils.getColor(pickerView.getPickerOptions().P, R.color.color_222222));
                                    tvTime.setTextColor(ResourcesUtils.getColor(pickerView.getPickerOptions().P, R.color.color_888888));
                                    pickerView.getPickerOptions().s = new boolean[]{
                                            true, true, true, false, false, false
                                    };
                                    pickerView.initWheelTime();
                                } else if (id == R.id.tv_time) {
                                    tvDate.setTextColor(ResourcesUtils.getColor(pickerView.getPickerOptions().P, R.color.color_888888));
                                    tvTime.setTextColor(ResourcesUtils.getColor(pickerView.getPickerOptions().P, R.color.color_222222));
                                    pickerView.getPickerOptions().s = new boolean[]{
                                            false, false, false, true, true, true
                                    };
                                    pickerView.initWheelTime();
                                } else if (id == R.id.tv_confirm) {
                                    // Confirm rebuilds the value from both texts rather than from
                                    // the wheels, so a date edited first and a time edited
                                    // afterwards are combined. The value is then passed on through
                                    // the picker options together with the click view, and the
                                    // picker is dismissed.
                                    String timeStr = tvDate.getText().toString() + " " + tvTime.getText().toString();
                                    pickerView.getPickerOptions().b.a(DateUtils.parse(timeStr, "yyyy-MM-dd HH:mm:ss"), pickerView.getClickView());
                                    pickerView.dismiss();
                                }
                            }
                        };
                        // All three views share one listener and are told apart by view id.
                        tvDate.setOnClickListener(changeClick);
                        tvTime.setOnClickListener(changeClick);
                        tvConfim.setOnClickListener(changeClick);
    }
}
