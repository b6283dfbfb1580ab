/*
 * Runs on the manager's handler and passes the photo key, then the URL, to the owner's upload
 * callback, which is cast to MediaUploadCallback; a null callback does nothing.
 */
package com.zallador.core;

public final class PhotoUrlNotifier implements Runnable {
    public final PhotoUploadCallback owner;
    public final String photoKey;
    public final String photoUrl;

    public PhotoUrlNotifier(PhotoUploadCallback owner, String photoKey, String photoUrl) {
        this.owner = owner;
        this.photoKey = photoKey;
        this.photoUrl = photoUrl;
    }

    @Override
    public final void run() {
        if (owner.uploadCallback != null) {
            ((MediaUploadCallback) owner.uploadCallback).handleUploadResult(this.photoKey, this.photoUrl);
        }
    }
}
