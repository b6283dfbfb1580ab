/*
 * Task that reports a fixed failure, code -1 with a security-exception message, to the given
 * callback.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

public final class FailureRunnable implements Runnable {
    public final OnFailureCallBack callback;

    public FailureRunnable(OnFailureCallBack callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onFailure(-1, "GeneralSecurityException");
    }
}
