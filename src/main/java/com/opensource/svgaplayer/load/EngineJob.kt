package com.opensource.svgaplayer.load

import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.decode.DecodeJob
import com.opensource.svgaplayer.load.request.ResourceCallback
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

/**
 * One decode of one key: runs the DecodeJob on the engine's pool and hands the result, on the main
 * thread, to every callback that joined while it ran. The engine hears of the end through
 * EngineJobListener.
 */
class EngineJob(
    private val threadPool: ThreadPoolExecutor,
    private val key: Key,
    private val listener: EngineJobListener
) : DecodeJob.DecodeCallback {

    interface EngineJobListener {
        fun onEngineJobComplete(engineJob: EngineJob?, key: Key?, resource: Resource?)
        fun onEngineJobFailer(engineJob: EngineJob?, key: Key?, error: Throwable?)
        fun onEngineJobCancelled(engineJob: EngineJob?, key: Key?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<ResourceCallback>()
    private var decodeJob: DecodeJob? = null
    private var future: Future<*>? = null
    @Volatile
    private var isCancelled = false

    fun addCallback(cb: ResourceCallback) {
        synchronized(callbacks) { callbacks.add(cb) }
    }

    /** Cancels the decode once the last callback has left. */
    fun removeCallback(cb: ResourceCallback) {
        val empty = synchronized(callbacks) {
            callbacks.remove(cb)
            callbacks.isEmpty()
        }
        if (empty) cancel()
    }

    fun start(job: DecodeJob) {
        decodeJob = job
        future = threadPool.submit(job)
    }

    fun cancel() {
        if (isCancelled) return
        isCancelled = true
        decodeJob?.cancel()
        future?.cancel(false)
        mainHandler.post { listener.onEngineJobCancelled(this, key) }
    }

    override fun onResourceDecoded(resource: Resource) {
        mainHandler.post {
            if (isCancelled) {
                resource.recycle()
                return@post
            }
            val targets = synchronized(callbacks) { ArrayList(callbacks).also { callbacks.clear() } }
            listener.onEngineJobComplete(this, key, resource)
            for (cb in targets) {
                // Each holder takes one reference, released again through the engine.
                resource.acquire()
                cb.onResourceReady(resource)
            }
        }
    }

    override fun onLoadFailed(e: Throwable) {
        mainHandler.post {
            if (isCancelled) return@post
            val targets = synchronized(callbacks) { ArrayList(callbacks).also { callbacks.clear() } }
            listener.onEngineJobFailer(this, key, e)
            for (cb in targets) cb.onResourceFailure(e)
        }
    }
}
