/*
 * Rewrites image URLs by adding image-processing suffixes: either a circular PNG crop through the
 * x-oss-process query, or width and height thumbnail tokens placed after an @ separator. Both
 * helpers strip any existing @ suffix first and return nullish input unchanged.
 */
package gift

import app.log2.LogFacade
import app.text.isNullish

object GiftImageUtils {

    /**
     * 构造圆形头像 url
     */
    @JvmStatic
    fun getCircleImageUrl(url: String?): String? {
        LogFacade.e("GiftImageUtil", "getImageUrlWithCircle :: url = $url")
        // URLs that already carry x-oss-process come back as they are, so the crop query is never
        // added twice.
        if (isNullish(url) || url == null || url.contains("x-oss-process")) return url
        val salt = "@"
        var result: String = url
        if (result.contains(salt)) {
            // 处理字符串
            result = result.split(salt.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        // Example: a.png@x becomes a.png?x-oss-process=..., while a.png?v=1 gets
        // &x-oss-process=... instead.
        return if (result.contains("?")) {
            "$result&x-oss-process=image/circle,r_400/format,png"
        } else {
            "$result?x-oss-process=image/circle,r_400/format,png"
        }
    }

    @JvmStatic
    fun getThumbnailUrl(url: String?, width: Int, height: Int): String? {
        // 按宽高拼接缩略图参数
        var result = url
        if (isNullish(url)) {
            return result
        }
        if (url != null && (url.contains("images.example") || url.contains("@!normal"))) {
            if (!url.contains("checking")) {
                val split = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.isNotEmpty()) {
                    val str = split[0]
                    // With width 200 and height 100, a@!normal becomes a@1c_1e_200w_100h. With
                    // height 0, only the width token is kept, or no suffix at all when width is
                    // also 0.
                    return if (height > 0) {
                        "$str@1c_1e_${if (width > 0) "${width}w_" else ""}${height}h"
                    } else {
                        str + if (width > 0) "@${width}w" else ""
                    }
                }
            }
            // Reached for URLs containing checking. These get a blur token, so a@!checking with
            // width 0 and height 0 becomes a@1e_1c_25-25bl.
            if (url.contains("@!checking")) {
                val str = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                result = if (height > 0) {
                    "$str@${if (width > 0) "${width}w_" else ""}${height}h_1e_1c_25-25bl"
                } else {
                    "$str@${if (width > 0) "${width}w_" else ""}1e_1c_25-25bl"
                }
            }
        }
        return result
    }
}
