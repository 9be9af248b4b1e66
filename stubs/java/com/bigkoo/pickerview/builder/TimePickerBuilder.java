/*
 * Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), not served.
 * Collects the settings of a TimePickerView under the short names the callers use:
 * a(int) submit colour, b(int) cancel colour, c(int) title bar colour, d(int) wheel text size,
 * e(int) selected text colour, f(int) other text colour, a(boolean[]) shown fields,
 * a(Calendar) date, a(start, end) range, a(float) line spacing, a(boolean) show in a dialog,
 * b(boolean) cancel by a touch outside, c(boolean) cyclic; a() builds.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.P = context;
        options.b = listener;
    }

    public TimePickerBuilder a(int submitColor) {
        options.T = submitColor;
        return this;
    }

    public TimePickerBuilder b(int cancelColor) {
        options.U = cancelColor;
        return this;
    }

    public TimePickerBuilder c(int titleBgColor) {
        options.X = titleBgColor;
        return this;
    }

    public TimePickerBuilder d(int contentTextSize) {
        options.aa = contentTextSize;
        return this;
    }

    public TimePickerBuilder e(int textColorCenter) {
        options.ac = textColorCenter;
        return this;
    }

    public TimePickerBuilder f(int textColorOut) {
        options.ab = textColorOut;
        return this;
    }

    public TimePickerBuilder a(boolean[] type) {
        options.s = type;
        return this;
    }

    public TimePickerBuilder a(Calendar date) {
        options.t = date;
        return this;
    }

    public TimePickerBuilder a(Calendar startDate, Calendar endDate) {
        options.u = startDate;
        options.v = endDate;
        return this;
    }

    public TimePickerBuilder a(float lineSpacingMultiplier) {
        options.af = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder a(boolean isDialog) {
        options.ag = isDialog;
        return this;
    }

    public TimePickerBuilder b(boolean outSideCancelable) {
        options.ah = outSideCancelable;
        return this;
    }

    public TimePickerBuilder c(boolean cyclic) {
        options.y = cyclic;
        return this;
    }

    public TimePickerView a() {
        return new TimePickerView(options);
    }
}
