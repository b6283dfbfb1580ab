/*
 * Turns any HTTP response into a success call on the client-info callback. It ignores the JSON and
 * the response, and does nothing when the callback is null.
 */
package com.zallador.core;

import com.zallador.core.callback.OnClientInfoCallback;
import com.zallador.core.callback.SimpleCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class NullableSuccessResponseCallback implements ResponseCallback {
    public final OnClientInfoCallback callback;

    public NullableSuccessResponseCallback(OnClientInfoCallback callbackRef) {
        this.callback = callbackRef;
    }

    @Override
    public final void onResponse(JSONObject result, Response response) {
        SimpleCallback cb = callback;
        if (cb != null) {
            cb.onSuccess();
        }
    }
}
