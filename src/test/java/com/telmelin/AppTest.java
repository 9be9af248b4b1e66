/*
 * Checks that the test runtime starts the program's App class, and that its startup through
 * BaseApplication leaves the singleton, package name, preference store and crash handler in place.
 */
package com.telmelin;

import com.dalbenix.base.library.base.BaseApplication;
import com.dalbenix.base.tools.PreferenceHelper;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The program starts as App, through BaseApplication's own onCreate.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsThroughBaseApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // BaseApplication keeps the running application as a static instance, and it must be the
        // very object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getINSTANCE());
        assertEquals("com.telmelin", BaseApplication.getPkgName());
        // onCreate has set up the preference store and the crash handler
        assertTrue(Hawk.isBuilt());
        // A write followed by a read shows the preference store works, not only that Hawk reports
        // itself built.
        PreferenceHelper.insert("key_start", "ok");
        assertEquals("ok", PreferenceHelper.getValue("key_start", ""));
        // Compared by class name: the process-wide handler must be the program's crash handler.
        assertEquals("com.dalbenix.base.tools.crash.CrashHandler",
                Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
    }
}
