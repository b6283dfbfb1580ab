/*
 * Wraps a device security SDK through reflection, so the rest of the program can initialise it,
 * call its lx and lp hooks and read a session token. init resolves a device class and a listener
 * class, preferring the face security pair and falling back to the generic pair, then caches the
 * singleton and two methods in static fields. initFG triggers that resolution on its first call,
 * so lx, lp and getSession do nothing or return an empty string until it has run. Reflective
 * failures are caught and, when a crash reporter is registered, sent to it.
 */
package com.veldavan.toyger.base.blob;

import android.content.Context;
import android.util.Log;

import face.security.device.api.FaceSecDevice;
import face.security.device.api.FaceSecInitListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;

public class SecurityExt {
    public static int LPE = -1773006078;
    public static int LPS = 1981886512;

    private static Class<?> clsFaceSecurity;
    private static Class<?> clsFaceInitListener;
    private static boolean isInited;
    private static Object instanceObj;
    private static Method methodLp;
    private static Method methodLx;

    /**
     * Ignores all of its arguments and returns an empty string.
     */
    public static String initInternationalSec(Context context, ISecurityCallBack iSecurityCallBack, SgomInfoManager.IReport iReport) {
        return "";
    }

    public static void initFG(Context context, boolean useIpv6) {
        SgomInfoManager.IReport iReport = SgomInfoManager.sReportCrash;
        // isInited is set even when init resolved no classes, so resolution runs only once and
        // later calls rely on whatever it cached.
        if (!isInited) {
            init();
            isInited = true;
        }
        if (clsFaceSecurity != null && clsFaceInitListener != null && context != null && instanceObj != null) {
            try {
                // initWithOptions is tried first with a null listener. The options map carries
                // IPv6=1 only when useIpv6 is true and is null otherwise.
                Method method = clsFaceSecurity.getMethod("initWithOptions", new Class[]{Context.class, String.class, Map.class, clsFaceInitListener});
                Map<String, String> options;
                if (useIpv6) {
                    options = new HashMap<>();
                    options.put("IPv6", "1");
                } else {
                    options = null;
                }
                method.invoke(instanceObj, new Object[]{context, "YOUR_APP_KEY", options, null});
            } catch (Throwable e) {
                try {
                    // Any failure of the options variant, including the method being absent, falls
                    // back to the three-argument init. Only a failure of that fallback is
                    // reported.
                    clsFaceSecurity.getMethod("init", new Class[]{Context.class, String.class, clsFaceInitListener}).invoke(instanceObj, new Object[]{context, "YOUR_APP_KEY", null});
                } catch (Throwable th) {
                    if (iReport != null) {
                        iReport.onReport(new String[]{"securityDevcie", "initError", Log.getStackTraceString(th)});
                    }
                }
            }
        }
    }

