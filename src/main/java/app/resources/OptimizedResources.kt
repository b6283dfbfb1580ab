/*
 * Wraps an existing Resources so that, on devices below the HIGH memory level, drawable lookups
 * return downsampled bitmaps from a size-bounded LRU cache. getDrawable goes through loadDrawable,
 * which checks the cache under a key of id plus memory level. On a miss it tries decodeDrawable,
 * which re-decodes the raw bitmap at a lower target density in RGB_565. If that gives nothing, it
 * loads the original drawable and shrinks it with DrawableScaler by getSampleRatio. A null from
 * loadDrawable makes getDrawable fall back to the wrapped Resources.
 */
package app.resources

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import app.log.MemLogger
import app.memory2.MemoryLevel
import app.memory2.MemoryMonitor

class OptimizedResources(
    private val originalResources: Resources,
    private val devicePerformanceDetector: MemoryMonitor
) : Resources(originalResources.getAssets(), originalResources.getDisplayMetrics(), originalResources.getConfiguration()) {
    /**
     * 清理缓存、释放内存
     */
    fun clearCache() {
        this.lazyCache.evictAll()
    }

    /**
     * Built on first access, so the memory level is read once; later level changes alter the cache
     * key but not the cache's capacity.
     */
    private val lazyCache: LruCache<String, Drawable> by lazy { createLruCache() }

    fun getCache(): LruCache<String, Drawable> {
        return this.lazyCache
    }

    fun createLruCache(): LruCache<String, Drawable> {
        // Heap limit in KB, the unit sizeOf reports: with a 256 MB heap this is 262144 KB, giving
        // 16384 KB at LOW, 21845 at the three middle levels and 32768 at HIGH.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize: Int

        when (devicePerformanceDetector.getMemoryLevel()) {
            MemoryLevel.LOW -> cacheSize = maxMemory / 16
            MemoryLevel.MEDIUM_LOW, MemoryLevel.MEDIUM, MemoryLevel.MEDIUM_HIGH -> cacheSize = maxMemory / 12
            MemoryLevel.HIGH -> cacheSize = maxMemory / 8
        }

        return DrawableCache(cacheSize)
    }

    /**
     * 按KB计算大小的Drawable缓存
     */
    class DrawableCache(maxSize: Int) : LruCache<String, Drawable>(maxSize) {
        /**
         * Sizes are in KB to match the capacity: a 100x100 RGB_565 bitmap is 20000 bytes, counted
         * as 19, and a null bitmap counts as 1.
         */
        override fun sizeOf(key: String, drawable: Drawable): Int {
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                return if (bitmap != null) bitmap.byteCount / 1024 else 1
            } else {
                // Other drawables are estimated at 4 bytes per intrinsic pixel; anything under
                // 1024 bytes counts as 0 and takes no capacity.
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                val estimatedSize: Int = width * height * 4
                return estimatedSize / 1024
            }
        }
    }

    /**
     * 创建属性处理器
     */
    fun createAttributeHandler(): ViewResourceSampler {
        return ViewResourceSampler(this)
    }

    /**
     * 按drawable资源生成缩放后的drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadDrawable(resId: Int, theme: Theme?): Drawable? {
        // Returning null sends getDrawable to the wrapped Resources, so HIGH devices get
        // unmodified drawables and nothing is cached.
        if (devicePerformanceDetector.getMemoryLevel() == MemoryLevel.HIGH) {
            logSample("高性能设备不需要优化", resId)
            // 高性能设备不执行缩放
            return null
        }

        // Including the level keeps entries decoded under one level from being served after the
        // level changes.
        val key = resId.toString() + "_" + devicePerformanceDetector.getMemoryLevel()

        // 首先检查缓存
        var cacheDrawable: Drawable? = getCache().get(key)

        if (cacheDrawable != null) {
            logSample("命中缓存", resId)
            return cacheDrawable
        }

        // 尝试从资源直接加载并优化
        // 首先尝试快速加载优化后的版本
        cacheDrawable = decodeDrawable(resId)

        if (cacheDrawable != null) {
            getCache().put(key, cacheDrawable)
            logSample("直接从硬盘采样加载Drawable-RGB_565", resId)
            return cacheDrawable
        }

        try {
            // 如果快速加载失败，使用原始加载然后手动优化
            val originalDrawable = originalResources.getDrawable(resId, theme)
            if (originalDrawable != null) {
                // Reached only when decodeDrawable returned null, for example for non-drawable
                // types or content BitmapFactory cannot decode; non-bitmap results are cached
                // unscaled.
                val sampleRatio = getSampleRatio()
                cacheDrawable = drawableScaler.scaleDrawable(originalDrawable, sampleRatio)

                getCache().put(key, cacheDrawable)
                logSample("回退到二次采样方案", resId, sampleRatio)
                return cacheDrawable
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logSample("发生异常，没有解析出drawable，e=${e.message}",resId)
        }

        return null
    }

    /**
     * 按目标密度解码drawable
     */
    @SuppressLint("ResourceType")
    fun decodeDrawable(drawableResId: Int): Drawable? {
        try {
            // Ids of other types, such as mipmap, are left to the fallback path; an unknown id
            // throws and is caught below, which also gives null.
            val resourceType = getResourceTypeName(drawableResId)
            if ("drawable" != resourceType) {
                return null
            }

            val options = BitmapFactory.Options()

            // 按设备性能对应的目标密度缩放
            // 0 lets decodeResource take the density of the folder the bitmap is stored in.
            options.inDensity = 0
            options.inTargetDensity = getTargetDensity()
            // inScaled must be true for the density ratio to resize the bitmap during decode: a
            // 300x300 image in a 480 dpi folder decodes to 100x100 at LOW (160) and 150x150 at the
            // middle levels (240).
            options.inScaled = true
            // 使用RGB_565格式以节省内存
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            options.inPremultiplied = true

            val bitmap = BitmapFactory.decodeResource(this, drawableResId, options)

            if (bitmap != null) {
                // 创建优化的BitmapDrawable
                val bitmapDrawable = BitmapDrawable(
                    this,
                    bitmap
                )
                // 设置基本属性
                bitmapDrawable.setFilterBitmap(true)
                bitmapDrawable.setAntiAlias(true)

                return bitmapDrawable
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 尝试加载资源时进行优化
     */
    @SuppressLint("ResourceType")
    override fun getDrawable(id: Int): Drawable? {
        val optimizedDrawable = loadDrawable(id, null)
        return optimizedDrawable ?: originalResources.getDrawable(id)
    }

    @SuppressLint("ResourceType")
    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        // Themed and unthemed lookups share one cache entry, since the key ignores the theme.
        val optimizedDrawable = loadDrawable(id, theme)
        return optimizedDrawable ?: originalResources.getDrawable(id, theme)
    }

    @SuppressLint("ResourceType")
    override fun getDrawableForDensity(id: Int, density: Int): Drawable? {
        // Density-specific lookups bypass the optimization: they are only logged as warnings and
        // delegated to the base Resources.
        MemLogger.warn(
            "OptimizedResources",
            "getDrawableForDensity2-id=$id,density=$density"
        )
        return super.getDrawableForDensity(id, density)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Nullable
    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        MemLogger.warn(
            "OptimizedResources",
            "getDrawableForDensity1-id=$id,density=$density"
        )
        return super.getDrawableForDensity(id, density, theme)
    }

    val drawableScaler: DrawableScaler = DrawableScaler(this)

    /**
     * 获取采样比例：加载图像的时候根据采样比例保留像素信息
     */
    fun getSampleRatio(): Float {
        // On a density 3.0 screen the ratio is 1/3 at LOW and 0.5 at MEDIUM_LOW or MEDIUM; at
        // density 1.0 both cap at 1.0, which DrawableScaler treats as no scaling.
        val density = displayMetrics.density
        var sampleRatio = 1f

        when (devicePerformanceDetector.getMemoryLevel()) {
            MemoryLevel.LOW -> {
                // 低端设备更保守的采样策略
                sampleRatio = (1.0f / density).coerceAtMost(1.0f)
            }

            MemoryLevel.MEDIUM_LOW, MemoryLevel.MEDIUM -> {
                // 中等设备中等采样
                sampleRatio = (1.5f / density).coerceAtMost(1.0f)
            }

            MemoryLevel.MEDIUM_HIGH, MemoryLevel.HIGH -> sampleRatio = 1f
        }
        return sampleRatio
    }

    fun getTargetDensity(): Int {
        return when (devicePerformanceDetector.getMemoryLevel()) {
            MemoryLevel.LOW -> 160
            MemoryLevel.MEDIUM_LOW, MemoryLevel.MEDIUM, MemoryLevel.MEDIUM_HIGH -> 240
            MemoryLevel.HIGH -> displayMetrics.densityDpi
        }
    }

    /**
     * 图片采样信息日志（空实现）
     *
     * @param desc        描述信息
     * @param resId       图片ID
     * @param sampleRatio 采样比例
     */
    fun logSample(desc: String?, @DrawableRes resId: Int, sampleRatio: Float = -1f) {
    }

    /**
     * 对已有的Drawable进行缩放
     */
    fun sampleDrawable(drawable: Drawable, @DrawableRes resId: Int): Drawable? {
        // 对已有的Drawable进行缩放
        val sampleRatio: Float = getSampleRatio()
        logSample("已存在Drawable，直接采样", resId, sampleRatio)
        // Uses the same ratio as loadDrawable's fallback, and resId only feeds the log call, so a
        // 0 id from an unmatched attribute still scales.
        return drawableScaler.scaleDrawable(drawable, sampleRatio)
    }

    companion object
}
