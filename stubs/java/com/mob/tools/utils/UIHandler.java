// Stands in for MobSDK's UIHandler (MobSDK is served by no registry): runs a callback on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {

    /**
     * Sends an empty message with that what to the callback on the main thread.
     */
    public static boolean a(int what, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