    private static void init() {
        Class cls;
        Class cls2;
        SgomInfoManager.IReport iReport = SgomInfoManager.sReportCrash;
        // Two labelled blocks steer the result. Breaking out of resolved keeps cls and cls2 as
        // they stand, while breaking out of fallback moves on to the generic SDK pair.
        resolved:
        {
            fallback:
            {
                try {
                    // The unreachable throw is what lets the ClassNotFoundException catch compile,
                    // since the try body otherwise throws no checked exception.
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    cls = FaceSecDevice.class;
                    int i = FaceSecDevice.NO_UNIQUE_DEVICE_DATA;
                } catch (ClassNotFoundException e) {
                    cls = null;
                    break fallback;
                }
                try {
                    if (false) {
                        throw (ClassNotFoundException) null;
                    }
                    cls2 = FaceSecInitListener.class;
                    // Both face classes were obtained, so the generic pair is skipped.
                    break resolved;
                } catch (ClassNotFoundException e) {
                }
            }
            // Fall back to the generic security device SDK
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                Class<SecurityDevice> deviceClass = SecurityDevice.class;
                int i2 = SecurityDevice.NO_UNIQUE_DEVICE_DATA;
            } catch (ClassNotFoundException e) {
                if (iReport != null) {
                    iReport.onReport(new String[]{"securityDevcie", "initError", Log.getStackTraceString(e)});
                }
                // When the generic pair fails, cls2 stays null, and initFG's null check then keeps
                // initialisation from running.
                cls2 = null;
                break resolved;
            }
            cls2 = SecurityInitListener.class;
            cls = SecurityDevice.class;
        }
        clsFaceSecurity = cls;
        clsFaceInitListener = cls2;
        if (cls != null) {
            try {
                // getInstance is static, hence the null receiver. The three lookups run in order,
                // so a failure at lx leaves instanceObj set and both methods null, and a failure
                // at lp leaves only methodLp null.
                instanceObj = cls.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                methodLx = clsFaceSecurity.getMethod("lx", new Class[0]);
                methodLp = clsFaceSecurity.getMethod("lp", new Class[]{Integer.TYPE, String.class});
            } catch (Throwable th) {
                if (iReport != null) {
                    iReport.onReport(new String[]{"securityDevcie", "initError", Log.getStackTraceString(th)});
                }
            }
        }
    }

    /**
     * Forwards to the cached lx method and does nothing while init has not cached both the
     * instance and the method.
     */
    public static void lx() {
        SgomInfoManager.IReport iReport = SgomInfoManager.sReportCrash;
        if (instanceObj != null && methodLx != null) {
            try {
                methodLx.invoke(instanceObj, new Object[0]);
            } catch (Throwable th) {
                if (iReport != null) {
                    iReport.onReport(new String[]{"securityDevcie", "lxError", Log.getStackTraceString(th)});
                }
            }
        }
    }

    /**
     * Boxes i for the reflective call to lp(int, String). Like lx, it is skipped while either
     * cached reference is null.
     */
    public static void lp(int i, String str) {
        SgomInfoManager.IReport iReport = SgomInfoManager.sReportCrash;
        if (instanceObj != null && methodLp != null) {
            try {
                methodLp.invoke(instanceObj, new Object[]{Integer.valueOf(i), str});
            } catch (Throwable th) {
                if (iReport != null) {
                    iReport.onReport(new String[]{"securityDevcie", "lpError", Log.getStackTraceString(th)});
                }
            }
        }
    }

    /**
     * Returns the same value as getSession.
     */
    public static String getToken() {
        return getSession();
    }

    public static String getSession() {
        String str;
        SgomInfoManager.IReport iReport = SgomInfoManager.sReportCrash;
        if (clsFaceSecurity == null) {
            return "";
        }
        try {
            if (instanceObj == null) {
                return "";
            }
            Object session = clsFaceSecurity.getMethod("getSession", new Class[0]).invoke(instanceObj, new Object[0]);
            if (session != null) {
                Class cls = session.getClass();
                // The result object is read through its public code and session fields. A missing
                // field or a code that is not an Integer throws and ends in the catch below with
                // an empty string.
                int code = ((Integer) cls.getField("code").get(session)).intValue();
                Object sessionField = cls.getField("session").get(session);
                String sessionValue = sessionField == null ? "" : String.valueOf(sessionField);
                // For example, code 10000 with a null session gives an empty string, and code 5
                // with session abc gives abc.
                str = (10000 == code || !sessionValue.isEmpty()) ? sessionValue : "";
                if (iReport != null) {
                    // The code and the raw token value are reported on every successful call, not
                    // only when something goes wrong.
                    iReport.onReport(new String[]{"securityDevcie", "code", String.valueOf(code), "deviceToken", sessionValue});
                }
            } else {
                str = "";
                if (iReport != null) {
                    iReport.onReport(new String[]{"securityDevcie", "getSessionError", "Security session is null."});
                }
            }
            return str;
        } catch (Throwable th) {
            if (iReport == null) {
                return "";
            }
            iReport.onReport(new String[]{"securityDevcie", "getSessionError", Log.getStackTraceString(th)});
            return "";
        }
    }
}
