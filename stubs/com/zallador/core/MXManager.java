// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it reports a failure and its conversation screen shows nothing but its frame.
package com.zallador.core;

import android.content.Context;

public class MXManager {
    private static MXManager instance;
    private static boolean debugMode;

    public static synchronized MXManager getInstance(Context context) {
        if (instance == null) {
            instance = new MXManager();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No connection is ever opened, so there is none to close. */
    public void closeService() {
    }
}
