/*
 * Queued task that hands a finished audio upload's key and URL to the upload callback.
 */
package com.zallador.core;

public final class AudioReadyRunnable implements Runnable {
    public final String audioUrl;
    public final String audioKey;
    public final AudioUrlHandler owner;

    public AudioReadyRunnable(AudioUrlHandler owner, String audioUrl, String audioKey) {
        this.owner = owner;
        this.audioUrl = audioUrl;
        this.audioKey = audioKey;
    }

    @Override
    public final void run() {
        // A null callback skips delivery; the cast holds since AudioUrlHandler's constructor only
        // accepts a MediaUploadCallback.
        if (owner.callback!=null) {
            ((MediaUploadCallback) owner.callback).handleUploadResult(audioKey, audioUrl);
        }
    }
}
