/*
 * Passes on to its downstream collector only statuses that are completed, cancelled, paused or
 * exception, and silently drops every other state, such as downloading or extracting.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredCollector(
    private val downstream: FlowCollector<DownloadStatus>,
) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        when (value.state) {
            DownloadStatus.State.DOWNLOAD_COMPLETED,
            DownloadStatus.State.CANCELLED,
            DownloadStatus.State.PAUSED,
            DownloadStatus.State.EXCEPTION,
                -> downstream.emit(value)
            else -> { }
        }
    }
}
