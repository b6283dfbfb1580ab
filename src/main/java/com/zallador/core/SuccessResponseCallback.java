/*
 * Calls success on the wrapped callback for any response and ignores the response's content. The
 * callback given at construction must not be null.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class SuccessResponseCallback implements ResponseCallback {
    public final SimpleCallback callback;

    public SuccessResponseCallback(ClientInfoEndCallback callbackRef) {
        this.callback = callbackRef;
    }

    @Override
    public final void onResponse(JSONObject result, Response response) {
        callback.onSuccess();
    }
}
