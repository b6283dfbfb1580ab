/*
 * Reports success to the device-token callback for every response it receives, without reading the
 * JSON body or the HTTP response. The callback must be non-null.
 */
package com.zallador.core;

import com.zallador.core.callback.OnRegisterDeviceTokenCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class RegisterDeviceTokenCallback implements ResponseCallback {
    public final OnRegisterDeviceTokenCallback callback;

    public RegisterDeviceTokenCallback(DeviceTokenCallback callbackRef) {
        this.callback = callbackRef;
    }

    @Override
    public final void onResponse(JSONObject result, Response response) {
        callback.onSuccess();
    }
}
