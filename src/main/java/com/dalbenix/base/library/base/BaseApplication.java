/*
 * Base Application that stores itself and its package name in statics during onCreate, then sets
 * up crash handling and PreferenceHelper and lets ActivityStackManager track every activity. Both
 * getters return null until onCreate has run.
 */
package com.dalbenix.base.library.base;

import android.app.Application;

import com.dalbenix.base.tools.ActivityStackManager;
import com.dalbenix.base.tools.PreferenceHelper;
import com.dalbenix.base.tools.SDCardUtils;
import com.dalbenix.base.tools.crash.CrashHandler;
import com.dalbenix.base.tools.crash.LoggerExceptionHandler;

public abstract class BaseApplication extends Application {
    private static BaseApplication INSTANCE;
    static String pkgName;

    public static BaseApplication getINSTANCE(){
        return INSTANCE;
    }

    public static String getPkgName(){
        return pkgName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        pkgName = getPackageName();

        // This runs after pkgName is set because the path reads it. For package com.example.app
        // the path is the SD card path followed by /com.example.app/crash.
        CrashHandler.install(LoggerExceptionHandler.getInstance(getApplicationContext(), SDCardUtils.getSDCardPath() + "/" + getPkgName() + "/crash"));
        PreferenceHelper.initialize(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }
}
