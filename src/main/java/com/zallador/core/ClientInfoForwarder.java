/*
 * Completes a client-info request. On success it saves the token, then posts a CallbackRunner to
 * ChatManager's handler so that success is reported on that handler's thread. Failures go straight
 * to the callback on the calling thread.
 */
package com.zallador.core;

import android.text.TextUtils;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.SimpleCallback;

public final class ClientInfoForwarder implements OnClientInfoCallback {
    public final SimpleCallback callback;
    public final String customerId;
    public final MXClient client;
    public final String token;
    public final ChatManager service;

    /**
     * The callback is taken as a ScheduleClientInfoCallback and stored as a SimpleCallback.
     */
    public ClientInfoForwarder(ChatManager chatManager, String str, MXClient mXClient, String str2, ScheduleClientInfoCallback callback) {
        this.service = chatManager;
        this.customerId = str;
        this.client = mXClient;
        this.token = str2;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int code, String str) {
        if (this.callback != null) {
            this.callback.onFailure(code, str);
        }
    }

    @Override
    public final void onSuccess() {
        // An empty or null customerId saves the token under the given client; otherwise it is
        // saved under ChatManager.currentClient.
        if (TextUtils.isEmpty(this.customerId)) {
            ChatManager.preferences.saveToken(this.client, this.token);
        } else {
            ChatManager.preferences.saveToken(ChatManager.currentClient, this.token);
        }
        if (this.callback != null) {
            this.service.handler.post(new CallbackRunner(this));
        }
    }
}
