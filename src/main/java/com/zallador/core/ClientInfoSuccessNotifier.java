/*
 * Runnable posted by ClientInfoSaveCallback that reports success to its callback; the poster has
 * already checked that callback for null.
 */
package com.zallador.core;

public final class ClientInfoSuccessNotifier implements Runnable {
    public final ClientInfoSaveCallback owner;

    public ClientInfoSuccessNotifier(ClientInfoSaveCallback callbackRef) {
        this.owner = callbackRef;
    }

    @Override
    public final void run() {
        owner.callback.onSuccess();
    }
}
