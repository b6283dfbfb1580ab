/*
 * Reads photo_url and photo_key from the upload response and posts a PhotoUrlNotifier on the
 * manager's handler. MediaUploadCallback therefore handles the result on the handler's thread;
 * optString yields an empty string for any missing key.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

public final class PhotoUploadCallback implements ResponseCallback {
    public final ClientFailureCallback2 uploadCallback;
    public final ChatManager manager;

    public PhotoUploadCallback(ChatManager manager, MediaUploadCallback uploadCallback) {
        this.manager = manager;
        this.uploadCallback = uploadCallback;
    }

    @Override
    public final void onResponse(JSONObject response, Response httpResponse) {
        String photoUrl = response.optString("photo_url");
        String photoKey = response.optString("photo_key");
        manager.handler.post(new PhotoUrlNotifier(this, photoKey, photoUrl));
    }
}
