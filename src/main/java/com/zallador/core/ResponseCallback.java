/*
 * Contract for receiving a parsed JSON body together with its OkHttp response.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResponse(JSONObject json, Response response);
}
