package com.zallador.core.callback;

/** A file transfer: progress in percent, then success or failure. */
public interface OnProgressCallback extends SimpleCallback {
    void onProgress(int progress);
}
