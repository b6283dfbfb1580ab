/*
 * Resolves gift resource paths under the app's files directory and treats a resource as present
 * only when it is a non-empty regular file, answered either as a path string or as a Boolean.
 * getGiftResources uses that check on four per-gift resources in turn, deletes each one present
 * through FileUtils2 and returns their file names. getSvgaPath looks names up in the svga_res
 * folder, and getZipName derives a base name from a zip URL.
 */
package app.gift8

import android.content.Context
import app.common2.AppState
import app.text.isNullish
import app.util5.FileUtils2
import app.log.featureLogger
import gift.download.GiftResDownloadModule
import java.io.File

/**
 * 礼物资源公用工具
 */
object GiftResourceUtil {

    /**
     * 文件是否存在
     */
    @JvmStatic
    fun isFileExists(context: Context?, filePath: String?): String? {
        featureLogger.info("GiftResUtil", "isFileExists :: filePath = $filePath")
        // Never null despite the String? type: every miss, including a null context or a path that
        // isNullish flags, returns this empty string, so callers test for emptiness.
        var returnPath: String = ""
        if (context == null || filePath == null || filePath.isNullish()) {
            return returnPath
        }
        val resPath = context.filesDir.absolutePath
        // A path that does not contain the files directory is taken as relative to it, e.g. files
        // dir /data/app/files and svga_res/a.svga give /data/app/files/svga_res/a.svga; a path
        // containing it anywhere is used unchanged.
        var fullPath = if (!filePath.contains(resPath)) {
            "${resPath}${File.separator}${filePath}"
        } else {
            filePath
        }
        val file = File(fullPath)
        // Empty files and directories count as missing, so a zero-length file is reported the same
        // as an absent one.
        if (file.isFile && file.exists() && file.length() > 0) {
            returnPath = fullPath
        }
        return returnPath
    }

    /** The full path of the file when it exists (as isFileExists), else "". */
    @JvmStatic
    fun resolveExistingPath(context: Context?, filePath: String?): String? = isFileExists(context, filePath)

    /**
     * 该文件是否存在
     */
    @JvmStatic
    fun isFileExist(context: Context?, filePath: String): Boolean {
        // Same path resolution and non-empty regular-file rule as isFileExists, answered as a
        // Boolean; a null context or a path that isNullish flags gives false.
        var result = false
        if (context != null && !filePath.isNullish()) {
            val resPath = context.filesDir.absolutePath
            var fullPath = if (!filePath.contains(resPath)) {
                "${resPath}${File.separator}${filePath}"
            } else {
                filePath
            }
            val file = File(fullPath)
            if (file.isFile && file.exists() && file.length() > 0) {
                result = true
            }
        }
        return result
    }

    /**
     * 删除礼物的资源文件，返回已删除的文件名
     */
    fun getGiftResources(giftId: String?): List<String>? {
        val nameList: MutableList<String> = mutableListOf()

        // Each of the four resources is checked with isFileExists first, so only a found,
        // non-empty file is deleted and listed; a null giftId becomes the text null in every name.
        val szSvgaPath = "svga_res/gift_id_${giftId}.svga"
        val szSvgaReturnPath = isFileExists(AppState.context, szSvgaPath)
        if (!szSvgaReturnPath.isNullish()) {
            FileUtils2.deleteFile(szSvgaReturnPath)
            nameList.add("gift_id_${giftId}.svga")
        }

        val szAvatarPath = "svga_res/avatar_gift_id_${giftId}.svga"
        val szAvatarReturnPath = isFileExists(AppState.context, szAvatarPath)
        if (!szAvatarReturnPath.isNullish()) {
            FileUtils2.deleteFile(szAvatarReturnPath)
            nameList.add("avatar_gift_id_${giftId}.svga")
        }

        val szMusicPath = "svga_res/music_${giftId}.mp3"
        val szMusicReturnPath = isFileExists(AppState.context, szMusicPath)
        if (!szMusicReturnPath.isNullish()) {
            FileUtils2.deleteFile(szMusicReturnPath)
            nameList.add("music_${giftId}.mp3")
        }

        // The video path comes from the download module rather than svga_res, but the listed name
        // is always built here as gift_id_<giftId>.mp4.
        val szVideoPath = GiftResDownloadModule.obtainDownloader().getGiftResPath(giftId.toString())
        val szVideoReturnPath = isFileExists(AppState.context, szVideoPath)
        if (!szVideoReturnPath.isNullish()) {
            FileUtils2.deleteFile(szVideoReturnPath)
            nameList.add("gift_id_${giftId}.mp4")
        }

        // Never null; an empty list means none of the four files was found.
        return nameList
    }

    /**
     * 获取头像Svga文件名字
     */
    fun getAvatarSvgaName(context: Context?, giftId: Int?): String? {
        // For example, giftId 12 gives avatar_gift_id_12.svga, and null gives
        // avatar_gift_id_null.svga.
        return "avatar_gift_id_${giftId}.svga"
    }

    /**
     * 获取Svga文件路径
     */
    fun getSvgaPath(context: Context?, svgaName: String?): String? {
        // Returns the full path under files/svga_res when the file exists and is non-empty, else
        // an empty string.
        val fileName = "svga_res${File.separator}$svgaName"
        return isFileExists(context, fileName)
    }

    /**
     * 获取Zip文件名字
     */
    fun getZipName(url: String?): String? {
        var zipName: String? = null
        if (url != null) {
            // Keeps the text after the last slash and drops everything from the last .zip on, e.g.
            // gifts/pack_7.zip gives pack_7; with no slash or no .zip that part stays whole, and
            // only a null url gives null.
            val fileName = url.substringAfterLast("/")
            if (fileName != null) {
                zipName = fileName.substringBeforeLast(".zip")
            }
        }
        return zipName
    }

}
