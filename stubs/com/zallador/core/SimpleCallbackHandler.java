// Stand-in for a part of the customer-service SDK that the tree's SDK files call but don't hold; written from those calls.
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

/**
 * Wraps a SimpleCallback that may be null: success reaches it on the manager's handler (through
 * SuccessNotifyRunnable2), failure on the calling thread.
 */
public final class SimpleCallbackHandler implements SimpleCallback {
    public final ChatManager owner;
    public final SimpleCallback callback;

    public SimpleCallbackHandler(ChatManager owner, SimpleCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            owner.handler.post(new SuccessNotifyRunnable2(this));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }
}
