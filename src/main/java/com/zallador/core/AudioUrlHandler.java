/*
 * Reads the audio URL and key from an upload reply and posts them to the chat manager's handler,
 * so the callback runs on that handler's thread.
 */
package com.zallador.core;

import okhttp3.Response;

import org.json.JSONObject;

public final class AudioUrlHandler implements ResponseCallback {
    public final ClientFailureCallback2 callback;
    public final ChatManager owner;

    public AudioUrlHandler(ChatManager owner, MediaUploadCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JSONObject jsonObject, Response okResponse) {
        // Missing fields come through as empty strings.
        String audioUrl = jsonObject.optString("audio_url");
        String audioKey = jsonObject.optString("audio_key");

        owner.handler.post(new AudioReadyRunnable(this, audioUrl, audioKey));
    }
}
