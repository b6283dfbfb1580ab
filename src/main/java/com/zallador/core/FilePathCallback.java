/*
 * Turns a plain success or failure signal into a value callback. On success it joins the directory
 * and file name with the platform separator and passes on that path; for example, "cache" and
 * "a.png" give "cache/a.png" on Android.
 */
package com.zallador.core;

import com.zallador.core.callback.OnValueCallback;
import com.zallador.core.callback.SimpleCallback;

import java.io.File;

public final class FilePathCallback implements SimpleCallback {
    public final String dir;
    public final String fileName;
    public final OnValueCallback callback;

    public FilePathCallback(AvatarLoadCallback loadCallback, String directory, String name) {
        this.callback = loadCallback;
        this.dir = directory;
        this.fileName = name;
    }

    @Override
    public final void onFailure(int code, String errorMsg) {
        // Failures are forwarded unchanged with their code and message.
        callback.onFailure(code, errorMsg);
    }

    @Override
    public final void onSuccess() {
        String fullPath = dir + File.separator + fileName;
        callback.onSuccess(fullPath);
    }
}
