/*
 * Handles PRDownloader's cancel callback by logging the URL and setting the shared status flow's
 * current value to CANCELLED.
 */
package com.telnolio.playlink.download

import com.downloader.OnCancelListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download cancelled.
 */
internal class DownloadCancelListener(
    private val manager: DownloadManager,
    private val url: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
) : OnCancelListener {
    override fun onCancel() {
        manager.logger.debug("DownloadManager", "Download cancelled: $url")
        // When the flow holds null, no status is created and nothing is emitted.
        statusFlow.value?.let {
            statusFlow.value = it.copy(state = DownloadStatus.State.CANCELLED)
        }
    }
}
