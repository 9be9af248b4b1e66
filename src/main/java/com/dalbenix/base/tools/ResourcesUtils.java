/*
 * Reads colours, strings and string arrays from a context's resources.
 */
package com.dalbenix.base.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResourcesUtils {
    private ResourcesUtils() {
    }

    public static int getColor(Context context, int colorId) {
        // ContextCompat also covers platforms where Context.getColor(int) does not exist.
        return ContextCompat.getColor(context, colorId);
    }

    public static String getString(Context context, int stringId) {
        return context.getString(stringId);
    }

    public static List<String> getStringList(Context context, int arrayId) {
        // The copy into an ArrayList lets callers add or remove items. Arrays.asList alone gives a
        // fixed-size list.
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }
}
