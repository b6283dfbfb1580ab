// Stand-in for the customer-service chat SDK (com.zallador mixdesk): reads the service's answer
// about a visitor into an OnGetClientCallback. Nothing in the tree gives that answer's layout; its
// keys are the names the SDK's own handlers give these values (ClientInitCallback2).
package com.zallador.core;

import com.zallador.core.callback.OnGetClientCallback;

import okhttp3.Response;

import org.json.JSONObject;

public class VisitorIdResponseCallback implements ResponseCallback {
    private final OnGetClientCallback callback;

    public VisitorIdResponseCallback(OnGetClientCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        callback.onSuccess(json.optBoolean("is_enterprise_open"), json.optString("b"), json.optString("t"),
                json.optString("e"), json.optString("vid"), json.optString("name"), json.optString("user_token"));
    }
}
