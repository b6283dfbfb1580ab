/*
 * Reports whether the JSON reply names an active conversation, by passing a yes/no flag to the
 * caller's callback.
 */
package com.zallador.core;

import com.zallador.core.callback.OnGetActiveConvCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class ActiveConversationHandler implements ResponseCallback {
    public final OnGetActiveConvCallback callback;
    public ActiveConversationHandler(OnGetActiveConvCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void onResponse(JSONObject jsonObject, Response okResponse) {
        // A missing id defaults to 0, so {} reports false and {"id": 42} reports true.
        long convId = jsonObject.optLong("id", 0);
        boolean hasActiveConv = convId > 0;
        callback.onSuccess(hasActiveConv, false, 0);
    }
}
