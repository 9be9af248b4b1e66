/*
 * Stand-in for rxpicker's DensityUtil (com.caimuhao.rxpicker.utils), not served.
 * Unit conversions with the display metrics: a(ctx, dp) and dp2px give pixels for dp, b(ctx, sp)
 * and sp2px pixels for sp, c(ctx, px) dp for pixels, d(ctx, px) sp for pixels; a(ctx) and b(ctx)
 * are the screen width and height, e(activity) the status bar height.
 */
package com.caimuhao.rxpicker.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtil {
    private DensityUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int a(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return a(context, dp);
    }

    public static int b(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return b(context, sp);
    }

    public static float c(Context context, float px) {
        return px / metrics(context).density;
    }

    public static float d(Context context, float px) {
        return px / metrics(context).scaledDensity;
    }

    public static int a(Context context) {
        return metrics(context).widthPixels;
    }

    public static int b(Context context) {
        return metrics(context).heightPixels;
    }

    public static int e(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
