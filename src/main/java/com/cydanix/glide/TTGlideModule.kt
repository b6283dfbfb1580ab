/*
 * Configures the app-wide Glide instance. registerComponents puts a resizing loader in front of
 * the String loaders and routes GlideUrl fetches through an OkHttp client built by
 * createOkHttpClient. applyOptions picks the decode format and the memory, bitmap-pool and disk
 * cache sizes from the level that MemoryOptimizer reports. The client's DNS and logging choices
 * are read from NetworkManager.config only when the client is built, so later changes to that
 * config do not reach a client that already exists.
 */
package com.cydanix.glide

import android.content.Context
import app.dns.HttpDnsResolver
import app.log2.LogFacade
import app.memory.MemoryOptimizer
import app.memory2.MemoryLevel
import app.network.NetworkManager
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import glide.image.ResizingStringLoader as ResizeModelLoader
import log.interceptor.HttpLogInterceptor
import okhttp3.OkHttpClient
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

open class TTGlideModule : AppGlideModule() {

    private val logTag = "TTGlideModule"

    /**
     * prepend makes Glide try ResizeModelLoader before its built-in String loaders. replace, by
     * contrast, drops the existing GlideUrl loaders, so every GlideUrl fetch goes through the
     * custom client.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 注册 ResizeModelLoader
        registry.prepend(
            String::class.java,
            InputStream::class.java,
            ResizeModelLoader.ModelLoaderFactory()
        )
        LogFacade.d(logTag, "registerComponents :: ResizeModelLoader registered")

        // 配置自定义 OkHttpClient
        val okHttpClient = createOkHttpClient(context)
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
        LogFacade.d(logTag, "registerComponents :: Custom OkHttp client configured")
    }

    /**
     * Returning false stops Glide from also scanning the manifest for module entries, so only this
     * module's settings apply.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    /**
     * 创建自定义 OkHttpClient
     */
    private fun createOkHttpClient(context: Context): OkHttpClient {
        // Connect fails after 15 s, reads and writes after 20 s each.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)

        // The custom resolver is used only when the DNS config is enabled. Otherwise OkHttp keeps
        // its default system lookup.
        if (NetworkManager.config.dnsConfig.enabled) {
            // 使用 NetworkManager 中的 DNS 配置来设置 DNS
            builder.dns(HttpDnsResolver(context))
            LogFacade.d(logTag, "createCustomOkHttpClient :: AliyunDns enabled")
        } else {
            LogFacade.d(logTag, "createCustomOkHttpClient :: Using system DNS")
        }

        // 添加日志拦截器（debug 模式）
        if (!NetworkManager.config.isReleaseBuild && NetworkManager.config.isLogEnabled) {
            // Added as a network interceptor only in non-release builds that have logging on, so
            // release builds never log image traffic.
            builder.addNetworkInterceptor(HttpLogInterceptor())
            LogFacade.d(logTag, "createCustomOkHttpClient :: HttpLogInterceptor added")
        }

        val client = builder.build()
        LogFacade.d(logTag, "createCustomOkHttpClient :: Custom OkHttp client created for Glide")
        return client
    }

