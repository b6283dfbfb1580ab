/*
 * Implements ResponseCallback with an empty onResponse, so both the JSON body and the raw Response
 * given to it are ignored.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

// ============================================================
// Empty response handler
// ============================================================
public final class EmptyResponseHandler2 implements ResponseCallback {

    @Override
    public void onResponse(JSONObject jSONObject, Response response) {
        // Empty – ignore response
    }
}
