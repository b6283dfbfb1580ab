/*
 * Response handler that ignores the reply body and only signals success to its callback when one
 * is set.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class EmptyResponseHandler implements ResponseCallback {
    public final SimpleCallback callback = null;

    @Override
    public final void onResponse(JSONObject jsonObject, Response okResponse) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
