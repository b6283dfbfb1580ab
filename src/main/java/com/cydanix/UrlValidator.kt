package com.cydanix

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Checks for a track's online url, and writes a bitmap to a file.
 */
object UrlValidator {

    /** An http(s) url with a host after the scheme. */
    @JvmStatic
    fun isValid(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val rest = when {
            url.startsWith("https://", ignoreCase = true) -> url.substring(8)
            url.startsWith("http://", ignoreCase = true) -> url.substring(7)
            else -> return false
        }
        return rest.isNotBlank() && !rest.startsWith("/")
    }

    /** Compresses [bitmap] into [file] (quality 100); false when it can't be written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, file: File?, format: Bitmap.CompressFormat): Boolean {
        if (bitmap == null || file == null) return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: Exception) {
            false
        }
    }
}
