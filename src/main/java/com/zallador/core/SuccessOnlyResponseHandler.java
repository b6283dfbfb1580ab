/*
 * Response callback that ignores the JSON body and HTTP response and at most reports success to a
 * SimpleCallback.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class SuccessOnlyResponseHandler implements ResponseCallback {
    public final SimpleCallback callback = null;

    public SuccessOnlyResponseHandler() {
    }

    @Override
    public final void onResponse(JSONObject jSONObject, Response response) {
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
