/*
 * Retries fetching a client. When the preceding call succeeds, fetchClient is called again for the
 * same clientId and callback, with the retry count lowered by one. On failure the callback gets
 * the error.
 */
package com.zallador.core;

import com.zallador.core.callback.OnGetClientCallback;
import com.zallador.core.callback.SuccessCallback;

/**
 * 重新获取访客信息
 */
public final class RetryGetClientCallback extends SuccessCallback {
    public final ApiClient manager;
    public final String clientId;
    public final int retryCount;
    public final OnGetClientCallback callback;

    public RetryGetClientCallback(final ApiClient manager, final String clientId, final int retryCount, OnGetClientCallback callback) {
        this.manager = manager;
        this.clientId = clientId;
        this.retryCount = retryCount;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // Each pass hands on retryCount - 1, for example 1 becomes 0, so the count shrinks with
        // every retry.
        manager.fetchClient(clientId, retryCount - 1, callback);
    }

    @Override
    public final void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
