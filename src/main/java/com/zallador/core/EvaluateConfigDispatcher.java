/*
 * Wraps an OnGetEvaluateConfigCallback. Results are posted to the ChatManager's handler inside a
 * ListSuccessRunnable, while failures go straight to the wrapped callback.
 */
package com.zallador.core;

import com.zallador.core.callback.OnGetEvaluateConfigCallback;

import java.util.List;

// ============================================================
// Dispatches evaluate config callback to main thread via handler
// ============================================================
public final class EvaluateConfigDispatcher implements OnGetEvaluateConfigCallback {

    public final ChatManager handler;
    public final OnGetEvaluateConfigCallback callback;

    public EvaluateConfigDispatcher(ChatManager chatManager, OnGetEvaluateConfigCallback callback) {
        this.handler = chatManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List list, Boolean showSwitcher) {
        // The list and showSwitcher are captured with this dispatcher in the posted runnable.
        handler.handler.post(new ListSuccessRunnable(this, list, showSwitcher));
    }

    @Override
    public void onFailure(int i, String str) {
        // Failures are not posted, so they run on whatever thread calls onFailure.
        callback.onFailure(i, str);
    }
}
