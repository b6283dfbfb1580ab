/*
 * Supplies the cache directory name, prefixed with the platform file separator.
 */
package cache

import java.io.File

object VideoCacheDir {
    private val cacheDirName: String

    init {
        cacheDirName = File.separator + "exo_video_cache"
    }

    fun getCacheDirName(): String {
        return cacheDirName
    }
}
