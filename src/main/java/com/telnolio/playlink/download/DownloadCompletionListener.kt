/*
 * Turns PRDownloader's completion and error callbacks for one URL into updates of the shared
 * status flow. On completion it checks the file at directory/fileName and records
 * DOWNLOAD_COMPLETED with the file's size, or EXCEPTION when the file is missing or empty. On
 * error it logs the failure and stores an EXCEPTION status that carries a PlayLinkException.
 */
package com.telnolio.playlink.download

import com.downloader.OnDownloadListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

internal class DownloadCompletionListener(
    private val manager: DownloadManager,
    private val url: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
    private val directory: String,
    private val fileName: String,
) : OnDownloadListener {
    override fun onDownloadComplete() {
        manager.logger.info("DownloadManager", "Download completed: $url")
        // A null status leaves nothing to update, so the completion is only logged.
        val currentStatus = statusFlow.value ?: return
        val file = File(directory, fileName)
        // A zero-length file counts as a failure, so an empty response never reports completion.
        if (file.exists() && file.length() > 0) {
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.DOWNLOAD_COMPLETED,
                downloadedBytes = file.length(),
                totalBytes = file.length(),
                )
        } else {
            manager.logger.error("DownloadManager", "Downloaded file does not exist or has zero size: ${file.absolutePath}")
            statusFlow.value = currentStatus.copy(
                state = DownloadStatus.State.EXCEPTION,
                exception = com.telnolio.playlink.exceptions.PlayLinkException("Downloaded file is invalid"),
                )
        }
    }

    override fun onError(error: com.downloader.Error?) {
        // The message falls back from the connection exception's message to the response code,
        // e.g. "404", and then to "Unknown error".
        val errorMessage = error?.connectionException?.message ?: error?.responseCode?.toString() ?: "Unknown error"
        manager.logger.errorWithThrowable(
            "DownloadManager",
            "Download error: $url, error: $errorMessage",
            error?.connectionException ?: Exception(errorMessage)
        )
        statusFlow.value?.let {
            statusFlow.value = it.copy(
                state = DownloadStatus.State.EXCEPTION,
                exception = com.telnolio.playlink.exceptions.PlayLinkException(
                    "Download failed: $errorMessage",
                    error?.connectionException
                )
            )
        }
    }
}
