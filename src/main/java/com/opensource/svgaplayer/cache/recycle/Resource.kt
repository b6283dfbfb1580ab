/*
 * Wraps a decoded SVGA entity in a reference count. Holders call acquire before use and release
 * after; when the count returns to zero the registered listener is told, and recycle clears the
 * entity's data only while no holder remains.
 */
package com.opensource.svgaplayer.cache.recycle

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.load.Key
import com.opensource.svgaplayer.utils.log.LogUtils

class Resource(val data: SVGAVideoEntity?) {

    private val TAG = Resource::class.java.simpleName
    private var acquired = 0
    var key: Key? = null
        private set
    private var listener: ResourceListener? = null

    fun acquire() {
        // A cleared entity cannot be acquired again; this throws rather than raising the count.
        if (data != null && data.isClear()) {
            throw IllegalStateException("Acquire a recycled resource")
        }
        acquired++
    }

    fun recycle() {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "recycle:: key=$key")
        }
        // The resource is still held, so its data is left intact.
        if (acquired > 0) {
            return
        }
        if (data != null && !data.isClear()) {
            data.clear()
        }
    }

    fun release() {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "acquire:: key=$key")
        }
        // Runs the listener only on the step down to zero, e.g. two acquires need two releases
        // before it runs.
        if (--acquired == 0) {
            this.listener?.onResourceReleased(key, this)
        }
    }

    fun setResourceListener(key: Key, listener: ResourceListener) {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "setResourceListener:: key=$key")
        }
        this.key = key
        this.data?.key = key
        this.listener = listener
    }

    override fun toString(): String {
        return "Resource{" +
                "key=" + key +
                ", acquired=" + acquired +
                ", frames=" + data?.frames +
                '}'
    }

    interface ResourceListener {
        fun onResourceReleased(key: Key?, resource: Resource)
    }
}
