/*
 * Reports success to the wrapped device-token callback on any response and ignores the body. It is
 * built from a DeviceTokenCallbackWrapper, which must be non-null.
 */
package com.zallador.core;

import com.zallador.core.callback.OnRegisterDeviceTokenCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class UnregisterDeviceTokenCallback implements ResponseCallback {
    public final OnRegisterDeviceTokenCallback callback;

    public UnregisterDeviceTokenCallback(DeviceTokenCallbackWrapper callbackRef) {
        this.callback = callbackRef;
    }

    @Override
    public final void onResponse(JSONObject result, Response response) {
        callback.onSuccess();
    }
}
