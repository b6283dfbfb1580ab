/*
 * Response callback that ignores the response and calls onSuccess on the wrapped callback.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class SimpleResponse implements ResponseCallback {

    public final SimpleCallback callback;

    public SimpleResponse(SimpleCallbackHandler simpleCallbackHandler) {
        callback = simpleCallbackHandler;
    }

    @Override
    public final void onResponse(JSONObject jsonObject, Response response) {
        callback.onSuccess();
    }
}
