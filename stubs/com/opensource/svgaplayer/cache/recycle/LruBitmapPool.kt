// Stand-in for the SVGA loader's bitmap pool (com.opensource.svgaplayer.cache.recycle.LruBitmapPool):
// keeps mutable bitmaps that were given back, up to maxSize bytes, and hands out one of the asked
// size and config; the least recently returned are dropped first.
package com.opensource.svgaplayer.cache.recycle

import android.graphics.Bitmap
import android.content.ComponentCallbacks2

class LruBitmapPool(private val maxSize: Int) : BitmapPool {
    private val bitmaps = LinkedHashMap<Bitmap, Int>(16, 0.75f, true)
    private var currentSize = 0

    @Synchronized
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val wanted = config ?: Bitmap.Config.ARGB_8888
        val found = bitmaps.keys.firstOrNull { it.width == width && it.height == height && it.config == wanted } ?: return null
        currentSize -= bitmaps.remove(found) ?: 0
        found.eraseColor(0)
        return found
    }

    @Synchronized
    override fun put(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled || !bitmap.isMutable) return
        val size = bitmap.allocationByteCount
        if (size > maxSize || bitmaps.containsKey(bitmap)) return
        bitmaps[bitmap] = size
        currentSize += size
        trimToSize(maxSize)
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        when {
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> clearMemory()
            level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> trimToSize(maxSize / 2)
        }
    }

    @Synchronized
    override fun clearMemory() {
        trimToSize(0)
    }

    private fun trimToSize(size: Int) {
        val it = bitmaps.entries.iterator()
        while (currentSize > size && it.hasNext()) {
            val e = it.next()
            currentSize -= e.value
            it.remove()
            e.key.recycle()
        }
    }
}
