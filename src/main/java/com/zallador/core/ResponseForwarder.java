/*
 * Passes an audio upload response and the raw HTTP response unchanged to AudioUrlHandler, the only
 * type the constructor accepts.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

public final class ResponseForwarder implements ResponseCallback {
    public final ResponseCallback callback;

    public ResponseForwarder(AudioUrlHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(final JSONObject response, Response httpResponse) {
        this.callback.onResponse(response, httpResponse);
    }
}
