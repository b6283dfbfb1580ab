/*
 * Lazily builds one shared SvgaEngine from an LRU memory cache, an LRU bitmap pool and an
 * executor. Later calls return the same engine. Sizes come from SVGAModule.config when positive;
 * otherwise they come from the app's memory class.
 */
package com.opensource.svgaplayer.load

import android.app.ActivityManager
import android.content.Context
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.cache.LruMemoryCache
import com.opensource.svgaplayer.cache.MemoryCache
import com.opensource.svgaplayer.cache.recycle.BitmapPool
import com.opensource.svgaplayer.cache.recycle.LruBitmapPool
import java.util.concurrent.ThreadPoolExecutor

object SvgaBuilder {

    private var engine: SvgaEngine? = null
    private var memoryCache: MemoryCache? = null
    private var bitmapPool: BitmapPool? = null
    private var executor: ThreadPoolExecutor? = null

    private fun getMaxSize(activityManager: ActivityManager): Int {
        // Half the memory class in bytes. For example, a memory class of 256 gives 268435456
        // bytes, which becomes 134217728.
        val memoryClassBytes = activityManager.memoryClass * 1024 * 1024
        return Math.round(memoryClassBytes * 0.5f)
    }

    public fun createEngine(context: Context): SvgaEngine {
        if (engine == null) {
            SVGACache.onCreate(context)
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val maxSize = getMaxSize(activityManager)
            val config = SVGAModule.config
            if (memoryCache == null) memoryCache = LruMemoryCache(if (config.memorCacheSize > 0) config.memorCacheSize else maxSize)
            // By default the pool gets a third of maxSize, for example 134217728 / 3 = 44739242
            // bytes.
            if (bitmapPool == null) bitmapPool = LruBitmapPool(if (config.bitmapPoolSize > 0) config.bitmapPoolSize else (maxSize / 3))
            if (executor == null) executor = SvgaExecutor.newExecutor()

            // The engine is registered to hear when the memory cache removes a resource.
            engine = SvgaEngine(memoryCache!!, bitmapPool!!, executor!!).also {
                memoryCache?.setResourceRemoveListener(it)
            }
        }
        return engine!!
    }
}
