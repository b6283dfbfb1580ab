/*
 * On success, serializes the given map to JSON and stores it for the current client in the shared
 * preferences. It then posts the caller's success through the manager's handler. Failures go
 * straight to the caller.
 */
package com.zallador.core;

import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.OnFailureCallBack;

import java.util.Map;

public final class ClientInfoSaveCallback implements OnClientInfoCallback {
    public final Map<String, String> data;
    public final boolean logEnabled;
    public final OnClientInfoCallback callback;
    public final ChatManager owner;

    public ClientInfoSaveCallback(ChatManager ownerRef, Map<String, String> dataMap, OnClientInfoCallback cb) {
        this.owner = ownerRef;
        // Always true here, so every success writes the map to preferences.
        this.logEnabled = true;
        this.data = dataMap;
        this.callback = cb;
    }

    @Override
    public final void onFailure(int code, String errorMsg) {
        OnFailureCallBack cb = callback;
        if (cb != null) {
            cb.onFailure(code, errorMsg);
        }
    }

    @Override
    public final void onSuccess() {
        if (logEnabled) {
            // The save runs on the thread that reported success, before anything is posted to the
            // handler.
            String clientInfoJson = JsonMapConverter.toJson(data).toString();
            ChatManager.preferences.saveClientString(ChatManager.currentClient, clientInfoJson);
        }

        // Checking for null here means the posted notifier can call the callback without its own
        // check.
        if (callback != null) {
            owner.handler.post(new ClientInfoSuccessNotifier(this));
        }
    }
}
