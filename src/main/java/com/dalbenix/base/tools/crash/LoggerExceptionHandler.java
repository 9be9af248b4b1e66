/*
 * Logs an uncaught exception and writes its stack trace, with the app version and the time, to a
 * file crash-<time>.log in the given directory.
 */
package com.dalbenix.base.tools.crash;

import android.content.Context;

import com.dalbenix.base.tools.AppUtils;
import com.dalbenix.base.tools.DateUtils;
import com.dalbenix.base.tools.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The class does not implement Thread.UncaughtExceptionHandler, so whatever catches the crash must
 * call handle itself with the thread and the throwable.
 */
public class LoggerExceptionHandler {
    private final Context context;
    private final String crashDir;

    private LoggerExceptionHandler(Context context, String crashDir) {
        this.context = context;
        this.crashDir = crashDir;
    }

    /**
     * Each call builds a new handler; nothing is cached or shared between calls.
     */
    public static LoggerExceptionHandler getInstance(Context context, String crashDir) {
        return new LoggerExceptionHandler(context, crashDir);
    }

    public void handle(Thread thread, Throwable throwable) {
        // Logging comes first so the exception still reaches logcat when the directory cannot be
        // made and the method returns early.
        Logger.e("CrashHandler", throwable);
        File dir = new File(crashDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".log");
        // try-with-resources closes, and so flushes, the writer even if printing fails; an
        // IOException is only logged, so handle never throws it.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println(DateUtils.getCurrentTime() + " version " + AppUtils.getVersionName(context)
                    + " thread " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Logger.e(e);
        }
    }
}
