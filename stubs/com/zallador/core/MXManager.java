// Stand-in for the customer-service chat SDK (com.zallador mixdesk): no service is behind it, so
// initialising it registers this install as the client (by the install's kept id) and its
// conversation screen shows nothing but its frame.
package com.zallador.core;

import android.content.Context;

import com.zallador.core.callback.OnGetMessageListCallback;

public class MXManager {
    private static MXManager instance;
    private static boolean debugMode;
    /** The chat operations; the stand-in's init sets none up. */
    public static ChatManager chatManager;
    public ClientStore dbManager;
    public boolean started;

    public static synchronized MXManager getInstance(Context context) {
        if (instance == null) {
            instance = new MXManager();
        }
        if (instance.dbManager == null && context != null) {
            instance.dbManager = ClientStore.getInstance(context);
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No connection is ever opened, so there is none to close. */
    public void closeService() {
    }

    /** The last messages stored before the given time (at most limit), oldest first. */
    public void getMessageFromDatabase(long before, int limit, OnGetMessageListCallback callback) {
        callback.onSuccess(dbManager.getMessagesBefore(before, limit));
    }
}
