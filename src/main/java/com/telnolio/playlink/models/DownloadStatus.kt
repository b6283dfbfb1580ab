package com.telnolio.playlink.models

import androidx.annotation.Keep
import java.io.File

/**
 * Data class representing the state of a download/installation task.
 * 
 * This class is immutable and holds all information about a download task,
 * including progress, state, and any error information.
 */
@Keep
data class DownloadStatus(
    /** Unique identifier for this download task */
    val taskId: String = "",
    
    /** URL being downloaded */
    val url: String = "",
    
    /** File name being downloaded */
    val fileName: String = "",
    
    /** Target file path */
    val targetFile: String = "",
    
    /** Current state of the download */
    val state: State = State.PENDING,
    
    /** Bytes already downloaded */
    val downloadedBytes: Long = 0,
    
    /** Total bytes to download (-1 if unknown) */
    val totalBytes: Long = -1L,
    
    /** Current download speed in bytes per second */
    val speedBytesPerSecond: Long = 0,
    
    /** Extraction progress (0.0 to 1.0) - only used for extraction state */
    val extractProgress: Float = 0f,
    
    /** Exception that occurred, if any */
    val exception: Exception? = null,
    
    /** Whether this is an update */
    val isUpdate: Boolean = false,
    
    /** Time when download started */
    val downloadStartTime: Long = System.currentTimeMillis(),
    
    /** Source identifier for who initiated the download */
    val source: String = "",
    
    /** Patch base line directory */
    val patchBaseLineDir: File? = null
) {
    /**
     * Download/installation state enumeration
     */
    @Keep
    enum class State {
        PENDING,              // 等待下载
        CONNECTING,           // 连接中
        DOWNLOADING,          // 下载中
        EXTRACTING,           // 解压中
        DOWNLOAD_COMPLETED,   // 下载完成
        EXTRACT_COMPLETED,    // 解压完成
        EXCEPTION,            // 发生异常
        FAILED,               // 安装/处理失败
        EXTRACT_FAILED,       // 解压失败
        CANCELLED,            // 用户取消
        PAUSED,               // 暂停
        WAITING_FOR_NETWORK   // 等待网络恢复
    }

    /**
     * Get download duration in milliseconds
     */
    fun getDownloadDuration(): Long = System.currentTimeMillis() - downloadStartTime

    /**
     * Get formatted download duration as "X min Y sec"
     */
    fun getDownloadDurationText(): String {
        // Whole seconds, truncated; for example, 125,400 ms gives 125 s and "2 min 5 sec".
        val duration = getDownloadDuration() / 1000
        val minutes = duration / 60
        val seconds = duration % 60
        return if (minutes > 0) "$minutes min $seconds sec" else "$seconds sec"
    }

    /**
     * Get download progress as a fraction (0.0 to 1.0)
     */
    fun getProgress(): Float {
        // Returns 0 for an unknown (-1) or zero total, which also avoids dividing by zero.
        return if (totalBytes <= 0) 0f else downloadedBytes.toFloat() / totalBytes
    }

    /**
     * Get combined progress for download + extraction
     * - During download: 0.0 - 0.5
     * - During extraction: 0.5 - 1.0
     */
    fun getCombinedProgress(): Float {
        // Download fills the first half and extraction the second, so 40% downloaded shows as 0.2.
        return when (state) {
            State.DOWNLOADING, State.CONNECTING, State.PENDING -> getProgress() * 0.5f
            State.EXTRACTING -> 0.5f + (extractProgress * 0.5f)
            State.EXTRACT_COMPLETED -> 1f
            State.DOWNLOAD_COMPLETED -> 0.5f
            else -> getProgress()
        }
    }

    /**
     * Get formatted progress text
     */
    fun getProgressText(): String {
        // Truncates rather than rounds, so 99.9% reads "99%".
        return if (totalBytes <= 0) "0%" else "${(getProgress() * 100).toInt()}%"
    }

    /**
     * Get formatted download speed text
     */
    fun getSpeedText(): String {
        return when {
            speedBytesPerSecond <= 0 -> "0 B/s"
            speedBytesPerSecond < 1024 -> "$speedBytesPerSecond B/s"
            // Integer division, so 1,536 B/s shows as "1 KB/s"; the MB branch formats with the
            // default locale's decimal separator.
            speedBytesPerSecond < 1024 * 1024 -> "${speedBytesPerSecond / 1024} KB/s"
            else -> "%.2f MB/s".format(speedBytesPerSecond / (1024.0 * 1024.0))
        }
    }

    /**
     * Get estimated time remaining in seconds
     */
    fun getEstimatedTimeRemaining(): Long {
        // -1 means the remaining time can't be estimated: unknown size, no speed yet, or nothing
        // left.
        return if (speedBytesPerSecond > 0 && totalBytes > 0 && downloadedBytes < totalBytes) {
            val remainingBytes = totalBytes - downloadedBytes
            // Truncates, so less than a second left yields 0.
            remainingBytes / speedBytesPerSecond
        } else {
            -1L
        }
    }

    /**
     * Get formatted time remaining text
     */
    fun getEstimatedTimeRemainingText(): String {
        val seconds = getEstimatedTimeRemaining()
        // Both the -1 "unknown" value and 0 produce an empty string.
        return if (seconds <= 0) {
            ""
        } else {
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            // 120 s gives "2 min remaining" and 125 s gives "2 min 5 sec remaining".
            if (minutes > 0) {
                if (remainingSeconds > 0) "$minutes min $remainingSeconds sec remaining"
                else "$minutes min remaining"
            } else {
                "$remainingSeconds sec remaining"
            }
        }
    }

    /**
     * Check if download is in progress
     */
    fun isInProgress(): Boolean {
        // PENDING, PAUSED and WAITING_FOR_NETWORK do not count as in progress.
        return state == State.CONNECTING || 
               state == State.DOWNLOADING || 
               state == State.EXTRACTING
    }

    /**
     * Check if download completed successfully
     */
    fun isDownloadCompleted(): Boolean = state == State.DOWNLOAD_COMPLETED

    /**
     * Check if download failed
     */
    fun isFailed(): Boolean = state == State.FAILED

    /**
     * Check if download was cancelled
     */
    fun isCancelled(): Boolean = state == State.CANCELLED

    /**
     * Create a copy with updated progress
     */
    fun withProgress(downloaded: Long, total: Long): DownloadStatus {
        // Speed and state stay unchanged; callers set them separately.
        return copy(
            downloadedBytes = downloaded,
            totalBytes = total
        )
    }

    /**
     * Create a copy with updated speed
     */
    fun withSpeed(bytesPerSecond: Long): DownloadStatus {
        return copy(speedBytesPerSecond = bytesPerSecond)
    }

    /**
     * Create a copy with updated state
     */
    fun withState(newState: State): DownloadStatus {
        return copy(state = newState)
    }
}
