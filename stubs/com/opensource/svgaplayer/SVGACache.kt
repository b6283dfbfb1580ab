// Stand-in for SVGAPlayer's file cache (com.opensource.svgaplayer.SVGACache): a folder under the
// app's cache dir that holds downloaded .svga files by the MD5 of their URL.
package com.opensource.svgaplayer

import android.content.Context
import java.io.File
import java.security.MessageDigest

object SVGACache {
    @Volatile
    private var cacheDir: File? = null

    @JvmStatic
    fun onCreate(context: Context?) {
        if (context == null || cacheDir != null) return
        val dir = File(context.cacheDir, "svga")
        if (!dir.exists()) dir.mkdirs()
        cacheDir = dir
    }

    @JvmStatic
    fun isInitialized(): Boolean = cacheDir != null

    @JvmStatic
    fun cacheKey(str: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The cached file for a key, or null before onCreate. */
    @JvmStatic
    fun buildCacheFile(cacheKey: String): File? = cacheDir?.let { File(it, "$cacheKey.svga") }

    @JvmStatic
    fun isCached(cacheKey: String): Boolean = buildCacheFile(cacheKey)?.let { it.exists() && it.length() > 0 } == true

    @JvmStatic
    fun clearCache() {
        cacheDir?.listFiles()?.forEach { it.delete() }
    }
}
