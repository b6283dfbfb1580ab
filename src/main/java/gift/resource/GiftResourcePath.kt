package gift.resource

import app.common2.AppState
import app.route.Route2
import app.text.isNullish
import gift.download.GiftResCompatChecker
import java.io.File

/**
 * 礼物资源文件路径获取工具类
 * 统一管理礼物资源的路径逻辑，避免重复代码
 */
object GiftResourcePath {

    /**
     * 获取浮游礼物文件路径
     * @param giftId 礼物ID
     * @return 礼物文件路径，如果文件不存在则返回null
     */
    fun getFloatGiftPath(giftId: String): String? {
        // Type 0 selects the mount_float_ file prefix.
        return resolveGiftPath(0, giftId)
    }

    /**
     * 获取通用礼物文件路径
     * @param giftId 礼物ID
     * @return 礼物文件路径，如果文件不存在则返回null
     */
    fun getGiftPath(giftId: String): String? {
        return resolveGiftPath(1, giftId)
    }

    /**
     * 获取满版礼物文件路径
     * @param giftId 礼物ID
     * @return 礼物文件路径，如果文件不存在则返回null
     */
    fun getFullGiftPath(giftId: String): String? {
        // Type 2 selects the mount_full_ file prefix.
        return resolveGiftPath(2, giftId)
    }

    /**
     * 获取通用礼物路径（从Route2）
     * @param requireRoute 传送门路由
     * @return 礼物文件路径，如果文件不存在则返回null
     */
    fun getGiftPathByRoute(requireRoute: Route2): String? {
        // A route without gift_id yields null without touching the file system.
        val giftId = requireRoute.getString("gift_id") ?: return null
        return getGiftPath(giftId)
    }

    /**
     * 获取满版礼物路径（从Route2）
     * @param requireRoute 传送门路由
     * @return 礼物文件路径，如果文件不存在则返回null
     */
    fun getFullGiftPathByRoute(requireRoute: Route2): String? {
        val giftId = requireRoute.getString("gift_id") ?: return null
        return getFullGiftPath(giftId)
    }


    /**
     * 解析礼物文件路径
     * @param type 礼物资源类型（0: 浮游礼物, 1: 通用礼物, 2: 满版礼物）
     * @param giftId 礼物ID
     * @return 礼物文件路径，如果文件不存在则返回null
     */
    private fun resolveGiftPath(type: Int, giftId: String): String? {
        // Any unknown type falls back to the empty prefix used by general gifts.
        val prefix = when (type) {
            0 -> "mount_float_"
            1 -> ""
            2 -> "mount_full_"
            else -> ""
        }
        // For example, type 2 with giftId 42 gives svga_res/mount_full_gift_id_42.mp4, and the
        // H265 variant ends with _h265.mp4.
        val fileName = "svga_res/${prefix}gift_id_${giftId}.mp4"
        val fileNameH265 = "svga_res/${prefix}gift_id_${giftId}_h265.mp4"

        // Returned paths are absolute under the app's internal files directory.
        val prefixPath = AppState.getContext().filesDir.absolutePath + File.separator

        // With H265 unusable and a valid plain MP4, the MP4 wins; otherwise H265 is tried before
        // the plain MP4.
        return if (!canUseH265() && isLocalFileValid(fileName)) {
            // 不可用 H265 时优先MP4
            prefixPath + fileName
        } else {
            if (isLocalFileValid(fileNameH265)) {
                // H265
                prefixPath + fileNameH265
            } else {
                // 退化MP4
                if (isLocalFileValid(fileName)) prefixPath + fileName else null
            }
        }
    }

    /**
     * 是否可使用 h265
     */
    private fun canUseH265() = GiftResCompatChecker.canUseH265()

    /**
     * 检查本地文件是否有效
     * @param path 文件路径，可以是完整路径或相对路径
     * @return 文件是否存在且有效（路径不为空、是文件、存在、大小大于0）
     */
    private fun isLocalFileValid(path: String): Boolean {
        val context = AppState.getContext()
        if (isNullish(path)) return false
        // Relative paths are joined onto filesDir; a path already under filesDir is used as is.
        val realPath =
            path.takeIf { it.startsWith(context.filesDir.absolutePath) }
                ?: (context.filesDir.absolutePath + File.separator + path)
        val f = File(realPath)
        // Zero-length files count as invalid, so an empty file is never returned.
        return f.isFile && f.exists() && f.length() > 0
    }
}
