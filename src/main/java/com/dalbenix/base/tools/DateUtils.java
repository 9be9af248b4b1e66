/*
 * Date text in the app's patterns; the default pattern is yyyy-MM-dd HH:mm:ss.
 */
package com.dalbenix.base.tools;

import com.dalbenix.base.tools.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    public static String format(Date date) {
        return format(date, DEFAULT_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String getCurrentTime() {
        return format(new Date());
    }

    /**
     * The text as a date, or null when it does not match the pattern.
     */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            Logger.e(e);
            return null;
        }
    }

    /**
     * Now moved by amount in the given Calendar field (e.g. Calendar.DATE), in milliseconds.
     */
    public static long time(int amount, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    /**
     * Whether the end lies before the start; false when either does not match the pattern.
     */
    public static boolean compareTo(String start, String end, String pattern) {
        Date startDate = parse(start, pattern);
        Date endDate = parse(end, pattern);
        return startDate != null && endDate != null && endDate.before(startDate);
    }
}
