/*
 * Stand-in for Android-PickerView's WheelTime (com.bigkoo.pickerview.view), not served. Fills a
 * LinearLayout with six wheels (year, month, day, hour, minute, second; those off in the type
 * array are hidden) and keeps the chosen values inside the range: a field is limited by the
 * range's start or end while every field before it equals that bound, days by the month's length.
 * b() gives the choice as text in the pattern of WheelTime.a. The wheels are the platform's, so
 * divider, spacing and offset styling has no effect, and lunar mode is only remembered (dates stay
 * Gregorian). Short names as called: a(y, m, d, h, min, s) sets the choice (month 0-based),
 * a(labels x6), a(start, end) range, a(int)/b(int) start/end year, b(boolean) cyclic,
 * d(int) text colour.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    public static final DateFormat a = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] current = {1900, 0, 1, 0, 0, 0};
    private final int[] lowest = new int[6];
    private final String[] labels = new String[6];
    private final int textSize;
    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar startDate;
    private Calendar endDate;
    private boolean lunar;
    private ISelectTimeCallback callback;

    public WheelTime(LinearLayout view, boolean[] type, int gravity, int textSize) {
        this.textSize = textSize;
        view.removeAllViews();
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = new WheelView(view.getContext());
            wheels[i].setVisibility(type[i] ? LinearLayout.VISIBLE : LinearLayout.GONE);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    current[field] = lowest[field] + index;
                    refresh(field + 1);
                    if (callback != null) {
                        callback.onTimeSelectChanged();
                    }
                }
            });
            view.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private boolean matches(Calendar bound, int field) {
        for (int j = 0; j < field; j++) {
            if (bound.get(FIELDS[j]) != current[j]) {
                return false;
            }
        }
        return true;
    }

    private int low(int field) {
        if (field == 0) {
            return startDate != null ? startDate.get(Calendar.YEAR) : startYear;
        }
        int natural = field == 2 ? 1 : 0;
        return startDate != null && matches(startDate, field) ? Math.max(natural, startDate.get(FIELDS[field])) : natural;
    }

    private int high(int field) {
        if (field == 0) {
            return endDate != null ? endDate.get(Calendar.YEAR) : endYear;
        }
        int natural = field == 1 ? 11 : field == 2
                ? new GregorianCalendar(current[0], current[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                : field == 3 ? 23 : 59;
        return endDate != null && matches(endDate, field) ? Math.min(natural, endDate.get(FIELDS[field])) : natural;
    }

    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            int lo = low(i);
            int hi = Math.max(high(i), lo);
            current[i] = Math.min(Math.max(current[i], lo), hi);
            lowest[i] = lo;
            List<String> items = new ArrayList<>();
            for (int value = lo; value <= hi; value++) {
                items.add((i == 1 ? value + 1 : value) + (labels[i] == null ? "" : labels[i]));
            }
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(current[i] - lo);
        }
    }

    public void a(int year, int month, int day, int hour, int minute, int second) {
        current[0] = year;
        current[1] = month;
        current[2] = day;
        current[3] = hour;
        current[4] = minute;
        current[5] = second;
        refresh(0);
    }

    public void a(String year, String month, String day, String hour, String minute, String second) {
        labels[0] = year;
        labels[1] = month;
        labels[2] = day;
        labels[3] = hour;
        labels[4] = minute;
        labels[5] = second;
        refresh(0);
    }

    public void a(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
    }

    public void a(int startYear) {
        this.startYear = startYear;
    }

    public void b(int endYear) {
        this.endYear = endYear;
    }

    public String b() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                current[0], current[1] + 1, current[2], current[3], current[4], current[5]);
    }

    public void a(ISelectTimeCallback callback) {
        this.callback = callback;
    }

    public boolean a() {
        return lunar;
    }

    public void a(boolean lunar) {
        this.lunar = lunar;
    }

    public void b(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void d(int textColorCenter) {
        for (WheelView wheel : wheels) {
            wheel.setTextStyle(textColorCenter, textSize);
        }
    }

    public void e(int textColorOut) {
    }

    public void c(int dividerColor) {
    }

    public void c(boolean centerLabelOnly) {
    }

    public void a(WheelView.DividerType dividerType) {
    }

    public void a(float lineSpacingMultiplier) {
    }

    public void b(int x1, int x2, int x3, int x4, int x5, int x6) {
    }
}
