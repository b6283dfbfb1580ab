/*
 * Passes a resolved client id to the optional init callback and then syncs device info for that id
 * through ChatManager; failures only reach the callback.
 */
package com.zallador.core;

import com.zallador.core.callback.OnGetMQClientIdCallBackOn;
import com.zallador.core.callback.OnInitCallback;

/**
 * clientID初始化
 */
public final class InitClientIdCallback implements OnGetMQClientIdCallBackOn {
    public final ChatManager manager;
    public final OnInitCallback callback;

    public InitClientIdCallback(final ChatManager manager, final OnInitCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String clientId) {
        if (callback != null) {
            callback.onSuccess(clientId);
        }
        // Runs after the caller is told, and runs even when no callback was given.
        manager.syncDevInfo(clientId, null);
    }

    @Override
    public final void onFailure(int code, String msg) {
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }
}
