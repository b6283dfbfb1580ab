/*
 * Runnable that passes a client id to the owner's callback when it runs, and does nothing if that
 * callback is null.
 */
package com.zallador.core;

public final class ClientIdNotifier implements Runnable {
    public final String clientId;
    public final ClientInitCallback2 owner;

    public ClientIdNotifier(ClientInitCallback2 clientIdRequestCallback, String str) {
        this.owner = clientIdRequestCallback;
        this.clientId = str;
    }

    @Override
    public final void run() {
        if (this.owner.callback != null) {
            this.owner.callback.onSuccess(this.clientId);
        }
    }
}
