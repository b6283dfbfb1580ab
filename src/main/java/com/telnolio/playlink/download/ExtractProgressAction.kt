/*
 * Each time it is invoked, it sends the update callback an EXTRACTING copy of one fixed base
 * status with the given extraction progress.
 */
package com.telnolio.playlink.download

import com.telnolio.playlink.models.DownloadStatus

private class ExtractProgressAction(
    private val onUpdate: (DownloadStatus) -> Unit,
    private val status: DownloadStatus,
) {
    private var progress = 0f

    suspend operator fun invoke(p: Float) {
        progress = p
        onUpdate(
            status.copy(
                state = DownloadStatus.State.EXTRACTING,
                extractProgress = progress
            )
        )
    }
}
