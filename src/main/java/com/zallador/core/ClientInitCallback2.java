/*
 * Handles the result of a client-id lookup. It builds an MXClient from the returned ids and the
 * device id stored in preferences, saves it in the manager's store, and posts ClientIdNotifier
 * with the trackId on the manager's handler. Failures are forwarded directly on the calling
 * thread, and only when a callback is set.
 */
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnGetClientCallback;
import com.zallador.core.callback.OnGetMQClientIdCallBackOn;

public final class ClientInitCallback2 implements OnGetClientCallback {
    public final OnGetMQClientIdCallBackOn callback;
    public final ChatManager manager;

    public ClientInitCallback2(ChatManager manager, OnGetMQClientIdCallBackOn callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(boolean is_enterprise_open, String b, String t, String e, String vid, String name,
                                String user_token) {
        ClientPreferences preferences = ChatManager.preferences;
        String deviceId = preferences.getDeviceId();

        // The callback delivers b before t, but this constructor takes t before b, followed by the
        // enterprise id, visit id, name and token.
        MXClient chatClient = new MXClient(deviceId, "", t, b, e, vid, name, user_token);
        manager.clientStore.saveClient(chatClient);
        manager.handler.post(new ClientIdNotifier(this, t));
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage) {
        if (callback != null) {
            callback.onFailure(statusCode, errorMessage);
        }
    }
}
