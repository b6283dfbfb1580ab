// Stand-in for Tencent mars xlog (com.tencent.mars.xlog): writes plain-text log lines to a file
// per day, <logDir>/<prefix>_yyyyMMdd.xlog, kept for the configured time and size.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static final Object LOCK = new Object();
    private static int level = LEVEL_INFO;
    private static String logDir;
    private static String prefix = "log";
    private static boolean consoleOpen;
    private static long maxFileSize = 10L * 1024 * 1024;
    private static long maxAliveTime = 10L * 24 * 3600;
    private static OutputStream out;
    private static String openDay;

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays, String pubKey) {
        synchronized (LOCK) {
            Xlog.level = level;
            Xlog.logDir = logDir;
            Xlog.prefix = namePrefix == null || namePrefix.isEmpty() ? "log" : namePrefix;
            closeQuietly();
            deleteExpired();
        }
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void setMaxFileSize(long size) {
        if (size > 0) maxFileSize = size;
    }

    public static void setMaxAliveTime(long seconds) {
        if (seconds > 0) maxAliveTime = seconds;
    }

    private static void deleteExpired() {
        if (logDir == null) return;
        File[] files = new File(logDir).listFiles();
        if (files == null) return;
        long cutoff = System.currentTimeMillis() - maxAliveTime * 1000;
        for (File f : files) {
            if (f.getName().startsWith(prefix + "_") && f.lastModified() < cutoff) f.delete();
        }
    }

    private static void closeQuietly() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
        out = null;
        openDay = null;
    }

    private static void write(int lv, String letter, String tag, String msg) {
        if (lv < level) return;
        if (consoleOpen) {
            int priority = lv >= LEVEL_ERROR ? android.util.Log.ERROR : lv == LEVEL_WARNING ? android.util.Log.WARN
                    : lv == LEVEL_INFO ? android.util.Log.INFO : android.util.Log.DEBUG;
            android.util.Log.println(priority, tag, msg);
        }
        synchronized (LOCK) {
            if (logDir == null) return;
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                File file = new File(logDir, prefix + "_" + day + ".xlog");
                if (out == null || !day.equals(openDay) || file.length() > maxFileSize) {
                    closeQuietly();
                    new File(logDir).mkdirs();
                    if (file.length() > maxFileSize) file.delete();
                    out = new FileOutputStream(file, true);
                    openDay = day;
                }
                String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                        + " " + letter + "/" + tag + ": " + msg + "\n";
                out.write(line.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                closeQuietly();
            }
        }
    }

    @Override
    public void logV(String tag, String msg) { write(LEVEL_VERBOSE, "V", tag, msg); }

    @Override
    public void logD(String tag, String msg) { write(LEVEL_DEBUG, "D", tag, msg); }

    @Override
    public void logI(String tag, String msg) { write(LEVEL_INFO, "I", tag, msg); }

    @Override
    public void logW(String tag, String msg) { write(LEVEL_WARNING, "W", tag, msg); }

    @Override
    public void logE(String tag, String msg) { write(LEVEL_ERROR, "E", tag, msg); }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (LOCK) {
            try {
                if (out != null) out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (LOCK) {
            closeQuietly();
        }
    }
}
