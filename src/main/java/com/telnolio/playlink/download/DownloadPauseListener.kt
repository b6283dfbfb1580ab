/*
 * Handles PRDownloader's pause callback by logging the URL and setting the shared status flow's
 * current value to PAUSED.
 */
package com.telnolio.playlink.download

import com.downloader.OnPauseListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download paused.
 */
internal class DownloadPauseListener(
    private val manager: DownloadManager,
    private val url: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
) : OnPauseListener {
    override fun onPause() {
        manager.logger.debug("DownloadManager", "Download paused: $url")
        // A null status stays null, so a pause only changes an existing entry.
        statusFlow.value?.let {
            statusFlow.value = it.copy(state = DownloadStatus.State.PAUSED)
        }
    }
}
