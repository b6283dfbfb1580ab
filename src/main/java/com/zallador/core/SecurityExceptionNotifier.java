/*
 * When run, reports code -1 with the text "GeneralSecurityException" to the stored
 * OnFailureCallBack.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

// ============================================================
// Runnable to notify security exception via callback
// ============================================================
public final class SecurityExceptionNotifier implements Runnable {

    public final OnFailureCallBack callback;

    public SecurityExceptionNotifier(OnFailureCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Unlike FailureNotifyRunnable, this does not null-check the callback, so it must be
        // non-null.
        callback.onFailure(-1, "GeneralSecurityException");
    }
}
