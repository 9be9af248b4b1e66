/*
 * Time picker dialog: TimePickerBuilder collects settings into one PickerOptions, and build passes
 * it to the constructor. The caller must then run initView, which inflates the layout and creates
 * the WheelTime. initView uses either the stock title bar with submit and cancel buttons or a
 * caller-supplied layout handed to its CustomListener. initWheelTime then applies the range,
 * initial date, labels, offsets and styling in a fixed order. The options object is shared and
 * changed in place, so setDate and the range logic work on the same object the builder filled.
 * Submitting parses wheelTime.b() with WheelTime.a and passes the Date to the builder's
 * OnTimeSelectListener.
 */
package com.dalbenix.base.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.dalbenix.base.R;
import com.dalbenix.base.tools.log.Logger;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 */

public class CustomTimePickerView extends BasePickerView implements View.OnClickListener {
    /**
     * Tags put on the two stock buttons; onClick tells them apart by these strings.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    /**
     * Created only in initWheelTime, so setDate, setLunarCalendar and isLunarCalendar need
     * initView to have run first.
     */
    private WheelTime wheelTime;
    private LinearLayout timePickerView;
    protected Context mContext;

    CustomTimePickerView(PickerOptions pickerOptions) {
        // The context given to TimePickerBuilder is taken from the options and used for the base
        // class too.
        super(pickerOptions.P);
        this.mContext = pickerOptions.P;
        this.mPickerOptions = pickerOptions;
    }

