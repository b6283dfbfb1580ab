/*
 * Signals video upload success to the owning VideoUploadHandler's progress callback for any
 * response, including null, without reading it.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

public final class VideoPolicyCallback implements ResponseCallback {
    public final VideoUploadHandler owner;

    public VideoPolicyCallback(VideoUploadHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject response, Response httpResponse) {
        this.owner.progressCallback.onSuccess();
    }
}
