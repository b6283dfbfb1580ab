/*
 * Runs as a Runnable on a pool thread, decodes the model through SvgaDecoder and hands the entity,
 * wrapped in a Resource, to onResourceDecoded, or any thrown error to onLoadFailed. cancel only
 * sets a volatile flag, which run checks before and after the decode.
 */
package com.opensource.svgaplayer.load.decode

import android.content.Context
import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.model.Model

/**
 * Decodes one model on a pool thread and reports the resource or the error to its callback.
 */
class DecodeJob internal constructor(
    private val context: Context,
    private val model: Model,
    private val decoder: SvgaDecoder,
    private val callback: DecodeCallback
) : Runnable {

    interface DecodeCallback {
        fun onResourceDecoded(resource: Resource)
        fun onLoadFailed(e: Throwable)
    }

    @Volatile
    private var isCancelled = false

    fun cancel() {
        isCancelled = true
    }

    override fun run() {
        if (isCancelled) return
        try {
            val entity = decoder.decode(context, model)
            // A decode that ends after cancel clears its entity, since no callback will take it.
            if (isCancelled) {
                entity.clear()
                return
            }
            callback.onResourceDecoded(Resource(entity))
        } catch (e: Throwable) {
            if (!isCancelled) callback.onLoadFailed(e)
        }
    }
}