    /**
     * Applies tiered memory caching strategy based on device performance level.
     * Uses MemoryOptimizer to determine device tier and applies optimal cache sizes.
     * 
     * Cache strategy:
     * - LOW Profile: 5MB Memory / 8MB BitmapPool / 100MB Disk
     * - MEDIUM_LOW Profile: 6MB Memory / 10MB BitmapPool / 150MB Disk
     * - MEDIUM Profile: 20MB Memory / 30MB BitmapPool / 200MB Disk
     * - MEDIUM_HIGH Profile: 25MB Memory / 35MB BitmapPool / 200MB Disk
     * - HIGH Profile: 30MB Memory / 40MB BitmapPool / 250MB Disk
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // **Tiered Memory Optimization: Apply cache strategy based on device level**
        val deviceLevel = MemoryOptimizer.getDeviceLevel()
        LogFacade.d(logTag, "applyOptions :: Device performance level = $deviceLevel")
        
        // Choose bitmap format based on device level
        val preferredFormat = when (deviceLevel) {
            // Every level except HIGH decodes as RGB_565. The split into three branches only
            // changes the log message.
            MemoryLevel.LOW, MemoryLevel.MEDIUM_LOW -> {
                LogFacade.d(logTag, "applyOptions :: Using RGB_565 for low/medium-low device")
                DecodeFormat.PREFER_RGB_565
            }
            MemoryLevel.MEDIUM, MemoryLevel.MEDIUM_HIGH -> {
                LogFacade.d(logTag, "applyOptions :: Using RGB_565 for medium device")
                DecodeFormat.PREFER_RGB_565
            }
            MemoryLevel.HIGH -> {
                LogFacade.d(logTag, "applyOptions :: Using ARGB_8888 for high-end device")
                DecodeFormat.PREFER_ARGB_8888
            }
        }
        
        // Set as the default options, so every request uses this format unless the request itself
        // overrides it.
        builder.setDefaultRequestOptions(RequestOptions().format(preferredFormat))
        
        // Calculate cache size based on device level (Memory, BitmapPool, Disk)
        val cacheBytes = when (deviceLevel) {
            MemoryLevel.LOW -> Triple(
                5 * 1024 * 1024,
                8 * 1024 * 1024,
                100 * 1024 * 1024
            )
            MemoryLevel.MEDIUM_LOW -> Triple(
                6 * 1024 * 1024,
                10 * 1024 * 1024,
                150 * 1024 * 1024
            )
            MemoryLevel.MEDIUM -> Triple(
                20 * 1024 * 1024,
                30 * 1024 * 1024,
                200 * 1024 * 1024
            )
            MemoryLevel.MEDIUM_HIGH -> Triple(
                25 * 1024 * 1024,
                35 * 1024 * 1024,
                200 * 1024 * 1024
            )
            MemoryLevel.HIGH -> Triple(
                30 * 1024 * 1024,
                40 * 1024 * 1024,
                250 * 1024 * 1024
            )
        }
        
        // The triple holds bytes in the order memory, bitmap pool, disk. For example, LOW gives 5,
        // 8 and 100 MiB.
        val memorySize = cacheBytes.first
        val bitmapPoolSize = cacheBytes.second
        val diskSize = cacheBytes.third
        
        builder.setMemoryCache(LruResourceCache(memorySize.toLong()))
        builder.setBitmapPool(LruBitmapPool(bitmapPoolSize.toLong()))
        
        // shr 20 divides by 1,048,576, so 5 * 1024 * 1024 is logged as 5MB.
        LogFacade.d(
            "Glide-h",
            "applyOptions :: MemoryCache=${memorySize shr 20}MB, BitmapPool=${bitmapPoolSize shr 20}MB, DiskCache=${diskSize shr 20}MB"
        )
        
        try {
            // Custom cache directory in internal storage
            val fileDir = File(context.filesDir, "glide_cache")
            // A plain file named glide_cache would block mkdir, so it is deleted first. The result
            // of mkdir is not checked before the path is handed to DiskLruCacheFactory.
            if (fileDir.exists() && !fileDir.isDirectory) {
                fileDir.delete()
            }
            if (!fileDir.exists()) {
                fileDir.mkdir()
            }
            builder.setDiskCache(DiskLruCacheFactory(fileDir.absolutePath, diskSize.toLong()))
            LogFacade.d(logTag, "applyOptions :: Cache Dir = ${fileDir.absolutePath}")

        } catch (e: Exception) {
            // On any exception, setDiskCache is not reached, so the builder's disk cache is not
            // set here, while the memory cache and bitmap pool set above remain in effect.
            LogFacade.d(logTag, "applyOptions :: exp = ${e.message}")
            e.printStackTrace()
        }
    }
}
