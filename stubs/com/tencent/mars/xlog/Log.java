// Stand-in for Tencent mars xlog (com.tencent.mars.xlog): writes plain-text log lines to a file
// per day, <logDir>/<prefix>_yyyyMMdd.xlog, kept for the configured time and size.
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void logV(String tag, String msg);

        void logD(String tag, String msg);

        void logI(String tag, String msg);

        void logW(String tag, String msg);

        void logE(String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void v(String tag, String msg) {
        LogImp l = logImp;
        if (l != null) l.logV(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogImp l = logImp;
        if (l != null) l.logD(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogImp l = logImp;
        if (l != null) l.logI(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogImp l = logImp;
        if (l != null) l.logW(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogImp l = logImp;
        if (l != null) l.logE(tag, msg);
    }

    public static void appenderFlush(boolean isSync) {
        LogImp l = logImp;
        if (l != null) l.appenderFlush(isSync);
    }

    public static void appenderClose() {
        LogImp l = logImp;
        if (l != null) l.appenderClose();
    }
}
