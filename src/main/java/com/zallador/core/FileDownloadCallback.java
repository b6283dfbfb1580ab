/*
 * OkHttp callback that streams a download body into a file. A network failure, a non-2xx response
 * or a write error each report code 0 with "download failed". Success is reported only after the
 * whole body has been written and the sink closed.
 */
package com.zallador.core;

import com.zallador.core.callback.SimpleCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public final class FileDownloadCallback implements Callback {
    public final SimpleCallback callback;
    public final File file;

    public FileDownloadCallback(SimpleCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFailure(0, "download failed");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                try {
                    sink.writeAll(response.body().source());
                } finally {
                    sink.close();
                }
            } catch (IOException e) {
                callback.onFailure(0, "download failed");
                return;
            }
            callback.onSuccess();
        } else {
            callback.onFailure(0, "download failed");
        }
    }
}
