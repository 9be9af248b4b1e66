/*
 * Path of the shared external storage root.
 */
package com.dalbenix.base.tools;

import android.os.Environment;

public final class SDCardUtils {
    private SDCardUtils() {
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
