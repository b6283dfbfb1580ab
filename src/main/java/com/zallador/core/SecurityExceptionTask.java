/*
 * When run, reports code -1 and "GeneralSecurityException" to the stored callback, which must be
 * non-null.
 */
package com.zallador.core;

import com.zallador.core.callback.OnFailureCallBack;

// 类说明：安全异常通知 Runnable
public final class SecurityExceptionTask implements Runnable {

    public final OnFailureCallBack callback;

    public SecurityExceptionTask(OnFailureCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(-1, "GeneralSecurityException");
    }
}
