/*
 * Wraps a client-info callback. Failures pass straight through to the caller. Success is posted to
 * the manager's handler, where a ClientInfoSuccessTask stores this path for the current client and
 * then notifies the caller.
 */
package com.zallador.core;

import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.OnFailureCallBack;

public final class ClientInfoCallbackWrapper implements OnClientInfoCallback {
    public final OnClientInfoCallback callback;
    public final ChatManager owner;
    public final String path;

    public ClientInfoCallbackWrapper(ChatManager ownerRef, String pathValue, OnClientInfoCallback cb) {
        this.owner = ownerRef;
        this.path = pathValue;
        this.callback = cb;
    }

    @Override
    public final void onFailure(int code, String errorMsg) {
        OnFailureCallBack cb = callback;
        // The caller's callback may be null, and failures are then dropped.
        if (cb != null) {
            cb.onFailure(code, errorMsg);
        }
    }

    @Override
    public final void onSuccess() {
        owner.handler.post(new ClientInfoSuccessTask(this));
    }
}
