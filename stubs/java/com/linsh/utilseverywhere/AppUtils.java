/*
 * Stand-in for Utils-Everywhere's AppUtils (com.linsh.utilseverywhere), not served.
 * a() tells whether this app's process is in the foreground.
 */
package com.linsh.utilseverywhere;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean a() {
        Context context = AppContext.get();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
