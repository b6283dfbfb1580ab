/*
 * Turns PRDownloader progress callbacks into DOWNLOADING status updates, throttled to one every
 * 100 ms unless the download has reached its total. Byte counts change on every reported callback.
 * Speed is recomputed only after at least a second since the window start in startTime, using the
 * bytes counted since lastBytes, and both shared refs are then reset.
 */
package com.telnolio.playlink.download

import com.downloader.OnProgressListener
import com.downloader.Progress
import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref

/**
 * Progress listener that tracks download progress and calculates speed.
 */
internal class DownloadProgressListener(
    private val statusFlow: MutableStateFlow<DownloadStatus?>,
    private val startTime: Ref.LongRef,
    private val lastBytes: Ref.LongRef,
) : OnProgressListener {
    private var lastReportTime = 0L

    override fun onProgress(progress: Progress?) {
        progress ?: return
        val currentTime = System.currentTimeMillis()
        // Because lastReportTime starts at 0, the first callback always passes; after a report at
        // time t, later callbacks before t+100 ms are dropped unless the bytes have reached the
        // total.
        val shouldReport = currentTime - lastReportTime >= 100 || progress.currentBytes >= progress.totalBytes
        if (!shouldReport) return

        lastReportTime = currentTime
        statusFlow.value?.let { status ->
            val elapsed = (currentTime - startTime.element)
            if (elapsed >= 1000) {
                val deltaBytes = progress.currentBytes - lastBytes.element
                // For example, 500000 bytes over 1250 ms gives 500000*1000/1250 = 400000 bytes per
                // second.
                val speed = if (elapsed > 0) (deltaBytes * 1000 / elapsed) else 0L // bytes/second
                statusFlow.value = status.copy(
                    state = DownloadStatus.State.DOWNLOADING,
                    downloadedBytes = progress.currentBytes,
                    totalBytes = progress.totalBytes,
                    speedBytesPerSecond = speed,
                )
                lastBytes.element = progress.currentBytes
                startTime.element = currentTime
            } else {
                // Under one second, speed keeps its previous value from the copied status.
                statusFlow.value = status.copy(
                    state = DownloadStatus.State.DOWNLOADING,
                    downloadedBytes = progress.currentBytes,
                    totalBytes = progress.totalBytes,
                )
            }
        }
    }
}
