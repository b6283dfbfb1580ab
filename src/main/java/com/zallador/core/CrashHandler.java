/*
 * Uncaught-exception handler that forwards each crash to a delegate handler, or kills the current
 * process when no delegate is set.
 */
package com.zallador.core;

import okhttp3.MediaType;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static volatile CrashHandler instance;
    public Thread.UncaughtExceptionHandler delegate;

    static {
        MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public final void uncaughtException(final Thread t, final Throwable e) {
        if (delegate != null) {
            delegate.uncaughtException(t, e);
        } else {
            // killProcess with myPid ends this app's own process.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
