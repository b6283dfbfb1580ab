/*
 * Receives the result of looking up client details during initialisation. On success it builds a
 * client record from the stored device id, the app id and the returned fields, and saves it to the
 * manager's client store. It then posts an InitSuccessTask carrying the customer id to the
 * manager's handler. On failure it passes the code and message to the init callback.
 */
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnFailureCallBack;
import com.zallador.core.callback.OnGetClientCallback;
import com.zallador.core.callback.OnInitCallback;

public final class ClientInitCallback implements OnGetClientCallback {
    public final ChatManager clientManager;
    public final String appId;
    public final OnInitCallback initCallback;

    public ClientInitCallback(ChatManager clientManager, String appId, OnInitCallback initCallback) {
        this.clientManager = clientManager;
        this.appId = appId;
        this.initCallback = initCallback;
    }

    @Override
    public void onFailure(final int code, final String message) {
        OnFailureCallBack initCallback = this.initCallback;
        // With no init callback the failure is dropped silently.
        if (initCallback != null) {
            initCallback.onFailure(code, message);
        }
    }

    @Override
    public void onSuccess(boolean isMdClientHelper, String displayName, final String customerId,
                          String phone, String email, String uid, String description) {
        String clientId = ChatManager.preferences.getDeviceId();
        MXClient client = new MXClient(clientId, appId, customerId, displayName, phone, email, uid, description);
        // The client is stored before the task is queued, so the record is already in the store by
        // the time the posted task runs.
        this.clientManager.clientStore.saveClient(client);
        ChatManager clientManager = this.clientManager;
        clientManager.handler.post(new InitSuccessTask(this, customerId));
    }
}
