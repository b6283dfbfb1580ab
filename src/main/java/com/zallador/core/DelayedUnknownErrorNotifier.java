/*
 * Runnable that reports failure 20000 with "UNKNOW" to the owner's callback, which must be set
 * when it runs.
 */
package com.zallador.core;

public final class DelayedUnknownErrorNotifier implements Runnable {
    public final EnterpriseConfigCallback owner;

    public DelayedUnknownErrorNotifier(EnterpriseConfigCallback enterpriseConfigCallback) {
        this.owner = enterpriseConfigCallback;
    }

    @Override
    public final void run() {
        this.owner.callback.onFailure(20000, "UNKNOW");
    }
}
