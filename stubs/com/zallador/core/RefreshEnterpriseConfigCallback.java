// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

/**
 * Carries an enterprise-config refresh: EnterpriseConfigCallback stores the answer through the
 * manager and posts success to the callback; a failure goes straight to the callback, if any.
 */
public final class RefreshEnterpriseConfigCallback implements FailureOnlyCallback {
    public final ChatManager manager;
    public final SimpleCallback callback;

    public RefreshEnterpriseConfigCallback(ChatManager manager, SimpleCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }
}
