package com.opensource.svgaplayer.load.request

import com.opensource.svgaplayer.cache.recycle.Resource

/**
 * Request treats a null resource passed to onResourceReady as a failure.
 */
interface ResourceCallback {
    /**
     * @param reference May be null when loading produced no resource
     */
    fun onResourceReady(reference: Resource?)

    fun onResourceFailure(e: Throwable?)
}
