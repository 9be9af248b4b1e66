/*
 * Becomes the default handler of uncaught exceptions: each one goes first to the installed
 * LoggerExceptionHandler, then on to the handler that was in place before (which ends the app).
 */
package com.dalbenix.base.tools.crash;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final LoggerExceptionHandler handler;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(LoggerExceptionHandler handler, Thread.UncaughtExceptionHandler previous) {
        this.handler = handler;
        this.previous = previous;
    }

    public static void install(LoggerExceptionHandler handler) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            // A second install replaces the first instead of chaining it.
            previous = ((CrashHandler) previous).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(handler, previous));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            handler.handle(thread, throwable);
        } catch (Throwable ignored) {
            // the crash itself is what must go on
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
