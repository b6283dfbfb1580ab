/*
 * Wraps an upstream status flow so that each collection passes every value through a
 * FilteredCollector, which forwards only completed, cancelled, paused or exception states.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters download status to only emit terminal states.
 */
internal class DownloadCompleteCollector(
    private val upstream: Flow<DownloadStatus>
) : Flow<DownloadStatus> {
    override suspend fun collect(collector: FlowCollector<DownloadStatus>) {
        upstream.collect(FilteredCollector(collector))
    }
}
