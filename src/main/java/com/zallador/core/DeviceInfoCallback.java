/*
 * Response handler for a device-info request. It logs the device info that was sent and reports
 * success to the callback, without reading the JSON body or the response.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

import okhttp3.Response;

import org.json.JSONObject;

public final class DeviceInfoCallback implements ResponseCallback {
    public final String deviceInfo;
    public final SimpleCallback callback;

    public DeviceInfoCallback(String deviceInfo, SimpleCallback callback) {
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonObject, Response response) {
        ZalladorLog.logInfo("DvcInfo " + deviceInfo);
        callback.onSuccess();
    }
}
