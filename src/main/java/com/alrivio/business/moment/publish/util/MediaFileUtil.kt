/*
 * Two helpers for media file names. One classifies a path as a video by how it ends. The other
 * replaces a name that contains Chinese characters with a name built from the current time,
 * keeping the extension.
 */
package com.alrivio.business.moment.publish.util

import base.getLogger
import app.text.isNullish
import java.util.regex.Pattern

object MediaFileUtil {
    private val TAG = MediaFileUtil::class.java.simpleName

    @JvmStatic
    fun isVideoFile(path: String?): Boolean {
        if (path == null || path.isBlank()) return false
        // The whole path must match, so at least one character has to come before a listed suffix.
        // The check is case-sensitive: "clip.mp4" matches, but "CLIP.MP4" does not.
        return Regex(".+((mp4)|(mov)|(mpeg)|(m4v)|(avi)|(mkv)|(rmvb)|(3gp)|(flv)|(vob)|(wmv))\$").matches(path)
    }

    fun replaceFileNameWithChinese(fileName: String?) : String?{
        getLogger().info(TAG, "replaceFileNameWithChinese :: fileName = $fileName")
        if (fileName.isNullish()) {
            return ""
        }

        // This matches any single character in the range U+4E00 to U+9FA5, so find() succeeds if
        // the name holds at least one of them.
        val p: Pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        var result = fileName!!
        if (p.matcher(result).find()) {
            if(result.contains(".")){
                // Only the text after the last dot is kept, so "我的.视频.mp4" becomes "<current
                // millis>.mp4". Names without Chinese characters pass through unchanged.
                val split = result.split(".").last()
                result = System.currentTimeMillis().toString() + "." + split
            }else{
                result = System.currentTimeMillis().toString()
            }
        }

        getLogger().info(TAG, "replaceFileNameWithChinese :: result = $result")
        return result
    }
}
