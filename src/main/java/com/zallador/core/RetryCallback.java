/*
 * Retries the enterprise-config request. On success it calls getEnterpriseConfig again with the
 * same params and callback and one fewer retry, so 1 becomes 0; failures go straight to the
 * wrapped callback without retrying.
 */
package com.zallador.core;

import com.zallador.core.callback.SuccessCallback;

import java.util.Map;

public final class RetryCallback extends SuccessCallback {
    public final FailureOnlyCallback callback;
    public final Map params;
    public final int retriesLeft;
    public final ApiClient httpClient;

    public RetryCallback(ApiClient httpClient, Map params, int retriesLeft, FailureOnlyCallback callback) {
        this.httpClient = httpClient;
        this.params = params;
        this.retriesLeft = retriesLeft;
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, String errorMessage) {
        this.callback.onFailure(statusCode, errorMessage);
    }

    @Override
    public final void onSuccess() {
        this.httpClient.getEnterpriseConfig(this.params, this.retriesLeft - 1, this.callback);
    }
}
