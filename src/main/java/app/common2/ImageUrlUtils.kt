/*
 * Rewrites image URLs that carry an @ suffix into sized variants. A URL with no size marker, or an
 * empty or null URL, comes back unchanged.
 */
package app.common2

import android.text.TextUtils

class ImageUrlUtils {
    companion object {
        val logTag = ImageUrlUtils::class.java.simpleName

        fun resizeUrl(url: String?, width: Int, height: Int): String? {
            if (TextUtils.isEmpty(url)) {
                return url
            }

            var newUrl = url
            // E.g. "a.media.example/p.jpg@!normal" at 200×100 gives
            // "a.media.example/p.jpg@1c_1e_200w_100h". At width 200 and height 0 it gives
            // "…p.jpg@200w". At both 0 it gives just the base.
            if (url != null && (url.contains("media.example") || url.contains("@!normal"))) {
                // URLs containing "checking" skip this branch; only those containing "@!checking"
                // are rewritten below, and any others are returned as they are.
                if (!url.contains("checking")) {
                    val parts = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts.isNotEmpty()) {
                        val url_base = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                        return if (height > 0) {
                            "$url_base@1c_1e_${if (width > 0) "${width}w_" else ""}${height}h"
                        } else {
                            "$url_base${if (width > 0) "@${width}w" else ""}"
                        }
                    }
                }

                if (url.contains("@!checking")) {
                    val url_base = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    // E.g. base@!checking at 200×100 gives base@200w_100h_1e_1c_25-25bl; at height
                    // 0 it gives base@200w_1e_1c_25-25bl.
                    newUrl = if (height > 0) {
                        "$url_base@${if (width > 0) "${width}w_" else ""}${height}h_1e_1c_25-25bl"
                    } else {
                        "$url_base@${if (width > 0) "${width}w_" else ""}1e_1c_25-25bl"
                    }
                }
            }

            return newUrl
        }
    }
}
