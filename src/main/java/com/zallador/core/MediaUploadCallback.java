/*
 * Finishes sending a media message after its upload. It writes the returned content and URL into
 * the message and sends it through ChatManager with the original callback. A failed upload marks
 * the message "failed", saves it and reports it.
 */
package com.zallador.core;

import com.zallador.core.bean.MXMessage;
import com.zallador.core.callback.OnMessageSendCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaUploadCallback implements ClientFailureCallback2 {
    public final MXMessage message;
    public final String filePath;
    public final OnMessageSendCallback callback;
    public final ChatManager service;
    public final String mediaType;

    public MediaUploadCallback(ChatManager chatManager, MXMessage mXMessage, String str, String str2, OnMessageSendCallback onMessageSendCallback) {
        this.service = chatManager;
        this.message = mXMessage;
        this.mediaType = str;
        this.filePath = str2;
        this.callback = onMessageSendCallback;
    }

    public final void handleUploadResult(String content, String mediaUrl) {
        this.message.setMedia_url(mediaUrl);
        this.message.setContent(content);
        // A "file" upload clears extra, a "video" upload rebuilds it, and any other type leaves
        // extra unchanged.
        if ("file".equals(this.mediaType)) {
            this.message.setExtra("");
        } else if ("video".equals(this.mediaType)) {
            this.message.setContent(content);
            // The video URL and its thumbnail URL arrive joined in one string
            String[] split = mediaUrl.split("-separator-");
            this.message.setMedia_url(split[0]);
            JSONObject jSONObject = new JSONObject();
            try {
                if (split.length >= 2) {
                    jSONObject.put("thumb_url", split[1]);
                }
                // The name and size come from the local file. File.length() returns 0 if the file
                // no longer exists.
                File file = new File(this.filePath);
                jSONObject.put("filename", file.getName());
                jSONObject.put("size", file.length());
                jSONObject.put("type", "video");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException, so extra keeps whatever keys were added before the
            // error.
            this.message.setExtra(jSONObject.toString());
        }
        this.service.sendMessage(this.message, this.callback);
    }

    @Override
    public final void onFailure(int code, String str) {
        this.message.setStatus("failed");
        this.service.clientStore.updateMessage(this.message);
        if (this.callback != null) {
            this.callback.onFailure(this.message, code, str);
        }
    }
}