    public void initView(Context context) {
        setDialogOutSideCancelable();
        initViews();
        initAnim();
        // When setLayoutRes has not supplied a CustomListener, the stock layout is inflated and
        // its texts, colours and sizes all come from the builder. A missing title becomes an empty
        // string.
        if (mPickerOptions.e == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout rv_top_bar = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
            Button btnCancel = (Button) findViewById(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            // An empty or null submit or cancel text falls back to the library's string resources.
            btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.Q) ? context.getResources().getString(R.string.pickerview_submit) : mPickerOptions.Q);
            btnCancel.setText(TextUtils.isEmpty(mPickerOptions.R_2) ? context.getResources().getString(R.string.pickerview_cancel) : mPickerOptions.R_2);
            tvTitle.setText(TextUtils.isEmpty(mPickerOptions.S) ? "" : mPickerOptions.S);
            btnSubmit.setTextColor(mPickerOptions.T);
            btnCancel.setTextColor(mPickerOptions.U);
            tvTitle.setTextColor(mPickerOptions.V);
            rv_top_bar.setBackgroundColor(mPickerOptions.X);
            btnSubmit.setTextSize(mPickerOptions.Y);
            btnCancel.setTextSize(mPickerOptions.Y);
            tvTitle.setTextSize(mPickerOptions.Z);
        } else {
            // A custom layout must still contain a LinearLayout with id timepicker, since the
            // lookup below runs in both branches.
            mPickerOptions.e.customLayout(LayoutInflater.from(context).inflate(mPickerOptions.M, contentContainer));
        }
        timePickerView = (LinearLayout) findViewById(R.id.timepicker);
        timePickerView.setBackgroundColor(mPickerOptions.W);
        initWheelTime();
    }

    public void initWheelTime() {
        // Built from the values given to setType, setGravity and setContentTextSize.
        wheelTime = new WheelTime(timePickerView, mPickerOptions.s, mPickerOptions.O, mPickerOptions.aa);
        // A change listener is attached only when setTimeSelectChangeListener was used. A
        // ParseException is logged and that change is not reported.
        if (mPickerOptions.c != null) {
            wheelTime.a(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    try {
                        Date date = WheelTime.a.parse(wheelTime.b());
                        mPickerOptions.c.onTimeSelectChanged(date);
                    } catch (ParseException e) {
                        Logger.e(e);
                    }
                }
            });
        }
        wheelTime.a(mPickerOptions.z);
        // setRange runs only when both values are non-zero and the first is not larger, e.g. 5 and
        // 3 skip it.
        if (mPickerOptions.w != 0 && mPickerOptions.x != 0 && mPickerOptions.w <= mPickerOptions.x) {
            setRange();
        }
        // Validates the setRangDate values: when both are present the start must not be after the
        // end, a lone start must be year 1900 or later, and a lone end year 2100 or earlier. Any
        // violation throws IllegalArgumentException before the wheels get a range. Otherwise
        // setRangDate runs in every branch, including with no range at all.
        if (mPickerOptions.u != null && mPickerOptions.v != null) {
            if (mPickerOptions.u.getTimeInMillis() > mPickerOptions.v.getTimeInMillis()) {
                throw new IllegalArgumentException("startDate can't be later than endDate");
            } else {
                setRangDate();
            }
        } else if (mPickerOptions.u != null) {
            if (mPickerOptions.u.get(1) < 1900) {
                throw new IllegalArgumentException("The startDate can not as early as 1900");
            } else {
                setRangDate();
            }
        } else if (mPickerOptions.v != null) {
            if (mPickerOptions.v.get(1) > 2100) {
                throw new IllegalArgumentException("The endDate should not be later than 2100");
            } else {
                setRangDate();
            }
        } else {
            setRangDate();
        }
        // Applied after setRangDate, which may have replaced the initial date with a range bound.
        setTime();
        // Labels from setLabel, then per-column x offsets from setTextXOffset, both in the same
        // column order.
        wheelTime.a(mPickerOptions.A, mPickerOptions.B, mPickerOptions.C, mPickerOptions.D, mPickerOptions.E, mPickerOptions.F);
        wheelTime.b(mPickerOptions.G, mPickerOptions.H, mPickerOptions.I, mPickerOptions.J, mPickerOptions.K, mPickerOptions.L);
        setOutSideCancelable(mPickerOptions.ah);
        // The remaining calls pass the builder's cyclic, divider, line spacing, text colour and
        // centre-label settings to the wheels.
        wheelTime.b(mPickerOptions.y);
        wheelTime.c(mPickerOptions.ad);
        wheelTime.a(mPickerOptions.ak);
        wheelTime.a(mPickerOptions.af);
        wheelTime.e(mPickerOptions.ab);
        wheelTime.d(mPickerOptions.ac);
        wheelTime.c(mPickerOptions.ai);
    }

    public void setDate(Calendar date) {
        // Overwrites the shared option, so a later range check sees this date too. Requires the
        // wheels created by initView.
        mPickerOptions.t = date;
        setTime();
    }

    protected void setRange() {
        wheelTime.a(mPickerOptions.w);
        wheelTime.b(mPickerOptions.x);
    }

    protected void setRangDate() {
        // Passes the range to the wheels, even when both ends are null, then picks a default date
        // that fits it.
        wheelTime.a(mPickerOptions.u, mPickerOptions.v);
        initDefaultSelectedDate();
    }

    protected void initDefaultSelectedDate() {
        if (mPickerOptions.u != null && mPickerOptions.v != null) {
            // With both bounds, a missing or out-of-range date snaps to the start, e.g. range 100
            // to 200 ms with date 250 becomes 100. With a single bound the date always becomes
            // that bound, even a valid one. With no bounds it is left unchanged.
            if (mPickerOptions.t == null || mPickerOptions.t.getTimeInMillis() < mPickerOptions.u.getTimeInMillis() || mPickerOptions.t.getTimeInMillis() > mPickerOptions.v.getTimeInMillis()) {
                mPickerOptions.t = mPickerOptions.u;
            }
        } else if (mPickerOptions.u != null) {
            mPickerOptions.t = mPickerOptions.u;
        } else if (mPickerOptions.v != null) {
            mPickerOptions.t = mPickerOptions.v;
        }
    }

    protected void setTime() {
        Calendar calendar = Calendar.getInstance();
        int year, month, day, hours, minute, seconds;
        // With no date set, the current moment is shown. Calendar.MONTH is zero-based and is
        // passed on unchanged.
        if (mPickerOptions.t == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);
        } else {
            year = mPickerOptions.t.get(Calendar.YEAR);
            month = mPickerOptions.t.get(Calendar.MONTH);
            day = mPickerOptions.t.get(Calendar.DAY_OF_MONTH);
            hours = mPickerOptions.t.get(Calendar.HOUR_OF_DAY);
            minute = mPickerOptions.t.get(Calendar.MINUTE);
            seconds = mPickerOptions.t.get(Calendar.SECOND);
        }
        wheelTime.a(year, month, day, hours, minute, seconds);
    }

    @Override
    public void onClick(View v) {
        // Submit reports the date before dismissing; cancel only dismisses.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        }
        dismiss();
    }

    protected void returnData() {
        if (mPickerOptions.b != null) {
            try {
                Date date = WheelTime.a.parse(wheelTime.b());
                // clickView is inherited and handed to the listener along with the parsed date.
                // With no listener from the builder, nothing is reported.
                mPickerOptions.b.a(date, clickView);
            } catch (ParseException e) {
                Logger.e(e);
            }
        }
    }

    public void setTitleText(String text) {
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // tvTitle exists in the stock layout but may be absent from a custom one, so a null lookup
        // is ignored.
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void setLunarCalendar(boolean lunar) {
        try {
            int year, month, day, hours, minute, seconds;
            Calendar calendar = Calendar.getInstance();
            // The selection is read before the mode changes and written back after the labels are
            // reapplied, so the same moment stays selected. If parsing fails, the error is logged
            // and the mode is left unchanged.
            calendar.setTime(WheelTime.a.parse(wheelTime.b()));
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hours = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            seconds = calendar.get(Calendar.SECOND);

            wheelTime.a(lunar);
            wheelTime.a(mPickerOptions.A, mPickerOptions.B, mPickerOptions.C, mPickerOptions.D, mPickerOptions.E, mPickerOptions.F);

            wheelTime.a(year, month, day, hours, minute, seconds);
        } catch (ParseException e) {
            Logger.e(e);
        }
    }

    public boolean isLunarCalendar() {
        return wheelTime.a();
    }

    @Override
    public boolean isDialog() {
        return mPickerOptions.ag;
    }

    public PickerOptions getPickerOptions() {
        return this.mPickerOptions;
    }

    public View getClickView() {
        return this.clickView;
    }

    /**
     * Each setter overwrites the earlier value and returns the builder for chaining. build does
     * not call initView.
     */
    public static class TimePickerBuilder {
        private PickerOptions mPickerOptions;

        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            // 2: 时间选择器类型
            mPickerOptions = new PickerOptions(2);
            mPickerOptions.P = context;
            // Called by returnData when submit is pressed.
            mPickerOptions.b = listener;
        }

        public TimePickerBuilder setGravity(int gravity) {
            mPickerOptions.O = gravity;
            return this;
        }

        public TimePickerBuilder setType(boolean[] type) {
            mPickerOptions.s = type;
            return this;
        }

        public TimePickerBuilder setSubmitText(String textContentConfirm) {
            mPickerOptions.Q = textContentConfirm;
            return this;
        }

        public TimePickerBuilder isDialog(boolean isDialog) {
            mPickerOptions.ag = isDialog;
            return this;
        }

        public TimePickerBuilder setCancelText(String textContentCancel) {
            mPickerOptions.R_2 = textContentCancel;
            return this;
        }

        public TimePickerBuilder setTitleText(String textContentTitle) {
            mPickerOptions.S = textContentTitle;
            return this;
        }

        public TimePickerBuilder setSubmitColor(int textColorConfirm) {
            mPickerOptions.T = textColorConfirm;
            return this;
        }

        public TimePickerBuilder setCancelColor(int textColorCancel) {
            mPickerOptions.U = textColorCancel;
            return this;
        }

        public TimePickerBuilder setDecorView(ViewGroup val) {
            mPickerOptions.N = val;
            return this;
        }

        public TimePickerBuilder setBgColor(int bgColorWheel) {
            mPickerOptions.W = bgColorWheel;
            return this;
        }

        public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
            mPickerOptions.X = bgColorTitle;
            return this;
        }

        public TimePickerBuilder setTitleColor(int textColorTitle) {
            mPickerOptions.V = textColorTitle;
            return this;
        }

        public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
            mPickerOptions.Y = textSizeSubmitCancel;
            return this;
        }

        public TimePickerBuilder setTitleSize(int textSizeTitle) {
            mPickerOptions.Z = textSizeTitle;
            return this;
        }

        public TimePickerBuilder setContentTextSize(int textSizeContent) {
            mPickerOptions.aa = textSizeContent;
            return this;
        }

        public TimePickerBuilder setDate(Calendar date) {
            mPickerOptions.t = date;
            return this;
        }

        /**
         * A non-null CustomListener makes initView inflate res instead of the stock layout and
         * pass the inflated view to customLayout.
         */
        public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
            mPickerOptions.M = res;
            mPickerOptions.e = customListener;
            return this;
        }

        /**
         * Both Calendars are stored by reference and only checked in initWheelTime, so an invalid
         * range throws there, not here.
         */
        public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
            mPickerOptions.u = startDate;
            mPickerOptions.v = endDate;
            return this;
        }

        public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            mPickerOptions.af = lineSpacingMultiplier;
            return this;
        }

        public TimePickerBuilder setDividerColor(int dividerColor) {
            mPickerOptions.ad = dividerColor;
            return this;
        }

        public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
            mPickerOptions.ak = dividerType;
            return this;
        }

        public TimePickerBuilder setBackgroundId(int res) {
            mPickerOptions.ae = res;
            return this;
        }

        public TimePickerBuilder setTextColorCenter(int textColorCenter) {
            mPickerOptions.ac = textColorCenter;
            return this;
        }

        public TimePickerBuilder setTextColorOut(int textColorOut) {
            mPickerOptions.ab = textColorOut;
            return this;
        }

        public TimePickerBuilder isCyclic(boolean cyclic) {
            mPickerOptions.y = cyclic;
            return this;
        }

        public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
            mPickerOptions.ah = cancelable;
            return this;
        }

        /**
         * Initial mode only; the view's own setLunarCalendar can switch it later.
         */
        public TimePickerBuilder setLunarCalendar(boolean lunarCalendar) {
            mPickerOptions.z = lunarCalendar;
            return this;
        }

        public TimePickerBuilder setLabel(String label1, String label2, String label3, String label4, String label5, String label6) {
            mPickerOptions.A = label1;
            mPickerOptions.B = label2;
            mPickerOptions.C = label3;
            mPickerOptions.D = label4;
            mPickerOptions.E = label5;
            mPickerOptions.F = label6;
            return this;
        }

        public TimePickerBuilder setTextXOffset(int xoffset1, int xoffset2, int xoffset3, int xoffset4, int xoffset5, int xoffset6) {
            mPickerOptions.G = xoffset1;
            mPickerOptions.H = xoffset2;
            mPickerOptions.I = xoffset3;
            mPickerOptions.J = xoffset4;
            mPickerOptions.K = xoffset5;
            mPickerOptions.L = xoffset6;
            return this;
        }

        public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
            mPickerOptions.ai = isCenterLabel;
            return this;
        }

        public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
            mPickerOptions.c = timeSelectChangeListener;
            return this;
        }

        public CustomTimePickerView build() {
            return new CustomTimePickerView(mPickerOptions);
        }
    }
}
