/*
 * Builds one proxy video cache and its directory path lazily, storing both in process-wide fields
 * that are never reset. getVideoCache needs the directory, so its first call also fixes the path
 * through getCacheDirectory, and the disk limit is taken from CacheConfigHolder once at that
 * moment. Later config changes or different contexts do not affect either value.
 */
package app.video.player

import android.content.Context
import android.text.TextUtils
import cache.CacheConfigHolder
import cache.VideoCacheDir
import java.io.File
import videocache.LimitedDiskUsage
import videocache.ProxyCacheServer
import videocache.VideoCache
import videolog.CacheLogger
import logging.Logger

/**
 * 视频缓存管理器 — 单例。
 *
 * 缓存策略：
 * - 通过 [CacheConfigHolder] 提供最大容量与可选的目录覆盖项
 * - 缓存目录为覆盖目录（为空时用 context.cacheDir）拼上 [VideoCacheDir.getCacheDirName] 的结果
 */
object VideoCacheManager {

    private val tag = VideoCacheManager::class.java.simpleName

    /** 全局缓存实例；首次访问时构造 */
    private var videoCache: VideoCache? = null

    /** 缓存目录路径；首次取时计算并 memoize */
    private var cacheDirectory: String? = null

    /** 取 / 建缓存实例；首次访问时构造（容量上限取自 [CacheConfigHolder]） */
    fun getVideoCache(context: Context?): VideoCache? {
        if (videoCache == null) {
            // A non-null context is required only on this first call because of the !!; later
            // calls return the stored instance regardless of context.
            videoCache = ProxyCacheServer(
                File(getCacheDirectory(context)),
                LimitedDiskUsage(CacheConfigHolder.config.maxCacheBytes),
                CacheLogger(context!!)
            )
        }
        Logger.log(tag, ":: getVideoCache() cache=$videoCache")
        return videoCache
    }

    /**
     * 缓存目录；优先取配置的目录覆盖项（去掉首尾空白），
     * 为空时回落 context.cacheDir；末尾拼 [VideoCacheDir.getCacheDirName] 的结果。
     */
    fun getCacheDirectory(context: Context?): String? {
        // The first computed path is kept, so the config and context seen on that call decide the
        // directory for the rest of the process.
        if (cacheDirectory == null) {
            // get directory from override setting
            var directoryOverride = CacheConfigHolder.config.cacheKey?.trim()

            // if empty, use the app's cache directory
            if (TextUtils.isEmpty(directoryOverride)) {
                directoryOverride = context?.cacheDir?.absolutePath
            }
            // The base path and the directory name are joined with no separator added, so any
            // slash must come from getCacheDirName.
            cacheDirectory = directoryOverride + VideoCacheDir.getCacheDirName()
        }
        Logger.log(tag, ":: getCacheDirectory() cacheDir=$cacheDirectory")
        return cacheDirectory
    }

}
