/*
 * Ties requests to a lifecycle: the manager registers itself on creation, resumes tracked requests
 * on start, pauses them on stop, and on destroy unregisters and clears them. Models loaded through
 * it are stamped with the current page name, which is also passed to the trace service on start
 * and destroy.
 */
package com.opensource.svgaplayer.load

import android.content.Context
import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.load.model.Model
import com.opensource.svgaplayer.load.request.Request
import com.opensource.svgaplayer.manager.Lifecycle
import com.opensource.svgaplayer.manager.LifecycleListener
import com.opensource.svgaplayer.manager.RequestTrack
import com.opensource.svgaplayer.trace.SvgaTraceService
import com.opensource.svgaplayer.utils.log.LogUtils

class RequestManager(
    private val context: Context,
    private val lifecycle: Lifecycle
) : LifecycleListener {
    private val TAG = RequestManager::class.java.simpleName
    private val requestTrack = RequestTrack()
    var pageName: String? = null

    init {
        lifecycle.addListener(this)
        // pageName is still null here, since it can only be set after construction.
        LogUtils.info(TAG, "init:: pageName=$pageName")
    }

    fun load(model: Model): RequestBuilder {
        // Overwrites any page name on the model with this manager's, so pageName must be set
        // before loading.
        model.pageName = pageName
        return RequestBuilder(context, this).load(model)
    }

    override fun onDestroy() {
        LogUtils.info(TAG, "onDestroy:: ")
        lifecycle.removeListener(this)
        requestTrack.clearRequests()
        pageName?.let {
            SvgaTraceService.onDestroyUpdateData(it)
        }
    }

    override fun onStart() {
        LogUtils.info(TAG, "onStart:: ")
        resumeRequests();
        pageName?.let {
            SvgaTraceService.onStartUpdateData(it)
        }
    }

    override fun onStop() {
        LogUtils.info(TAG, "onStop:: ")
        pauseRequests()
    }

    @Synchronized
    fun pauseRequests() {
        requestTrack.pauseRequests()
    }

    @Synchronized
    fun resumeRequests() {
        requestTrack.resumeRequests()
    }

    fun track(request: Request?) {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "track:: request=$request")
        }
        request?.let {
            requestTrack.runRequest(it)
        }
    }

}
