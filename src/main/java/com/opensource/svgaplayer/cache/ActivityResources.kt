package com.opensource.svgaplayer.cache

import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.Key

/**
 * Resources in use (acquired and not yet released), by key. The listener is given to each resource
 * that comes in, so its last release moves it on to the memory cache.
 */
class ActivityResources(private val listener: Resource.ResourceListener) {

    private val active = HashMap<Key, Resource>()

    @Synchronized
    fun activate(key: Key, resource: Resource) {
        resource.setResourceListener(key, listener)
        active[key] = resource
    }

    @Synchronized
    fun deactivate(key: Key): Resource? = active.remove(key)

    @Synchronized
    operator fun get(key: Key): Resource? = active[key]

    @Synchronized
    fun shutdown() {
        for (resource in active.values) resource.recycle()
        active.clear()
    }

    @Synchronized
    override fun toString(): String = "ActivityResources{size=${active.size}}"
}
