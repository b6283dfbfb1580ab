/*
 * Forwards each JSON result and HTTP response unchanged to the photo upload callback given at
 * construction, and adds no behaviour of its own.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

public final class DelegatingResponseCallback implements ResponseCallback {
    public final ResponseCallback delegate;

    public DelegatingResponseCallback(PhotoUploadCallback uploadCallback) {
        this.delegate = uploadCallback;
    }

    @Override
    public final void onResponse(JSONObject result, Response response) {
        delegate.onResponse(result, response);
    }
}
