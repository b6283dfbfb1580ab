/*
 * Handles PRDownloader's start-or-resume callback by logging the URL and setting the shared status
 * flow's current value to DOWNLOADING, so a resume after a pause restores that state.
 */
package com.telnolio.playlink.download

import com.downloader.OnStartOrResumeListener
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for download start or resume.
 */
internal class DownloadStartListener(
    private val manager: DownloadManager,
    private val url: String,
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
) : OnStartOrResumeListener {
    override fun onStartOrResume() {
        manager.logger.info("DownloadManager", "Download started: $url")
        // A null status is left unchanged.
        statusFlow.value?.let {
            statusFlow.value = it.copy(state = DownloadStatus.State.DOWNLOADING)
        }
    }
}
