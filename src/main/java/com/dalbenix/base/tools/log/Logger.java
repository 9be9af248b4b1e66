/*
 * Static log front over android.util.Log. A call without a tag logs under TAG; a Throwable is
 * logged with its stack trace, any other value as its text.
 */
package com.dalbenix.base.tools.log;

import android.util.Log;

/**
 * The private constructor leaves only the static methods.
 */
public final class Logger {
    public static final String TAG = "Logger";

    private Logger() {
    }

    public static void v(String tag, String msg) {
        // String.valueOf passes a null message on as the text "null".
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(Throwable t) {
        // A throwable with no message is logged as "null" with its stack trace still attached; t
        // itself must not be null, as getMessage is called on it.
        Log.d(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void d(String tag, Object msg) {
        // Checking the runtime type lets a tagged call take either a message or an exception:
        // d("Net", ioException) logs the stack trace, d("Net", 42) logs "42".
        if (msg instanceof Throwable) {
            Log.d(tag, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    /**
     * A call such as e("CrashHandler", throwable) resolves to this overload and takes the
     * Throwable branch.
     */
    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
