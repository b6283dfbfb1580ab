/*
 * Loads the first frame of a local or http video on a background thread and passes it, possibly
 * null, to the callback through runOnMainDelayed. The worker opens the source with
 * MediaMetadataRetriever, releases it on every path, and downscales frames whose longer side
 * exceeds 512 pixels, recycling the original.
 */
package video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.core.graphics.scale
import base.getLogger
import app.text.isNullish
import app.queue.runOnBackground as executeAsync
import app.queue.runOnMainDelayed
import kotlin.math.roundToInt

// 获取视频第一帧和数据加载实现
object VideoThumbnails {
    private val TAG = VideoThumbnails::class.java.simpleName

    @JvmStatic
    fun getVideoThumbnail(url: String?, callback: (Bitmap?) -> Unit) {
        getLogger().i(TAG, "getVideoThumbnail :: url = $url")
        executeAsync {
            val bitmap = getVideoThumbnailInternal(url)
            runOnMainDelayed {
                callback(bitmap)
            }
        }
    }

    // 此函数是耗时的，必须在子线程
    private fun getVideoThumbnailInternal(url: String?): Bitmap? {
        // Empty or nullish URLs return null before any retriever is created.
        if (url == null || isNullish(url)) {
            getLogger().e(TAG, "getVideoThumbnailInternal :: url is empty")
            return null
        }
        getLogger().i(TAG, "getVideoThumbnailInternal :: url = $url")
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            // http and https URLs use the overload that takes headers, here with an empty header
            // map.
            if (url.startsWith("http")) {
                val headers = hashMapOf<String, String>()
                retriever.setDataSource(url, headers)
            } else {
                retriever.setDataSource(url)
            }
            // 获取封面截图
            bitmap = retriever.getFrameAtTime(0L)
        } catch (e: IllegalArgumentException) {
            getLogger().e(TAG, "getVideoThumbnailInternal :: IllegalArgumentException = ${e.message}")
            return null
        } catch (e: RuntimeException) {
            getLogger().e(TAG, "getVideoThumbnailInternal :: RuntimeException = ${e.message}")
            return null
        } finally {
            // A failing release is ignored, so it cannot replace the frame result or an earlier
            // return.
            try {
                retriever.release()
            } catch (e: RuntimeException) {
            }
        }
        if (bitmap == null) {
            getLogger().e(TAG, "getVideoThumbnailInternal :: bitmap is null")
            return null
        }

        // scale
        val bWidth: Int = bitmap.width
        val bHeight: Int = bitmap.height
        val max: Int = bWidth.coerceAtLeast(bHeight)
        if (max > 512) {
            getLogger().v(TAG, "getVideoThumbnailInternal :: scale down bitmap to 512")
            // Example: a 1920x1080 frame gives a ratio of 512/1920, so the result is 512x288 and
            // the aspect ratio is kept.
            val ratio = 512f / max
            val w = (bWidth * ratio).roundToInt()
            val h = (bHeight * ratio).roundToInt()
            val scaled = bitmap.scale(w, h, true)
            bitmap.recycle()
            bitmap = scaled
        }
        return bitmap
    }

}
