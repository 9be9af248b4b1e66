/*
 * Stands in for Bugly (com.tencent.bugly), whose served classes fail verification and whose
 * servers can't be had. Only init is called (by VersionService); the upgrade part is Beta.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        // Nothing to register: the stand-in's upgrade check (Beta) needs no app id.
    }
}
