/*
 * Shows bottom-anchored picker dialogs for months, dates, full date-times and parking entry times,
 * and reports the choice through the caller's listener or onParkTimeCallback. Every start method
 * first checks the shared static isShowing flag. It then builds a picker, passes it to
 * setBottomDialog, shows it and sets the flag; the dismiss listener installed by setBottomDialog
 * clears the flag, so only one picker opened here is up at a time. The parking pickers fill their
 * wheels from getFutureToWeek, getHours, getMinutes and getMinutesSpaceWith5. timePicker swaps in
 * a custom layout whose date and time labels decide which wheels are visible.
 */
package com.dalbenix.base.tools;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caimuhao.rxpicker.utils.DensityUtil;
import com.dalbenix.base.R;
import com.dalbenix.base.ui.CustomTimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Deprecated
public final class PickerHelper {
    /**
     * Shared by every start method: true from show() until the dismiss listener from
     * setBottomDialog runs. If a picker goes away without that listener firing, every later start
     * call returns early.
     */
    private static boolean isShowing;

    /**
     * 选择年月
     */
    public static void startMonthPicker(Context context, OnTimeSelectListener listener) {
        // A call while any picker from this class is open is silently ignored, and its listener
        // never fires.
        if (isShowing) return;

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .e(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))//标题栏背景
                .a(new boolean[]{true, true, false, false, false, false}) //是否显示 年月日时分秒
                .a(2f) //item 空行间隔
                .c(false) //是否循环
                .b(true)//点击外部是否可取消
                .a(true)//是否显示顶部标题栏
                .a();
        // Besides bottom placement, this installs the dismiss listener that resets isShowing;
        // without it the first picker would block all later ones.
        setBottomDialog(pickerView);
        pickerView.show();
        // Set only after show(), so if show() throws the flag stays false.
        isShowing = true;

    }

    /**
     * 选择年月，不能超过当前月，不能选择未来月份
     */
    public static void startNoFutureMonthPicker(Context context, OnTimeSelectListener listener) {
        if (isShowing) return;

        Calendar calendar = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Calendar.set(year, month, date) uses zero-based months and keeps the current time of
        // day, so calendar becomes January 1 1970 at the current clock time while endTime stays at
        // now; endTime is passed to the builder twice.
        calendar.set(1970, 0, 1);
        TimePickerView timePickerView = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .e(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))//标题栏背景
                .a(calendar, endTime)
                .a(endTime)
                .a(new boolean[]{true, true, false, false, false, false}) //是否显示 年月日时分秒
                .a(2f) //item 空行间隔
                .c(false) //是否循环
                .b(false)//点击外部是否可取消
                .a(true)//是否显示顶部标题栏
                .a();
        setBottomDialog(timePickerView);
        timePickerView.show();
        isShowing = true;
    }

    /**
     * 选择年月日，不能选择未来日期
     */
    public static void startNoFutureDatePicker(Context context, OnTimeSelectListener listener) {
        if (isShowing) return;

        Calendar calendar = Calendar.getInstance();

        Calendar endTime = Calendar.getInstance();
        // The start is January 1 of three years before the current year at the current time of
        // day, e.g. in year Y it becomes Y-3, January 1.
        calendar.set(calendar.get(Calendar.YEAR) - 3, 0, 1);
        TimePickerView timePickerView = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .e(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))//标题栏背景
                .a(calendar, endTime)
                .a(endTime)
                .a(new boolean[]{true, true, true, false, false, false}) //是否显示 年月日时分秒
                .a(2f) //item 空行间隔
                .c(false) //是否循环
                .b(true)//点击外部是否可取消
                .a(true)//是否显示顶部标题栏
                .a();
        setBottomDialog(timePickerView);
        timePickerView.show();
        isShowing = true;
    }

    /**
     * 选择年月日时分秒，不能超过当前系统时间
     */
    public static void startNoFutureTimePicker(Context context, OnTimeSelectListener listener) {

        if (isShowing) return;

        Calendar calendar = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Same three-year-back start and now end as the date picker, but all six wheels are shown.
        calendar.set(calendar.get(Calendar.YEAR) - 3, 0, 1);

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .e(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))//标题栏背景
                .a(calendar, endTime)
                .a(endTime)
                .a(new boolean[]{true, true, true, true, true, true}) //是否显示 年月日时分秒
                .a(2f) //item 空行间隔
                .c(false) //是否循环
                .b(false)//点击外部是否可取消
                .a(true)//是否显示顶部标题栏
                .a();
        setBottomDialog(pickerView);
        pickerView.show();
        isShowing = true;
    }

    /**
     * 选择年月日
     */
    public static void startDatePicker(Context context, OnTimeSelectListener listener) {
        if (isShowing) return;

        // Unlike the NoFuture variants, no calendars are passed to the builder here.
        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .d((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .e(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .f(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_eeeeee))//标题栏背景
                .a(new boolean[]{true, true, true, false, false, false}) //是否显示 年月日时分秒
                .a(2f) //item 空行间隔
                .c(false) //是否循环
                .b(true)//点击外部是否可取消
                .a(true)//是否显示顶部标题栏
                .a();
        setBottomDialog(pickerView);
        pickerView.show();
        isShowing = true;
    }


    /**
     * 时间选择器 天：时：分（用于停车时间）
     */
    public static void startParkTimePicker(Context context, String startTime, String endTime, final onParkTimeCallback callback) {
        if (isShowing) return;


        // Two copies of the same seven formatted days: days keeps the real strings for the
        // callback, and dayList is shown with its first three entries replaced by labels, so
        // picking the first label reports days.get(0), not the label.
        final List<String> days = getFutureToWeek("MM月dd日 EEE");
        final List<String> dayList = getFutureToWeek("MM月dd日 EEE");
        dayList.set(0, "今天");
        dayList.set(1, "明天");
        dayList.set(2, "后天");

        // Hours come from the optional "HH:mm" bounds; when either bound is empty all 24 hours are
        // offered.
        final List<String> hours = getHours(startTime, endTime);
        final List<String> minutes = getMinutes();

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                if (callback != null) {
                    // The three wheels are independent flat lists, so each option index maps
                    // straight into its own list; the label list dayList is never read here.
                    String day = days.get(option1);
                    String hour = hours.get(option2);
                    String minute = minutes.get(option3);
                    callback.onParkingTime(day, hour, minute);
                }
            }
        }).e((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .a("入场时间")
                .d(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .f(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .g(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_fafafb))//标题栏背景
                .a("", "点", "分")
                .a(false, false, false)
                .b(false)//按下外部是不是影响到
                .a(true)//顶部标题
                .a(2f)
                .a();
        // Display uses dayList while the callback reads days at the same index; both have seven
        // entries, so indices line up.
        pickerView.b(dayList, hours, minutes);
        setBottomDialog(pickerView);
        pickerView.show();
        isShowing = true;
    }


    /**
     * 时间选择器 时：分（用于停车时间） (过滤系统时间前，截止时间，目前是3小时)
     */
    public static void startParkTimePickerWithLimit(Context context, String startTime, String endTime, final onParkTimeCallback callback) {
        if (isShowing) return;

        //当前系统时间
        Date startDate = new Date();
        Calendar calendar = Calendar.getInstance();
        //当前系统时间+3个小时
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 3);
        Date endDate = calendar.getTime();

        //选择项内容
        final List<String> days = getFutureToWeek("MM月dd日 EEE");
        // Nested per day label: hours.get(d) lists the hour strings for day d and
        // minutes.get(d).get(h) the minute strings for that hour, so both must stay aligned with
        // dayList and with each other.
        final List<List<String>> hours = new ArrayList<>();
        final List<List<List<String>>> minutes = new ArrayList<>();

        //标签
        List<String> dayList = new ArrayList<>();
        dayList.add("今天");
        //结束时间的 天数是今天
        if (endDate.getDate() == startDate.getDate()) {
            int startHours = startDate.getHours();
            int endHours = endDate.getHours();

            List<String> hourList = new ArrayList<>();
            List<List<String>> minuteList = new ArrayList<>();

            // Walks from the current hour to the hour three later; each kept hour adds exactly one
            // minute list, and a dropped hour adds none, keeping the h index aligned.
            for (int i = startHours; i <= endHours; i++) {
                hourList.add(i + "");
                if (i == startHours) {
                    //开始时间分钟数
                    int startMinutes = startDate.getMinutes();
                    // Rounds up to the next multiple of 5: 47 becomes 50, giving 50 and 55; 57
                    // becomes 60, and getMinutesSpaceWith5(60, 60) is empty because its end drops
                    // to 55, so that hour is removed.
                    if (startMinutes % 5 != 0) {
                        startMinutes = (startMinutes / 5 + 1) * 5;
                    }
                    List<String> minutesSpaceWith5 = getMinutesSpaceWith5(startMinutes, 60);

                    if (minutesSpaceWith5.size() <= 0) {
                        hourList.remove(hourList.size() - 1);
                    } else {
                        minuteList.add(minutesSpaceWith5);
                    }

                } else if (i == endHours) {
                    // The end minute equals the start minute because endDate is startDate plus
                    // whole hours; it is rounded down, e.g. 47 gives 45 and minutes 0 to 45.
                    // Starting at 0, this list always holds at least "0".
                    int endMinutes = startDate.getMinutes();
                    if (endMinutes % 5 != 0) {
                        endMinutes = (endMinutes / 5) * 5;
                    }
                    List<String> minutesSpaceWith5 = getMinutesSpaceWith5(0, endMinutes);

                    if (minutesSpaceWith5.size() <= 0) {
                        hourList.remove(hourList.size() - 1);
                    } else {
                        minuteList.add(minutesSpaceWith5);
                    }

                } else {
                    // Hours strictly between start and end offer the full 0 to 55 in twelve steps
                    // of 5.
                    minuteList.add(getMinutesSpaceWith5(0, 60));
                }
            }
            hours.add(hourList);
            minutes.add(minuteList);

        } else {
            // The window crosses midnight, so a second label carries tomorrow's hours.
            dayList.add("明天"); //拥有两个标签

            //今天的内容
            int startHours = startDate.getHours();
            List<String> hourList = new ArrayList<>();
            List<List<String>> minuteList = new ArrayList<>();

            // Today's hours run upward from the current hour, with the same first-hour rounding as
            // above and full minute lists for the rest.
            for (int i = startHours; i < 24; i++) {
                hourList.add(i + "");
                if (i == startHours) {
                    //开始时间分钟数
                    int startMinutes = startDate.getMinutes();
                    if (startMinutes % 5 != 0) {
                        startMinutes = (startMinutes / 5 + 1) * 5;
                    }
                    List<String> minutesSpaceWith5 = getMinutesSpaceWith5(startMinutes, 60);

                    if (minutesSpaceWith5.size() <= 0) {
                        hourList.remove(hourList.size() - 1);
                    } else {
                        minuteList.add(minutesSpaceWith5);
                    }

                } else {
                    minuteList.add(getMinutesSpaceWith5(0, 60));
                }
            }
            if (hourList.isEmpty()) {
                // From 23:56 no slot is left today: only tomorrow is offered, and days drops today
                // so that option1 0 reports tomorrow's date.
                dayList.remove(0);
                days.remove(0);
            } else {
                hours.add(hourList);
                minutes.add(minuteList);
            }


            //明天的内容
            int endHours = endDate.getHours();
            List<String> hourList2 = new ArrayList<>();
            List<List<String>> minuteList2 = new ArrayList<>();

            // Tomorrow runs from hour 0 to the end hour, whose minutes stop at the rounded-down
            // start minute, e.g. a start of 22:47 gives hours 0 and 1, with hour 1 offering 0 to
            // 45.
            for (int i = 0; i <= endHours; i++) {
                hourList2.add(i + "");
                if (i == endHours) {
                    int endMinutes = startDate.getMinutes();
                    if (endMinutes % 5 != 0) {
                        endMinutes = (endMinutes / 5) * 5;
                    }
                    List<String> minutesSpaceWith5 = getMinutesSpaceWith5(0, endMinutes);

                    if (minutesSpaceWith5.size() <= 0) {
                        hourList2.remove(hourList.size() - 1);
                    } else {
                        minuteList2.add(minutesSpaceWith5);
                    }

                } else {
                    minuteList2.add(getMinutesSpaceWith5(0, 60));
                }
            }
            hours.add(hourList2);
            minutes.add(minuteList2);
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                if (callback != null) {
                    // option1 is only 0 or 1 because dayList has one or two labels, while days has
                    // seven entries, so the index is in range; the nested lists then resolve hour
                    // and minute for that day.
                    String day = days.get(option1);
                    String hour = hours.get(option1).get(option2);
                    String minute = minutes.get(option1).get(option2).get(option3);
                    callback.onParkingTime(day, hour, minute);
                }
            }
        }).e((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .a("入场时间")
                .d(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .f(ResourcesUtils.getColor(context, R.color.black))//设置Text颜色
                .g(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .a(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .b(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .c(ResourcesUtils.getColor(context, R.color.color_fafafb))//标题栏背景
                .a("", "点", "分")
                .a(false, false, false)
                .b(false)//按下外部是不是影响到
                .a(true)//顶部标题
                .a(2f)
                .a();
        pickerView.a(dayList, hours, minutes);//多级联动
        setBottomDialog(pickerView);
        pickerView.show();
        isShowing = true;
    }

    /**
     * 回调（用于停车时间）
     */
    public interface onParkTimeCallback {
        /**
         * day is the formatted string from getFutureToWeek, never a 今天/明天 label; hour and minute
         * are the unpadded numbers stored in the wheel lists.
         */
        void onParkingTime(String day, String hour, String minute);
    }

    /**
     * 未来一周
     * 格式 05月16日 星期五
     */
    private static List<String> getFutureToWeek(String formatStr) {
        // Builds exactly seven strings, one for each i from 0 to 6, from DateUtils.time(i, 5)
        // formatted with formatStr; the parking pickers need at least three entries when they
        // relabel.
        final List<String> days = new ArrayList<>();
        int futureToWeek = 7;

        for (int i = 0; i < futureToWeek; i++) {
            long afTime = DateUtils.time(i, 5);
            String format = DateUtils.format(afTime, formatStr);
            days.add(format);
        }

        return days;
    }

    /**
     * 获取小时
     */
    public static List<String> getHours(String startTime, String endTime) {
        List<String> hours = new ArrayList<>();
        // Either bound empty gives all 24 hours, "0" to "23".
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            for (int i = 0; i < 24; i++) {
                hours.add(i + "");
            }
            return hours;
        }

        // Both ends are inclusive: "08:30" and "18:00" give 8 to 18, eleven entries; a start after
        // the end gives an empty list.
        int start = getHour(startTime);
        int end = getHour(endTime);
        for (int i = start; i <= end; i++) {
            hours.add(i + "");
        }
        return hours;
    }

    /**
     * 小时截取
     */
    private static int getHour(String hm) {
        // Only the text before the first colon counts, so "9:05" and "9" both give 9; non-digit
        // text gives -1.
        String[] split = hm.split(":");
        if (TextUtils.isDigitsOnly(split[0])) {
            return Integer.parseInt(split[0]);
        }
        return -1;
    }

    /**
     * 选择年月日时分秒
     */
    public static void timePicker(Context context, final OnTimeSelectListener callBack) {
        if (isShowing) return;

        Calendar calendar = Calendar.getInstance();

        Calendar endTime = Calendar.getInstance();
        // Same range as startNoFutureDatePicker: January 1 three years back up to now.
        calendar.set(calendar.get(Calendar.YEAR) - 3, 0, 1);

        final CustomTimePickerView timePickerView = new CustomTimePickerView.TimePickerBuilder(context, callBack)
                .setContentTextSize((int) DensityUtil.d(context, DensityUtil.b(context, 20f))) //Text的大小
                .setTextColorCenter(ResourcesUtils.getColor(context, R.color.color_3296fa))//设置Text颜色
                .setTextColorOut(ResourcesUtils.getColor(context, R.color.color_b4b4b4))//未选中Text颜色
                .setSubmitColor(ResourcesUtils.getColor(context, R.color.color_3296fa))//完成Text颜色
                .setCancelColor(ResourcesUtils.getColor(context, R.color.color_222222))//取消Text颜色
                .setTitleBgColor(ResourcesUtils.getColor(context, R.color.color_eeeeee))//标题栏背景
                .setRangDate(calendar, endTime)
                .setDate(endTime)
                .setType(new boolean[]{true, true, true, false, false, false}) //是否显示 年月日时分秒
                .setLineSpacingMultiplier(2f) //item 空行间隔
                .setOutSideCancelable(false) //点击外部是否可取消
                .isCyclic(false) //是否循环
                .isDialog(true)//是否需要显示再Dialog中
                .build();


        // These option fields are assigned between build() and the initView(context) call at the
        // end of this method.
        timePickerView.getPickerOptions().M = R.layout.custom_pickerview_time;
        timePickerView.getPickerOptions().e = new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvDate = (TextView) v.findViewById(R.id.tv_date);
                final TextView tvTime = (TextView) v.findViewById(R.id.tv_time);

                // Starts from now unless t is set, in which case its getTime() is shown instead.
                Date date = new Date();
                if (timePickerView.getPickerOptions().t != null) {
                    date = timePickerView.getPickerOptions().t.getTime();
                }

                // Characters 0 to 10 and 11 to 19 cut the date part and the time part from a
                // yyyy-MM-dd HH:mm:ss layout, the pattern parsed again on confirm.
                tvDate.setText(DateUtils.format(date).substring(0, 10));
                tvTime.setText(DateUtils.format(date).substring(11, 19));

                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int viewId = v.getId();

                        // 记录点击时间，用于判断最后选中的是日期还是时间
                        v.setTag(System.currentTimeMillis());

                        // Tapping a label darkens it, greys the other and rebuilds the wheels with
                        // only that half's three flags on; the label text is updated by the change
                        // listener below.
                        if (viewId == R.id.tv_date) {
                            tvDate.setTextColor(ResourcesUtils.getColor(timePickerView.getPickerOptions().P, R.color.color_222222));
                            tvTime.setTextColor(ResourcesUtils.getColor(timePickerView.getPickerOptions().P, R.color.color_888888));
                            timePickerView.getPickerOptions().s = new boolean[]{true, true, true, false, false, false};
                            timePickerView.initWheelTime();
                        } else if (viewId == R.id.tv_time) {
                            tvDate.setTextColor(ResourcesUtils.getColor(timePickerView.getPickerOptions().P, R.color.color_888888));
                            tvTime.setTextColor(ResourcesUtils.getColor(timePickerView.getPickerOptions().P, R.color.color_222222));
                            timePickerView.getPickerOptions().s = new boolean[]{false, false, false, true, true, true};
                            timePickerView.initWheelTime();
                        } else if (viewId == R.id.tv_confirm) {
                            // Joining the two labels with a space rebuilds text in the yyyy-MM-dd
                            // HH:mm:ss pattern; a parse of it goes on with getClickView(), and
                            // only then is the picker dismissed.
                            String time = tvDate.getText().toString() + " " + tvTime.getText().toString();
                            timePickerView.getPickerOptions().b.a(DateUtils.parse(time, "yyyy-MM-dd HH:mm:ss"), timePickerView.getClickView());
                            timePickerView.dismiss();
                        }
                    }
                };
                tvDate.setOnClickListener(onClickListener);
                tvTime.setOnClickListener(onClickListener);
                tvConfirm.setOnClickListener(onClickListener);
            }
        };

        timePickerView.getPickerOptions().c = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                final TextView tvDate = (TextView) timePickerView.findViewById(R.id.tv_date);
                final TextView tvTime = (TextView) timePickerView.findViewById(R.id.tv_time);

                // Each label's tag holds the time it was last tapped, or null if never tapped.
                // With no time tap the date label follows the wheels; with a time tap but no date
                // tap the time label does; with both, the one tapped later is updated.
                Object tagDate = tvDate.getTag();
                Object tagTime = tvTime.getTag();
                if (tagTime == null) {
                    tvDate.setText(DateUtils.format(date).substring(0, 10));
                } else if (tagDate == null) {
                    tvTime.setText(DateUtils.format(date).substring(11, 19));
                } else {
                    // E.g. date tapped at 1000 ms and time at 2000 ms makes tagTime newer, so only
                    // the time label changes.
                    if ((Long) tagDate > (Long) tagTime) {
                        tvDate.setText(DateUtils.format(date).substring(0, 10));
                    } else {
                        tvTime.setText(DateUtils.format(date).substring(11, 19));
                    }
                }
            }
        };

        timePickerView.initView(context);
        setBottomDialog(timePickerView);
        timePickerView.show();
        isShowing = true;
    }

    /**
     * 获取所有分钟
     */
    public static List<String> getMinutes() {
        // Sixty unpadded strings, "0" to "59", one per minute.
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i + "");
        }
        return minutes;
    }

    /**
     * 获取间隔5分钟的分钟数
     */
    public static List<String> getMinutesSpaceWith5(int startMin, int endMin) {
        List<String> minutes = new ArrayList<>();
        // An end of 60 drops to 55 so no hour lists 60; both ends are inclusive and stepping
        // starts at startMin, so (0, 60) gives twelve entries 0 to 55 and (50, 60) gives 50 and
        // 55. A start above the end gives an empty list.
        if (endMin == 60) {
            endMin = 55;
        }
        for (int i = startMin; i <= endMin; i += 5) {
            minutes.add(i + "");
        }
        return minutes;
    }

    /**
     * 设置显示在底部
     */
    public static void setBottomDialog(BasePickerView pickerView) {
        // When getDialog() returns null, the layout and window changes are skipped, but the
        // dismiss listener below is still installed.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            // Full width with no side margins, height wrapping the content, pinned to the bottom
            // of the container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 修改动画样式
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                // 改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // Installed on every picker shown here; this is the only place isShowing is set back to
        // false.
        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                isShowing = false;
            }
        });
    }

    /**
     * 车牌回调
     */
    public interface OnPlateSelectedListener {
        void onPlateSelected(String plateIn);
    }

}
