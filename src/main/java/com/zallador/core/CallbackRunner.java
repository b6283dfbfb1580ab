/*
 * Runnable that, when run, calls onSuccess on the callback held by the given forwarder.
 */
package com.zallador.core;

public final class CallbackRunner implements Runnable {

    public final ClientInfoForwarder holder;

    public CallbackRunner(ClientInfoForwarder forwarder) {
        holder = forwarder;
    }

    @Override
    public final void run() {
        holder.callback.onSuccess();
    }
}
