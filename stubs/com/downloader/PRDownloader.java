// Stand-in for PRDownloader (com.downloader): downloads over HttpURLConnection on a background
// thread, resuming a partial file with a Range request, and calls its listeners on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps each queued request in a map under a hash of url, folder and file name, runs it on a fixed
 * pool of three daemon threads, and drops it from the map when it ends unpaused; initialize
 * ignores its Context, unlike PRDownloader, which keeps it for its download database.
 */
public final class PRDownloader {
    private static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static final ConcurrentHashMap<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "prdownloader");
        t.setDaemon(true);
        return t;
    });

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        if (downloaderConfig != null) config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The id of a download: the same url, folder and file give the same id. */
    public static int idOf(String url, String dirPath, String fileName) {
        return (url + "|" + dirPath + "|" + fileName).hashCode() & 0x7fffffff;
    }

    public static int enqueue(DownloadRequest request) {
        int id = idOf(request.getUrl(), request.getDirPath(), request.getFileName());
        DownloadRequest running = requests.putIfAbsent(id, request);
        if (running != null && running != request) return id;
        request.markQueued();
        request.setFuture(executor.submit(() -> request.run(config)));
        return id;
    }

    public static void finished(int id, DownloadRequest request) {
        if (request.getStatus() != Status.PAUSED) requests.remove(id, request);
    }

    public static void pause(int downloadId) {
        DownloadRequest r = requests.get(downloadId);
        if (r != null) r.pause();
    }

    public static void resume(int downloadId) {
        DownloadRequest r = requests.get(downloadId);
        if (r != null && r.getStatus() == Status.PAUSED) {
            r.markQueued();
            r.setFuture(executor.submit(() -> r.run(config)));
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest r = requests.remove(downloadId);
        if (r != null) r.cancel();
    }

    public static void cancel(Object tag) {
        for (DownloadRequest r : requests.values()) {
            if (tag != null && tag.equals(r.getTag())) cancel(r.getDownloadId());
        }
    }

    public static void cancelAll() {
        for (Integer id : requests.keySet()) cancel(id.intValue());
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest r = requests.get(downloadId);
        return r == null ? Status.UNKNOWN : r.getStatus();
    }
}
