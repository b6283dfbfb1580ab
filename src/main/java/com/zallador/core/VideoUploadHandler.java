/*
 * Handles the server's answer to a video upload request: records the file URL, a derived thumbnail
 * URL and the policy key in the params map, then posts every policy field plus the video file as a
 * multipart form to the policy URL. The request goes to ApiClient.upload with a
 * VideoPolicyCallback built on this handler and the given progress callback.
 */
package com.zallador.core;

import com.zallador.core.callback.OnProgressCallback;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class VideoUploadHandler implements ResponseCallback {
    public final ApiClient requester;
    public final Map params;
    public final File file;
    public final OnProgressCallback progressCallback;

    public VideoUploadHandler(ApiClient requester, HashMap params, File file, UploadResultCallback progressCallback) {
        this.requester = requester;
        // The caller's map itself is stored, so the entries put below are visible to the caller.
        this.params = params;
        this.file = file;
        this.progressCallback = progressCallback;
    }

    @Override
    public final void onResponse(JSONObject response, Response okResponse) {
        String fileUrl = response.optString("file_url");
        String thumbUrl = fileUrl;
        StringBuilder sb = new StringBuilder();
        // The thumbnail sits on the thumbnail host under the video's path; fall back to the raw URL
        try {
            URL url = new URL(fileUrl);
            thumbUrl = "https://video-thumbnails.example" + url.getPath();
        } catch (Exception ignored) {
        }
        // The suffix is added in both cases; e.g. a path /v/a.mp4 ends up as
        // /v/a.mp4_thumbnails.jpg on the thumbnail host.
        thumbUrl = sb.append(thumbUrl).append("_thumbnails.jpg").toString();

        params.put("file_url", fileUrl);
        params.put("thumb_url", thumbUrl);

        // The reply must carry a policy object holding a fields object, else these lookups fail
        // with a NullPointerException.
        JSONObject policy = response.optJSONObject("policy");
        JSONObject fields = policy.optJSONObject("fields");

        params.put("key", fields.optString("key"));
        String targetUrl = policy.optString("url");

        RequestBody fileBody = RequestBody.create(MediaType.parse("video/*"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Iterator<String> it = fields.keys();

        while (it.hasNext()) {
            String key = it.next();
            builder.addFormDataPart(key, fields.optString(key));
        }
        builder.addFormDataPart("file", file.getName(), fileBody);
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url(targetUrl)
                .post(body)
                .build();
        requester.upload(request, new VideoPolicyCallback(this), progressCallback);
    }

}
