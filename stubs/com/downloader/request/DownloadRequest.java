// Stand-in for PRDownloader (com.downloader): downloads over HttpURLConnection on a background
// thread, resuming a partial file with a Range request, and calls its listeners on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

/**
 * Downloads on a pool thread with HttpURLConnection into fileName plus .temp and renames that file
 * to fileName once the body is read, posting every listener call to the main looper; pause and
 * cancel only set the status and interrupt the future, and the read loop stops when the status is
 * no longer RUNNING.
 */
public class DownloadRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private volatile Future<?> future;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder b) {
        url = b.url;
        dirPath = b.dirPath;
        fileName = b.fileName;
        tag = b.tag;
    }

    public String getUrl() { return url; }

    public String getDirPath() { return dirPath; }

    public String getFileName() { return fileName; }

    public Object getTag() { return tag; }

    public int getDownloadId() { return downloadId; }

    public Status getStatus() { return status; }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener l) { onStartOrResumeListener = l; return this; }

    public DownloadRequest setOnPauseListener(OnPauseListener l) { onPauseListener = l; return this; }

    public DownloadRequest setOnCancelListener(OnCancelListener l) { onCancelListener = l; return this; }

    public DownloadRequest setOnProgressListener(OnProgressListener l) { onProgressListener = l; return this; }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        downloadId = PRDownloader.enqueue(this);
        return downloadId;
    }

    public void setFuture(Future<?> f) { future = f; }

    public void pause() {
        if (status != Status.RUNNING && status != Status.QUEUED) return;
        status = Status.PAUSED;
        Future<?> f = future;
        if (f != null) f.cancel(true);
        OnPauseListener l = onPauseListener;
        if (l != null) MAIN.post(l::onPause);
    }

    public void cancel() {
        if (status == Status.COMPLETED || status == Status.CANCELLED) return;
        status = Status.CANCELLED;
        Future<?> f = future;
        if (f != null) f.cancel(true);
        new File(dirPath, fileName + ".temp").delete();
        OnCancelListener l = onCancelListener;
        if (l != null) MAIN.post(l::onCancel);
    }

    public void markQueued() { status = Status.QUEUED; }

    /** Runs on a pool thread. */
    public void run(PRDownloaderConfig config) {
        if (status == Status.CANCELLED || status == Status.PAUSED) return;
        status = Status.RUNNING;
        OnStartOrResumeListener startListener = onStartOrResumeListener;
        if (startListener != null) MAIN.post(startListener::onStartOrResume);
        File dir = new File(dirPath);
        File temp = new File(dir, fileName + ".temp");
        File target = new File(dir, fileName);
        HttpURLConnection conn = null;
        try {
            if (!dir.exists() && !dir.mkdirs() && !dir.exists()) throw new IOException("cannot create " + dirPath);
            long have = temp.exists() ? temp.length() : 0L;
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(config.getConnectTimeout());
            conn.setReadTimeout(config.getReadTimeout());
            conn.setRequestProperty("User-Agent", config.getUserAgent());
            if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                Error e = new Error();
                e.setServerError(true);
                e.setResponseCode(code);
                e.setServerErrorMessage(conn.getResponseMessage());
                fail(e);
                return;
            }
            boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) have = 0;
            long length = conn.getContentLengthLong();
            long total = length >= 0 ? have + length : -1;
            long done = have;
            long lastReport = 0;
            byte[] buf = new byte[16 * 1024];
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(temp, append)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (status != Status.RUNNING) return;
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        report(done, total);
                    }
                }
            }
            if (status != Status.RUNNING) return;
            report(done, total == -1 ? done : total);
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) throw new IOException("cannot move the download to " + target);
            status = Status.COMPLETED;
            OnDownloadListener l = onDownloadListener;
            if (l != null) MAIN.post(l::onDownloadComplete);
        } catch (IOException e) {
            if (status != Status.RUNNING) return;
            Error err = new Error();
            err.setConnectionError(true);
            err.setConnectionException(e);
            fail(err);
        } finally {
            if (conn != null) conn.disconnect();
            PRDownloader.finished(downloadId, this);
        }
    }

    private void report(long done, long total) {
        OnProgressListener l = onProgressListener;
        if (l != null) {
            Progress p = new Progress(done, total);
            MAIN.post(() -> l.onProgress(p));
        }
    }

    private void fail(Error e) {
        status = Status.FAILED;
        OnDownloadListener l = onDownloadListener;
        if (l != null) MAIN.post(() -> l.onError(e));
    }
}
