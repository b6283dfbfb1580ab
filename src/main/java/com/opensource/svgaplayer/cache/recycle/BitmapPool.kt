/*
 * Declares a pool for reusing bitmaps by width, height and config, with calls to trim or clear
 * memory.
 */
package com.opensource.svgaplayer.cache.recycle

import android.graphics.Bitmap

interface BitmapPool {
    fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap?

    fun put(bitmap: Bitmap?)

    fun trimMemory(level: Int)

    fun clearMemory()
}
