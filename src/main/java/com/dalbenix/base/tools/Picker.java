/*
 * Builds a date/time picker with the pickerview library and shows it as a dialog pinned to the
 * bottom of the screen. Each Picker wraps one TimePickerBuilder. Callers chain commonStyle, then
 * optional mode and date setters, then showBottomDialog. Every setter writes into that same
 * builder, so a later call overrides an earlier one. A static flag shared by all instances records
 * whether a picker is currently on screen.
 */
package com.dalbenix.base.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.R;

import java.util.Calendar;

public class Picker {


    /**
     * The flag is static, so it reflects whichever picker was last shown or dismissed in any
     * instance. showBottomDialog sets it, and its dismiss listener clears it.
     */
    private static boolean isShowing;
    private TimePickerBuilder timePickerBuilder;
    private Context context;

    private Picker(Context context) {
        this.context = context;
        timePickerBuilder = new TimePickerBuilder(context, null);
    }

    public static Picker newInstance(Context context) {
        return new Picker(context);
    }

    public static boolean isShowing() {
        return isShowing;
    }

    public static void setShowing(boolean isShowing) {
        Picker.isShowing = isShowing;
    }

    /**
     * Applies shared colours and defaults. This includes a six-flag array with its first three
     * flags on and an initial date of the current moment. Call this before pickWithTime,
     * pickWithMonth or setInitDate, because they overwrite the same settings and the last call
     * wins.
     */
    public Picker commonStyle() {
        timePickerBuilder.d((int) DensityUtil.d(context, DensityUtil.b(context, 20)))
                .e(ResourcesUtils.getColor(context, R.color.black))
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))
                .b(ResourcesUtils.getColor(context, R.color.color_222222))
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                .a(Calendar.getInstance())
                .a(new boolean[]{true, true, true, false, false, false})
                .a(2.0f)
                .c(false)
                .b(false)
                .a(true);
        return this;
    }

    public Picker pickWithTime() {
        timePickerBuilder.a(new boolean[]{true, true, true, true, true, true});
        return this;
    }

    public Picker pickWithMonth() {
        // Only the first two of the six flags are on here.
        timePickerBuilder.a(new boolean[]{true, true, false, false, false, false});
        return this;
    }

    public Picker setRangDate(Calendar startDate, Calendar endDate) {
        timePickerBuilder.a(startDate, endDate);
        return this;
    }

    public Picker setRangDate(Calendar startDate) {
        // The range ends at the moment this method is called, not when the dialog is shown.
        timePickerBuilder.a(startDate, Calendar.getInstance());
        return this;
    }

    public Picker setInitDate(Calendar initDate) {
        timePickerBuilder.a(initDate);
        return this;
    }

    public void showBottomDialog() {
        // Each call builds a fresh view from the builder's current settings, so calling show twice
        // creates two separate views.
        TimePickerView pvTime = timePickerBuilder.a();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // The margins are zeroed so the bottom-gravity container spans the full width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                isShowing = false;
            }
        });

        pvTime.show();
        // The flag is set after show() and is cleared only by the dismiss listener registered just
        // above.
        isShowing = true;
    }

    public TimePickerBuilder getTimePickerBuilder() {
        return timePickerBuilder;
    }


}
