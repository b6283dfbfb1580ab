// Stand-in for the Aliyun HTTPDNS SDK (com.alibaba.sdk.android.httpdns): resolves through the
// platform resolver (InetAddress) and keeps results for the cache time that InitConfig sets.
package com.alibaba.sdk.android.httpdns.log;

public final class HttpDnsLog {
    private static volatile boolean enabled;
    private static volatile ILogger logger;

    private HttpDnsLog() {
    }

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(ILogger l) {
        logger = l;
    }

    /** Hands a line to the logger while logging is enabled. */
    public static void log(String msg) {
        ILogger l = logger;
        if (enabled && l != null) l.log(msg);
    }
}
