/*
 * Checks DownloadStatus's derived values. Download and extraction each fill half of one combined
 * bar. The text helpers format percent, speed and time remaining.
 */
package com.telnolio.playlink.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DownloadStatusTest {

    @Test
    fun downloadFillsTheFirstHalfOfTheBarAndExtractionTheSecond() {
        // 40 of 100 bytes is 40% of the download but only 0.4 × 0.5 = 0.2 of the combined bar.
        val downloading = DownloadStatus(state = DownloadStatus.State.DOWNLOADING).withProgress(40, 100)
        assertEquals(0.2f, downloading.getCombinedProgress(), 1e-6f)
        assertEquals("40%", downloading.getProgressText())
        assertTrue(downloading.isInProgress())
        val extracting = downloading.withState(DownloadStatus.State.EXTRACTING).copy(extractProgress = 0.5f)
        // In EXTRACTING the download half counts as full, so the bar is 0.5 + 0.5 × 0.5 = 0.75.
        assertEquals(0.75f, extracting.getCombinedProgress(), 1e-6f)
        assertEquals(1f, extracting.withState(DownloadStatus.State.EXTRACT_COMPLETED).getCombinedProgress(), 0f)
        // an unknown size shows no progress rather than dividing by zero
        assertEquals("0%", DownloadStatus(totalBytes = -1, downloadedBytes = 10).getProgressText())
        assertFalse(DownloadStatus().isInProgress())
    }

    @Test
    fun speedAndRemainingTimeAreShownReadably() {
        val s = DownloadStatus(state = DownloadStatus.State.DOWNLOADING).withProgress(0, 125L * 2048).withSpeed(2048)
        assertEquals("2 KB/s", s.getSpeedText())
        // 256000 bytes left at 2048 bytes a second takes 125 seconds, shown as 2 min 5 sec.
        assertEquals(125L, s.getEstimatedTimeRemaining())
        assertEquals("2 min 5 sec remaining", s.getEstimatedTimeRemainingText())
        assertEquals("", s.withSpeed(0).getEstimatedTimeRemainingText())
        assertEquals("512 B/s", s.withSpeed(512).getSpeedText())
    }
}
