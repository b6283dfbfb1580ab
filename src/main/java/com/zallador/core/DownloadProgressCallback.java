/*
 * Relays download events to a caller's progress callback. Each progress, failure or success event
 * is posted as a task to the manager's handler, so the caller receives them on that handler's
 * thread rather than on the thread that reported them.
 */
package com.zallador.core;

import android.os.Build;

import com.zallador.core.callback.OnProgressCallback;

import java.io.File;

public final class DownloadProgressCallback implements OnProgressCallback {
    public final String path;
    public final ChatManager owner;
    public final OnProgressCallback callback;
    public final File file;

    public DownloadProgressCallback(ChatManager ownerRef, File fileRef, String pathStr, OnProgressCallback cb) {
        this.owner = ownerRef;
        this.file = fileRef;
        this.path = pathStr;
        this.callback = cb;
    }

    @Override
    public final void onProgress(int progress) {
        owner.handler.post(new DownloadProgressTask(this, progress));
    }

    @Override
    public final void onFailure(int code, String errorMsg) {
        owner.handler.post(new DownloadFailureTask(this, code, errorMsg));
    }

    @Override
    public final void onSuccess() {
        // On API level 29 and above, the finished file is first copied to a public location under
        // the given path. Success is posted only after that copy call returns.
        if (Build.VERSION.SDK_INT >= 29) {
            AndroidUtils.copyToPublicDirectory(this.owner.context, file.getAbsolutePath(), this.path);
        }
        owner.handler.post(new SuccessNotifyRunnable(this));
    }
}
