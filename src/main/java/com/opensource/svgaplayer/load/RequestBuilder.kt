/*
 * Holds the model for one load. On request it wraps the model in a Request whose callback logs in
 * debug mode and forwards the status, error and resource to the caller. The built request is
 * handed to the RequestManager, which runs it through its tracker, so load must be called before
 * request.
 */
package com.opensource.svgaplayer.load

import android.content.Context
import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.model.Model
import com.opensource.svgaplayer.load.request.Request
import com.opensource.svgaplayer.utils.log.LogUtils

class RequestBuilder(
    private val context: Context,
    private val requestManager: RequestManager
) {
    private val TAG = RequestBuilder::class.java.simpleName
    private var model: Model? = null

    fun load(model: Model?): RequestBuilder {
        this.model = model
        return this
    }

    fun request(
        cb: (
            status: Request.Status,
            error: String?,
            resource: Resource?
        ) -> Unit
    ) {
        // With no model set, nothing is built and the callback never runs.
        model?.let { m ->
            val request = Request(
                context,
                m,
                object : Request.RequestCallback {
                    override fun onResult(
                        status: Request.Status,
                        error: String?,
                        resource: Resource?
                    ) {
                        if(SVGAModule.config.debug) {
                            LogUtils.info(TAG, "request=${this@RequestBuilder} status=$status")
                        }
                        cb.invoke(status, error, resource)
                    }
                }
            )
            requestManager.track(request)
        }
    }
}
