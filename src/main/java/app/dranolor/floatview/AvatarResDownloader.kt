/*
 * Starts a download of an avatar gift's animation resource when the resource is not yet on disk,
 * at most once per name. The gift id is cut from the resource name and passed to the gift resource
 * downloader; the map keeps every name already sent.
 */
package app.dranolor.floatview

import app.common2.AppState
import app.gift8.GiftResourceUtil
import app.log2.LogFacade
import gift.download.GiftResDownloadModule
import java.util.concurrent.ConcurrentHashMap

object AvatarResDownloader {

    private val TAG = this::class.java.simpleName

    /**
     * Keyed by the full resource name, with the gift id as value; a name found here is skipped at
     * once.
     */
    private val downloadingGifts = ConcurrentHashMap<String, String>()

    fun checkDownloadAvatarRes(svganame: String?) {
        LogFacade.info(TAG, "checkDownloadAvatarResBySvgaName::" + svganame)
        if (svganame.isNullOrEmpty() || downloadingGifts.containsKey(svganame)) {
            return
        }
        if (svganame?.startsWith("avatar_gift_id_") == true) {
            val path = GiftResourceUtil.getSvgaPath(AppState.context, svganame)
            val isFileExit = !path.isNullOrEmpty()
            LogFacade.info(TAG, "checkDownloadAvatarResBySvgaName::" + svganame + ", isFileExit:" + isFileExit)
            if (isFileExit) { //存在说明下载过了，不用监听下载了
                return
            }
            // For "avatar_gift_id_123.svga" the start is 0 + 15 = 15 and ".svga" sits at 18, so
            // the gift id is "123".
            val startIndex: Int = svganame.indexOf("avatar_gift_id_") + "avatar_gift_id_".length
            val endIndex: Int = svganame.indexOf(".svga")
            // With no ".svga", indexOf gives -1, which is below the start, so no download is
            // tried.
            if (endIndex < startIndex) {
                return
            }
            val endIndexNew = endIndex
            val giftId = svganame.substring(startIndex, endIndexNew)
            downloadingGifts[svganame] = giftId

            LogFacade.info(TAG, "checkDownloadAvatarResBySvgaName::" + svganame + ", startDownloading::giftId:" + giftId)
            GiftResDownloadModule.obtainDownloader().downSingleGiftResById(giftId, true)
        }
    }
}
