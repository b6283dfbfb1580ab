/*
 * Holds resources in an Android LruCache whose capacity is measured by getSize on each resource's
 * data. It notifies a registered listener when a resource leaves the cache, except when the
 * removal goes through remove2.
 */
package com.opensource.svgaplayer.cache

import android.util.LruCache
import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.Key
import com.opensource.svgaplayer.utils.log.LogUtils

class LruMemoryCache(maxSize: Int) : LruCache<Key, Resource>(maxSize), MemoryCache {

    private var listener: MemoryCache.ResourceRemoveListener? = null
    private var isRemoved = false
    private val TAG = LruMemoryCache::class.java.simpleName

    override fun clearMemory() {
        evictAll()
    }

    override fun trimMemory(level: Int) {
        when {
            // Levels of 40 or more empty the cache, and levels from 20 to 39 trim it to half of
            // maxSize. For example, level 30 with maxSize 100 keeps at most 50, and levels below
            // 20 change nothing.
            level >= 40 -> clearMemory()
            level >= 20 -> trimToSize(maxSize() / 2)
        }
    }

    override fun remove2(key: Key?): Resource? {
        // Suppress the removal callback while removing explicitly
        isRemoved = true
        val remove = remove(key)
        isRemoved = false
        return remove
    }

    override fun setResourceRemoveListener(listener: MemoryCache.ResourceRemoveListener?) {
        this.listener = listener
    }

    override fun entryRemoved(evicted: Boolean, key: Key?, oldValue: Resource?, newValue: Resource?) {
        // LruCache calls this for evictions, for replacements by put and for removals.
        if (oldValue != null && (evicted || newValue != null || !isRemoved)) {
            listener?.onResourceRemoved(oldValue)
        }
    }

    override fun sizeOf(key: Key?, value: Resource?): Int {
        var size = 0
        val data = value?.data
        // A null resource or null data counts as zero, so that entry never uses capacity.
        if (data != null) {
            size = getSize(data)
        }
        LogUtils.info(TAG, "sizeOf:: key= $key, size=$size")
        return size
    }
}
