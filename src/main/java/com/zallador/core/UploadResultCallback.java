/*
 * Ignores upload progress. On success it hands the MediaUploadCallback the "key" entry and a
 * combined URL string built from the params map. Failures go to the same listener unchanged.
 */
package com.zallador.core;

import com.zallador.core.callback.OnProgressCallback;

import java.util.HashMap;
import java.util.Map;

// ============================================================
// Progress callback that dispatches upload result on success
// ============================================================
public final class UploadResultCallback implements OnProgressCallback {

	public final ClientFailureCallback2 listener;
	public final Map params;

	/**
	 * The listener is always a MediaUploadCallback, which is what makes the cast in onSuccess
	 * hold.
	 */
	public UploadResultCallback(MediaUploadCallback photoClient, HashMap map) {
		this.listener = photoClient;
        this.params = map;
	}

	@Override
	public void onProgress(int i) {
	}

	/**
	 * The second argument joins file_url and thumb_url with "-separator-", so "a.jpg" and "b.jpg"
	 * give "a.jpg-separator-b.jpg". A missing entry shows up as the text "null".
	 */
	@Override
	public void onSuccess() {
		((MediaUploadCallback) listener).handleUploadResult(
				(String) params.get("key"),
				(String) params.get("file_url") + "-separator-" + (String) params.get("thumb_url"));
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// 请求失败回调
		listener.onFailure(errorCode, errorMsg);
	}
}
