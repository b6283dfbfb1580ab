/*
 * Inspects image URLs: one check flags animated or sticker-style images by a ".gif" substring or
 * by host, and another reads w and h query values to size an ImageView in dp.
 */
package com.cydanix.msg.msg_api.manager

import android.text.TextUtils
import android.widget.ImageView
import app.util5.dpToPx
import java.util.Locale

class ImageUrlHelper {
    companion object {
        /**
         * Created once on first access; the synchronized lazy makes concurrent first calls share
         * the same instance.
         */
        val instance: ImageUrlHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ImageUrlHelper()
        }
        private val simpleName = ImageUrlHelper::class.java.simpleName
    }

    /**
     * True when the string contains ".gif" anywhere, query included, or when its host piece
     * contains the checked domain; null or empty input gives false.
     */
    fun isGifOrWeshineUrl(url: String?): Boolean {

        if (!TextUtils.isEmpty(url)) {

            url?.let {
                if(url.contains(".gif")){
                    return true
                }
                val parts: List<String> = it.split("/")

                if (parts.size > 3) {

                    val domain = parts[2]

                    if (domain.contains("weshineapp.com")) {

                        return true
                    }
                }
            }

        }
        return false
    }

    /**
     * 解析以 & 分隔的 key=value 参数
     */
    private fun parseQuery(param: String): HashMap<String, String> {

        // Pairs that do not split into exactly two parts, such as "k" or "a=b=c", are dropped; a
        // repeated key keeps its last value.
        var params = HashMap<String, String>()
        val array = param.split("&")
        if (array.isEmpty()) return params
        array.forEach {
            val result = it.split("=")
            if (result.size == 2) {
                params[result[0]] = result[1]
            }
        }
        return params
    }

    fun applyImageSize(img: ImageView?, url: String?) {
        // 宽高取自 URL 中的 w 和 h 参数
        val url = url?.substringAfter("?")
        if(TextUtils.isEmpty(url)) return
        if (url?.lowercase(Locale.getDefault())?.contains("source=daltavia", false) == true) {
            val params = parseQuery(url!!)
            // Missing or non-numeric values become 0, and the size is set only when both are
            // positive; w=120 sets the width to 120 dp converted to pixels.
            val realWidth = params["w"]?.toFloatOrNull()?:0f
            val realHeight = params["h"]?.toFloatOrNull()?:0f
            if (realWidth > 0f && realHeight > 0f) {
                img?.layoutParams?.width = realWidth.dpToPx()
                img?.layoutParams?.height = realHeight.dpToPx()
            }

        }
    }


}
