/*
 * The app's own version from the package manager, and the hand-over of a downloaded APK to the
 * system installer (through the FileProvider "<package>.provider" on Android 7 and later).
 */
package com.dalbenix.base.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.dalbenix.base.tools.log.Logger;

import java.io.File;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Shared lookup for both version getters. It returns null, after logging, when the package
     * manager does not know the app's own package name, so each caller has to check for null.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e);
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed lookup gives version code 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed lookup gives an empty name instead of null.
        return info == null ? "" : info.versionName;
    }

    /**
     * The packageName must be one whose "<packageName>.provider" FileProvider authority is
     * declared and covers the APK's directory; otherwise getUriForFile throws.
     */
    public static void installApk(Context context, String packageName, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a context that is not an activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, packageName + ".provider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
