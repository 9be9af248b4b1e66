/*
 * Stand-in for Utils-Everywhere's ClickUtils (com.linsh.utilseverywhere), not served.
 * A click guard: true when the previous click came less than 500 ms ago (that click is dropped).
 */
package com.linsh.utilseverywhere;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    private ClickUtils() {
    }

    public static synchronized boolean a() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastClick() {
        return a();
    }

    public static boolean isFastDoubleClick() {
        return a();
    }
}
