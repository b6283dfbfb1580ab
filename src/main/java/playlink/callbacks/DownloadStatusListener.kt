package playlink.callbacks

import com.telnolio.playlink.models.DownloadStatus

/**
 * Listener interface for receiving updates regarding game download progress.
 */
interface DownloadStatusListener {
    /**
     * Called when the download status of the game changes.
     *
     * @param status The latest status of the download [DownloadStatus].
     */
    fun onDownloadStatusChanged(status: DownloadStatus)
}
