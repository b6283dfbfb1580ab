/*
 * Keeps one process-wide Application in a static field. The value comes either from a caller
 * through init or, when none is given, from asking the framework for the running Application by
 * reflection. getApp is the usual entry: it returns the cached value, or looks it up and stores it
 * through init before returning it.
 */
package com.cydanix;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppHolder {

    @SuppressLint("StaticFieldLeak")
    public static Application app;

    public static Application getApp() {
        if (app != null) return app;
        Application application = createApplication();
        // init stores the looked-up Application only while app is still null, so whichever
        // Application was stored first stays in place.
        init(application);
        return application;
    }

    /** Looks up the running Application through the hidden ActivityThread API. */
    public static Application createApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThread.getMethod("currentActivityThread", new Class[0]);
            Object thread = currentActivityThread.invoke(null, new Object[0]);
            Method getApplication = activityThread.getMethod("getApplication", new Class[0]);
            Object currentApp = getApplication.invoke(thread, new Object[0]);
            // A null result here and every reflection failure below end in the same
            // NullPointerException, so this method never returns null.
            if (currentApp == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) currentApp;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void init(Application application) {
        // Once app is set, later calls change nothing; a null argument falls back to the
        // reflective lookup, which can throw.
        if (AppHolder.app == null) {
            if (application == null) {
                AppHolder.app = AppHolder.createApplication();
            } else {
                AppHolder.app = application;
            }
        }
    }

}
