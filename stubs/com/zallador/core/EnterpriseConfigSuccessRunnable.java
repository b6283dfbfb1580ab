// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

/**
 * Runs on the manager's handler once the enterprise config is stored; posted only when the refresh
 * has a callback.
 */
public final class EnterpriseConfigSuccessRunnable implements Runnable {
    public final RefreshEnterpriseConfigCallback owner;

    public EnterpriseConfigSuccessRunnable(RefreshEnterpriseConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onSuccess();
    }
}
