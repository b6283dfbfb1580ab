/*
 * Defines a keyed resource cache that supports put, explicit removal, shrinking by level and full
 * clearing, with a listener that receives removed resources.
 */
package com.opensource.svgaplayer.cache

import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.Key

interface MemoryCache {

    interface ResourceRemoveListener {
        fun onResourceRemoved(resource: Resource?)
    }

    fun setResourceRemoveListener(listener: ResourceRemoveListener?)

    /**
     * 放入内存
     */
    fun put(key: Key?, resource: Resource?): Resource?

    /**
     * 移除内存
     */
    fun remove2(key: Key?): Resource?

    fun trimMemory(level: Int)
    fun clearMemory()
}
