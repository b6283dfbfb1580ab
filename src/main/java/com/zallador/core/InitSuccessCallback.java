/*
 * After the client id is initialised, loads the matching client from the local database, makes it
 * ChatManager's current client, closes the running service and then reports success; failures pass
 * straight to the SimpleCallback.
 */
package com.zallador.core;

import com.zallador.core.bean.MXClient;
import com.zallador.core.callback.OnInitCallback;
import com.zallador.core.callback.SimpleCallback;

/**
 * client_id初始化成功，重新设置client信息
 */
public final class InitSuccessCallback implements OnInitCallback {
    public final MXManager manager;
    public final SimpleCallback callback;

    public InitSuccessCallback(final MXManager manager, final SimpleCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String clientId) {
        MXClient currentClient = manager.dbManager.getClient(clientId);
        ChatManager.setCurrentClient(currentClient);
        // The service is closed before the callback, so the caller hears of success only after the
        // shutdown call.
        manager.closeService();
        callback.onSuccess();
    }

    @Override
    public final void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
