/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), not served: the
 * date/time picker that TimePickerBuilder builds, ready to show. Its wheels start at the options'
 * date (now when unset, moved into the range when outside it); submit hands the chosen date to
 * the OnTimeSelectListener, and every wheel move reaches the OnTimeSelectChangeListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options.P);
        mPickerOptions = options;
        initViews();
        initAnim();
        wheelTime = new WheelTime(inflateStockLayout(new Runnable() {
            @Override
            public void run() {
                if (mPickerOptions.b != null) {
                    mPickerOptions.b.a(selectedDate(), clickView);
                }
            }
        }), options.s, options.O, options.aa);
        wheelTime.a(new ISelectTimeCallback() {
            @Override
            public void onTimeSelectChanged() {
                if (mPickerOptions.c != null) {
                    mPickerOptions.c.onTimeSelectChanged(selectedDate());
                }
            }
        });
        if (options.w != 0 && options.x != 0 && options.w <= options.x) {
            wheelTime.a(options.w);
            wheelTime.b(options.x);
        }
        wheelTime.a(options.u, options.v);
        Calendar date = options.t != null ? options.t : Calendar.getInstance();
        if (options.u != null && date.before(options.u)) {
            date = options.u;
        } else if (options.v != null && date.after(options.v)) {
            date = options.v;
        }
        wheelTime.a(options.A, options.B, options.C, options.D, options.E, options.F);
        wheelTime.a(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
        wheelTime.b(options.y);
        wheelTime.d(options.ac);
        setOutSideCancelable(options.ah);
    }

    private Date selectedDate() {
        try {
            return WheelTime.a.parse(wheelTime.b());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
