/*
 * Handler task that reports a successful conversation end to the owner's end callback, if one was
 * given.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

public final class CloseSuccessRunnable implements Runnable {
    public final ClientInfoEndCallback owner;

    public CloseSuccessRunnable(ClientInfoEndCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SimpleCallback callback = owner.endCallback;
        // A null end callback makes the task a no-op.
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
