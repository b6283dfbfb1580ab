/*
 * Posted after initialisation succeeds. When run, it passes the result string to the owner's init
 * callback and does nothing if that callback is null.
 */
package com.zallador.core;

import com.zallador.core.callback.OnInitCallback;

public final class InitSuccessTask implements Runnable {
    public final ClientInitCallback owner;
    public final String result;

    public InitSuccessTask(ClientInitCallback ownerRef, String data) {
        this.owner = ownerRef;
        this.result = data;
    }

    @Override
    public final void run() {
        OnInitCallback initCb = owner.initCallback;
        if (initCb != null) {
            initCb.onSuccess(result);
        }
    }
}
