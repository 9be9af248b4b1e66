// Stands in for MobSDK's ResHelper (MobSDK is served by no registry): looks resources up by name.
package com.mob.tools.utils;

import android.content.Context;

public class ResHelper {

    /**
     * The id of the string resource with that name, or 0 when there is none.
     */
    public static int b(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
