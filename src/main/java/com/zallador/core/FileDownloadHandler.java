/*
 * Streams an HTTP response body into a file in 2048-byte chunks and reports percent progress,
 * success or failure to an OnProgressCallback. Progress is computed from the body's declared
 * length after each chunk. Success is sent once, either when progress hits 100 or after the loop
 * ends. Read, write and close errors become failure codes.
 */
package com.zallador.core;

import android.text.TextUtils;

import com.zallador.core.callback.OnProgressCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import org.json.JSONObject;

// ============================================================
// File download response handler – implements ResponseCallback
// ============================================================
public final class FileDownloadHandler implements ResponseCallback {

	public final ApiClient clientContext;
	public final File file;
	public final OnProgressCallback progressCallback;

	public FileDownloadHandler(ApiClient clientContext, File file, DownloadProgressCallback progressCallback) {
		this.clientContext = clientContext;
		this.file = file;
		this.progressCallback = progressCallback;
	}

	@Override
	public void onResponse(JSONObject jSONObject, Response response) {
		// 文件下载
		byte[] buffer = new byte[2048];
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		try {
			inputStream = response.body().byteStream();
			// OkHttp returns -1 when the length is unknown. Progress then comes out negative,
			// never hits 100, and the success call after the loop is the one that fires.
			long contentLength = response.body().contentLength();
			outputStream = new FileOutputStream(file);
			long downloaded = 0L;
			boolean successNotified = false;
			int read;
			while ((read = inputStream.read(buffer)) != -1) {
				downloaded += (long) read;
				outputStream.write(buffer, 0, read);
				if (progressCallback != null) {
					// Float math truncated to int: 1024 of 4096 bytes gives 25, and 4095 of 4096
					// gives 99.97, which becomes 99.
					int progress = (int) (downloaded * 1.0F / contentLength * 100.0F);
					progressCallback.onProgress(progress);
					// Reaching 100 means downloaded equals contentLength, so success is usually
					// reported on the final chunk inside the loop.
					if (progress == 100) {
						progressCallback.onSuccess();
						successNotified = true;
					}
				}
			}
			// 进度未到 100 时在结束后补发成功回调
			if (!successNotified && progressCallback != null) {
				progressCallback.onSuccess();
			}
			// The flush, and the closes in finally, happen only after onSuccess has already been
			// called.
			outputStream.flush();
		} catch (IOException e) {
			if (progressCallback != null) {
				// The check ignores case. A message such as "Canceled" lowercases to contain
				// "cancel" and maps to 20006; any other IOException maps to 20000.
				if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().toLowerCase().contains("cancel")) {
					progressCallback.onFailure(20006, "download is cancel");
				} else {
					progressCallback.onFailure(20000, "download file failed");
				}
			}
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					// A close failure reports 20000 even if onSuccess was already sent, so a
					// listener can get both calls.
					if (progressCallback != null) {
						progressCallback.onFailure(20000, "download file failed");
					}
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					if (progressCallback != null) {
						progressCallback.onFailure(20000, "download file failed");
					}
				}
			}
		}
	}

}
