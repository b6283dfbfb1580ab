/*
 * Runs on the manager's handler after a client-info update succeeds. It stores the wrapper's path
 * for the current client, then reports success if a callback exists.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

public final class ClientInfoSuccessTask implements Runnable {
    public final ClientInfoCallbackWrapper task;

    public ClientInfoSuccessTask(ClientInfoCallbackWrapper t) {
        this.task = t;
    }

    @Override
    public final void run() {
        ChatManager.preferences.saveClientString(ChatManager.currentClient, task.path);

        SimpleCallback cb = task.callback;
        if (cb != null) {
            cb.onSuccess();
        }
    }
}
