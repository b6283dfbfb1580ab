/*
 * Downloads a URL into the app's external cache under a file named by the MD5 hex of the URL, and
 * holds animation and pending flags and a notification for other code. The download is queued on
 * the shared HTTP client, and its callback gets a path callback built from the same directory and
 * name.
 */
package com.zallador.core;

import android.content.Context;
import android.os.Environment;

import com.zallador.core.bean.MXNotificationMessage;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Request;

public final class MediaCacheManager {

    public static MediaCacheManager instance;
    public boolean animating;
    public boolean pending;
    public MXNotificationMessage notification;

    public MediaCacheManager() {
        animating = false;
        pending = false;
    }

    public static void downloadToCache(Context context, String url, AvatarLoadCallback callback) {
        String md5Url;
        try {
            File cacheDir = context.getExternalCacheDir();
            // When there is no external cache directory or storage is not mounted, nothing is
            // queued and the callback is not called.
            if (cacheDir != null && Environment.getExternalStorageState().equals("mounted")) {
                String path = cacheDir.getAbsolutePath();
                try {
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    byte[] digest = md.digest(url.getBytes());
                    md5Url = Md5Util.toHexString(digest);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    // Without MD5 the raw URL becomes the file name.
                    md5Url = url;
                }
                ApiClient.getInstance();
                FilePathCallback pathCallback = new FilePathCallback(callback, path, md5Url);
                File file = new File(path, md5Url);
                Request request = new Request.Builder().url(url).build();
                ApiClient.httpClient.newCall(request).enqueue(new FileDownloadCallback(pathCallback, file));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            e2.getMessage();
        }
    }
}
