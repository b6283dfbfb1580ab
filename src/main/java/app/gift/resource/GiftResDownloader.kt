/*
 * Defines how gift resources are fetched, from a download bean or by gift id, with a success flag
 * callback. Callers can also look up a gift's local path, check whether it is downloaded or
 * whether a download is running, and cancel all downloads.
 */
package app.gift.resource

import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean

interface GiftResDownloader {
    fun canDownload(downloadBean: GiftResCompatDownloadBean): Boolean
    fun downGiftResAsync(
        downloadBean: GiftResCompatDownloadBean,
        callback: (Boolean) -> Unit
    )
    fun downGiftResByIdAsync(
        giftId: String,
        callback: (Boolean) -> Unit
    )
    fun getGiftResPath(giftId: String): String?
    fun downSingleGiftRes(
        downloadBean: GiftResCompatDownloadBean,
        forceDownload: Boolean = false,
        cb: ((Boolean) -> Unit)? = null
    )
    fun downSingleGiftResById(
        giftId: String?,
        forceDownload: Boolean = false,
        cb: ((Boolean) -> Unit)? = null
    )
    fun isGiftResDownloaded(giftId: String?): Boolean
    fun isDownloading(): Boolean
    fun cancelAllDownloads()
}
