/*
 * Reports whether any of the given runtime permissions is currently denied for the app.
 */
package com.dalbenix.base.tools.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查类
 */
public class PermissionsChecker {
    private Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so the checker does not hold on to a short-lived context
        // passed in.
        mContext = context.getApplicationContext();
    }

    /**
     * 判断是否缺少权限
     */
    public boolean lacksPermissions(String... permissions) {
        // Stays false for an empty argument list. The loop stops at the first denied permission,
        // e.g. (granted, denied, x) returns true after two checks.
        boolean result = false;
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
