/*
 * Acts as a one-argument callback that logs the URL and cancels the PRDownloader request with the
 * stored download id.
 */
package com.telnolio.playlink.download

import com.downloader.PRDownloader
import kotlin.jvm.internal.Lambda

/**
 * Cancels download when coroutine is aborted.
 */
internal class CancelDownloadOnAbort(
    private val manager: DownloadManager,
    private val url: String,
    private val downloadId: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    private fun cancelDownload() {
        manager.logger.debug("DownloadManager", "Download cancelled via continuation: $url")
        PRDownloader.cancel(downloadId)
    }

    /**
     * The argument is ignored, so both null and any throwable cancel the download.
     */
    override fun invoke(throwable: Throwable?) {
        cancelDownload()
    }
}
