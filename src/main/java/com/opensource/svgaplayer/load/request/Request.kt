/*
 * Tracks one load of a model through a status machine and reports every status change to a
 * RequestCallback. begin() asks SVGAModule.engine to load the model at its own width and height,
 * passing this object as the ResourceCallback. It keeps the returned LoadStatus so cancel() can
 * stop the load. The engine's onResourceReady or onResourceFailure then sets the status to
 * COMPLETE or FAILED. The nested calls (clear calls cancel, pause calls isRunning and clear) work
 * because the Java monitor on lock is reentrant.
 */
package com.opensource.svgaplayer.load.request

import android.content.Context

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.SvgaEngine
import com.opensource.svgaplayer.load.model.Model
import com.opensource.svgaplayer.utils.log.LogUtils

class Request(context: Context, model: Model, private val cb: RequestCallback) : ResourceCallback {
    enum class Status {
        PENDING, RUNNING, COMPLETE, FAILED, CANCELLED, CLEARED, PAUSED
    }

    private var context: Context? = context
    private val TAG = Request::class.java.simpleName

    private var status = Status.PENDING

    @Volatile
    private var resource: Resource? = null
    /**
     * Guards status, resource and loadStatus in every method except recycle().
     */
    private var lock = java.lang.Object()
    private var model: Model? = model
    private var loadStatus: SvgaEngine.LoadStatus? = null

    private fun releaseResource(resource: Resource) {
        synchronized(lock) {
            resource.release()
            this.resource = null
        }
    }

    fun begin() {
        synchronized(lock) {
            if (SVGAModule.config.debug) {
                LogUtils.info(TAG, "begin:: model =$model")
            }
            // A request that already holds a resource is left as is, so calling begin() again
            // after COMPLETE starts no second load and keeps its status.
            if (resource != null) {
                return
            }
            status = Status.RUNNING
            // After recycle() has cleared context and model, begin() still marks the request
            // RUNNING but starts no load.
            if (null == context || null == model) {
                return
            }
            loadStatus = SVGAModule.engine?.load(context!!, model!!, model!!.width, model!!.height, this)
        }
    }

    fun cancel() {
        synchronized(lock) {
            if (SVGAModule.config.debug) {
                LogUtils.info(TAG, "cancel:: model=$model")
            }
            if (status == Status.CANCELLED) return
            status = Status.CANCELLED
            loadStatus?.cancel()
            loadStatus = null
            cb.onResult(status, "", resource)
        }
    }

    fun clear() {
        synchronized(lock) {
            if (status == Status.CLEARED) return
            // Cancelling first reports CANCELLED; then the resource is released and CLEARED is
            // reported with a null resource.
            cancel()
            resource?.let {
                releaseResource(it)
            }
            status = Status.CLEARED
            cb.onResult(status, "", resource)
        }
    }

    fun isCancelled(): Boolean {
        synchronized(lock) {
            return status == Status.CANCELLED || status == Status.CLEARED
        }
    }

    fun isComplete(): Boolean {
        synchronized(lock) {
            return status == Status.COMPLETE
        }
    }

    fun isRunning(): Boolean {
        synchronized(lock) {
            return status == Status.RUNNING
        }
    }

    override fun onResourceFailure(e: Throwable?) {
        synchronized(lock) {
            loadStatus = null
            status = Status.FAILED
            if (SVGAModule.config.debug) {
                LogUtils.info(TAG, "onResourceFailure:: status=$status, model=$model, error=${e?.message}")
            }
            cb.onResult(status, e?.message, null)
        }
    }

    override fun onResourceReady(resource: Resource?) {
        synchronized(lock) {
            loadStatus = null
            this.resource = resource
            // A null resource counts as a failure but is reported with an empty error string,
            // unlike onResourceFailure, which passes the exception message.
            this.status = if (null == resource) Status.FAILED else Status.COMPLETE
            if (SVGAModule.config.debug) {
                LogUtils.info(TAG, "onResourceReady:: status=$status, model=$model, resource=$resource")
            }
            cb.onResult(status, "", resource)
        }
    }

    fun pause() {
        synchronized(lock) {
            // Only a RUNNING request is paused; a COMPLETE one, for example, keeps its status and
            // resource. A running request produces three callbacks in order: CANCELLED, CLEARED,
            // PAUSED.
            if (!isRunning()) return
            clear()
            this.status = Status.PAUSED
            cb.onResult(status, "", resource)
        }
    }

    /**
     * Drops context and model without taking the lock, so any later begin() cannot load again.
     */
    fun recycle() {
        LogUtils.info(TAG, "recycle:: ")
        context = null
        model = null
        loadStatus = null
    }

    override fun toString(): String {
        return "Request{model=$model, status=$status}"
    }

    interface RequestCallback {
        fun onResult(status: Request.Status, error: String?, resource: Resource?)
    }
}
