/*
 * Builds bottom-anchored date and option pickers on the pickerview builders with one shared colour
 * and size setup, then shows them. Each show method assembles a builder, passes the result through
 * applyDialogLayout for full-width bottom placement and the slide animation, and then calls show.
 * The static sPickerShowing flag is shared by every picker. The two date pickers return early
 * while it is set, the date and region pickers set it after showing, and the dismiss listener
 * installed by applyDialogLayout clears it. Selections reach callers through the library listeners
 * or through OnConfirmCallback.
 */
package com.telmelin.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.telmelin.R;
import com.telmelin.model.dto.CityDto;
import com.telmelin.model.dto.RegionDto;
import com.dalbenix.base.tools.ResourcesUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工具类：日期/时间/地区等选择器弹窗的统一创建
 */
public final class PickerHelper {

    // 时间选择器显示中标志，防止重复弹出
    private static boolean sPickerShowing = false;

    // 年/月/日选择器，默认选中30年前的1月1日，范围从150年前到现在
    public static void showDateTimePicker(Context context, OnTimeSelectListener listener) {
        // The flag stays set until a picker is dismissed, so a second call while one is open shows
        // nothing and its listener is never invoked.
        if (sPickerShowing) {
            return;
        }
        // All three calendars start at the current instant, and set(year, month, day) below
        // changes only those fields, so the current hour and minute are kept.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // selectedDate must be computed before startDate is moved, because both read startDate's
        // year. For a current year Y, the default becomes January 1 of Y-30 and the range starts
        // at January 1 of Y-150. Swapping the two lines would put the default at Y-180, before the
        // range start.
        selectedDate.set(startDate.get(Calendar.YEAR) - 30, Calendar.JANUARY, 1);
        startDate.set(startDate.get(Calendar.YEAR) - 150, Calendar.JANUARY, 1);

        // endDate is left at the current instant, so the range handed to the builder ends at the
        // present.
        TimePickerView build = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f)))
                .e(ResourcesUtils.getColor(context, R.color.black))
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))
                .b(ResourcesUtils.getColor(context, R.color.color_222222))
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                .a(startDate, endDate)
                .a(selectedDate)
                .a(new boolean[]{true, true, true, false, false, false})
                .a(2f)
                .c(false)
                .b(false)
                .a(true)
                .a();
        // applyDialogLayout also installs the dismiss listener that clears sPickerShowing. Without
        // it the flag would stay true, and every later date picker call would return early.
        applyDialogLayout(build);
        build.show();
        // The flag is static, so one open picker blocks both date pickers on every screen until it
        // is dismissed.
        sPickerShowing = true;
    }

    /**
     * 年-月-日 选择器（不限定日期范围）
     */
    public static void showDateTimePickerNoSeconds(Context context, OnTimeSelectListener listener) {
        // This is the same guard as in showDateTimePicker. Unlike that method, no start, end or
        // default calendar is passed to the builder below.
        if (sPickerShowing) {
            return;
        }
        // Apart from those missing calendar calls, the chain matches showDateTimePicker except for
        // one flag, which is passed as true instead of false.
        TimePickerView build = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f)))
                .e(ResourcesUtils.getColor(context, R.color.black))
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))
                .b(ResourcesUtils.getColor(context, R.color.color_222222))
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))
                .a(new boolean[]{true, true, true, false, false, false})
                .a(2f)
                .c(false)
                .b(true)
                .a(true)
                .a();
        applyDialogLayout(build);
        build.show();
        sPickerShowing = true;
    }

    // 省份/城市选择器
    public static void showRegionPicker(Context context, List<RegionDto> provinces, OnConfirmCallback callback) {
        // The DTOs are flattened into parallel lists: provinceNames[i] is the name of province i,
        // and cityNames[i] holds that province's city names in the same order. The selection
        // listener indexes back into this shape.
        final List<String> provinceNames = new ArrayList<>();
        final List<List<String>> cityNames = new ArrayList<>();
        for (RegionDto provinceDto : provinces) {
            provinceNames.add(provinceDto.getName());
            List<String> cities = new ArrayList<>();
            // getCity() is iterated directly, so each province must return a non-null list. An
            // empty one adds an empty inner list to cityNames.
            for (CityDto cityDto : provinceDto.getCity()) {
                cities.add(cityDto.getName());
            }
            cityNames.add(cities);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A null callback makes confirmation a no-op. options1 picks the province and
                // option2 indexes within that province's cities; for example, options1=1 and
                // option2=3 resolve to cityNames.get(1).get(3).
                if (callback != null) {
                    String province = provinceNames.get(options1);
                    String city = cityNames.get(options1).get(option2);
                    // Only two levels exist here, so the third argument is always null, and
                    // OnConfirmCallback implementations must accept that.
                    callback.onConfirm(province, city, null);
                }
            }
        })
                .e((int) DensityUtil.d(context, DensityUtil.b(context, 20f)))
                .a("")
                .d(ResourcesUtils.getColor(context, R.color.color_222222))
                .f(ResourcesUtils.getColor(context, R.color.black))
                .g(ResourcesUtils.getColor(context, R.color.color_b4b4b4))
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))
                .b(ResourcesUtils.getColor(context, R.color.color_222222))
                .c(ResourcesUtils.getColor(context, R.color.color_fafafb))
                .a("", "", "")
                .a(false, false, false)
                .b(false)
                .a(true)
                .a(2f)
                .a();
        // These are the same list objects the listener above reads. The indices it receives are
        // resolved against them.
        pvOptions.a(provinceNames, cityNames);
        applyDialogLayout(pvOptions);
        pvOptions.show();
        // Setting the flag here makes both date pickers refuse to open until this region picker is
        // dismissed.
        sPickerShowing = true;
    }

    // 通用的多级列表选择框（支持单层或多级，按列表长度自动适配）
    public static void showOptionsPicker(Context context, String title, @NonNull List<List<String>> optionsList,
                                         OnOptionsSelectListener listener, String... labels) {
        // labels 可不传，如传多级配置
        String label1 = labels != null && labels.length > 0 ? labels[0] : null;
        // Missing trailing labels become null; for example, two labels leave label3 null. A null
        // labels array is handled as well.
        String label2 = labels != null && labels.length > 1 ? labels[1] : null;
        String label3 = labels != null && labels.length > 2 ? labels[2] : null;

        OptionsPickerView build = new OptionsPickerBuilder(context, listener)
                .e((int) DensityUtil.d(context, DensityUtil.b(context, 20f)))
                .a(title)
                .d(ResourcesUtils.getColor(context, R.color.color_222222))
                .f(ResourcesUtils.getColor(context, R.color.black))
                .g(ResourcesUtils.getColor(context, R.color.color_b4b4b4))
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))
                .b(ResourcesUtils.getColor(context, R.color.color_222222))
                .c(ResourcesUtils.getColor(context, R.color.color_fafafb))
                .a(label1, label2, label3)
                .a(false, false, false)
                .a(true)
                .b(true)
                .a(2f)
                .a();
        // 设置选项数据
        List<String> options1Items = null;
        List<String> options2Items = null;
        List<String> options3Items = null;
        // Levels are taken from the front of optionsList according to its size. Three or more
        // entries use the first three and ignore the rest, two use two, one uses one, and an empty
        // list leaves all three null.
        if(optionsList.size() > 2){
            options1Items = optionsList.get(0);
            options2Items = optionsList.get(1);
            options3Items = optionsList.get(2);
        }else if(optionsList.size() > 1){
            options1Items = optionsList.get(0);
            options2Items = optionsList.get(1);
        }else if(optionsList.size() > 0){
            options1Items = optionsList.get(0);
        }
        // Unused levels are passed as null, so the picker gets as many non-null lists as
        // optionsList supplied, up to three.
        build.b(options1Items, options2Items, options3Items);
        applyDialogLayout(build);
        // sPickerShowing is neither checked nor set here. The dismiss listener from
        // applyDialogLayout still resets it to false when this picker closes.
        build.show();
    }

    // 单层选择器
    public static void showSingleOptionsPicker(Context context, String title, @NonNull List<String> optionList,
                                               OnOptionsSelectListener listener, String... labels) {
        // Wrapping the list as the only element routes it through showOptionsPicker's one-level
        // branch, so levels two and three stay null.
        List<List<String>> list = new ArrayList<>();
        list.add(optionList);
        showOptionsPicker(context, title, list, listener, labels);
    }

    /**
     * 车牌选择回调
     */
    public interface OnPlateSelectedListener {
    }

    /**
     * Receives the three selected strings, in first, second and third level order, from
     * ParkTimeOptionsListener and RegionParkTimeListener.
     */
    public interface onParkTimeCallback {
        void onParkTimeConfirm(String province,String city,String county);
    }

    // 选择确认/选中回调接口
    public interface OnConfirmCallback {
        /**
         * Called on confirm with the chosen names. From showRegionPicker option3 is always null,
         * while the two region confirm listeners fill all three.
         */
        void onConfirm(String option1, String option2, String option3);
    }

    /**
     * 为选择器 Dialog 应用统一的显示布局（全屏宽 + 底部显示 + 动画）。
     * 同时设置关闭时重置标志位，允许下次再次弹出。
     */
    public static void applyDialogLayout(BasePickerView pickerView) {
        // The layout steps run only when the picker has a dialog. The dismiss listener below is
        // installed either way.
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            // Full width, content height, bottom gravity and zero side margins make the container
            // span edge to edge at the bottom of the screen.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            // The window gets the same width, height and bottom gravity as the container, plus the
            // slide animation style.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        // This is the only place sPickerShowing becomes false again. Any method that sets the flag
        // must therefore route its picker through here, or the date pickers stay blocked.
        pickerView.setOnDismissListener(o -> sPickerShowing = false);
    }
}
