/*
 * Serves SVGA load requests keyed by model, width and height, checking three tiers in order:
 * active resources in use with a reference count, then the memory cache, then decode jobs already
 * running, and only on a miss in all three starting a new decode job on the thread pool. A
 * finished decode is activated and gets this engine as its resource listener. onResourceReleased
 * moves a resource from the active tier to the memory cache, and onResourceRemoved, the memory
 * cache's remove listener, returns its bitmaps to the pool and clears its data. Each job outcome
 * removes the key from jobs, and each load path reports a trace event.
 */
package com.opensource.svgaplayer.load

import android.content.Context

import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.cache.ActivityResources
import com.opensource.svgaplayer.cache.MemoryCache
import com.opensource.svgaplayer.cache.recycle.BitmapPool
import com.opensource.svgaplayer.cache.recycle.Resource
import com.opensource.svgaplayer.load.decode.DecodeJob
import com.opensource.svgaplayer.load.decode.SvgaDecoder
import com.opensource.svgaplayer.load.model.Model
import com.opensource.svgaplayer.load.request.ResourceCallback
import com.opensource.svgaplayer.trace.SvgaTraceService
import com.opensource.svgaplayer.utils.log.LogUtils

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SvgaEngine(
    val memoryCache: MemoryCache,
    val bitmapPool: BitmapPool,
    val threadPool: ThreadPoolExecutor
) : MemoryCache.ResourceRemoveListener, Resource.ResourceListener, EngineJob.EngineJobListener {

    private val TAG = SvgaEngine::class.java.simpleName

    /**
     * Resources currently handed out, checked first by load; a key sits here or in memoryCache,
     * since each move between them removes it from the other.
     */
    private val activityResources: ActivityResources = ActivityResources(this)

    // 缓存不是线程安全的
    private val jobs = LinkedHashMap<Key, EngineJob>()

    /**
     * Returns null when the resource was delivered synchronously from the active tier or memory
     * cache, and a LoadStatus when the caller must wait on a decode job and may cancel its
     * callback.
     */
    fun load(
        context: Context,
        model: Model, with: Int, height: Int,
        cb: ResourceCallback
    ): LoadStatus? {
        // 通过唯一id到资源，加载
        val engineKey = EngineKey(model, with, height)
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "load:: modelType=${model.javaClass.simpleName}, engineKey=$engineKey, context=${context.javaClass.simpleName}")
            LogUtils.info(TAG, "load:: activityResourcesSize=${activityResources}")
        }

        // 1、活动资源（正在播放的相同资源） -> 直接复用
        var resource = activityResources[engineKey]
        if (resource != null) {
            if(SVGAModule.config.debug) {
                LogUtils.info(TAG, "load:: 使用活跃缓存 $resource")
            }
            // The count is raised before the callback, so it includes this caller's use before the
            // resource is handed out.
            resource.acquire() // 引用计数加1
            cb.onResourceReady(resource)
            traceResource(model, engineKey, resource)
            return null
        }

        // 2、缓存资源（可直接复用） -> 从内存缓存中移除，加入活动资源中，供给外面使用
        resource = memoryCache.remove2(engineKey)
        if (resource != null) {
            LogUtils.info(TAG, "load:: 使用内存缓存")
            activityResources.activate(engineKey, resource)
            resource.acquire() // 引用计数加1
            resource.setResourceListener(engineKey, this)
            cb.onResourceReady(resource)
            traceMemory(model, engineKey, resource)
            return null
        }

        // 3、正在解码，一样的资源只解析一次
        var engineJob = jobs[engineKey]
        if (engineJob != null) {
            LogUtils.info(TAG, "load:: 正在加载，开启解码任务")
            // Duplicate requests join the running job instead of decoding the same key again.
            engineJob.addCallback(cb)
            return LoadStatus(engineJob, cb)
        }

        // 4、新建解码任务
        LogUtils.info(TAG, "load:: 新建解码任务")

        // 加入传递引擎：EngineJobListener
        engineJob = EngineJob(
            threadPool, engineKey,
            this
        )
        // The callback is registered before start, so a job that finishes quickly still reports to
        // it.
        cb.let { engineJob.addCallback(it) }
        val decodeJob = DecodeJob(context, model, SvgaDecoder(), engineJob)
        engineJob.start(decodeJob)
        // Later loads for this key find the job in step 3 until one of the three EngineJob
        // listener methods removes it.
        jobs[engineKey] = engineJob
        traceRequest(model, engineKey, resource)
        return LoadStatus(engineJob, cb)
    }

    private fun traceDecode(model: Model, engineKey: EngineKey, resource: Resource?) {
        SvgaTraceService.traceDecode(model.pageName ?: "", engineKey) {
            this.page = model.pageName
            this.svgaName = model.svgaName
            this.decodeSuccess = true
            this.error = ""
            // Falls back to 0 frames when the resource or its data is null.
            this.frames = resource?.data?.frames ?: 0
            this.playFrames = 0
        }
    }

    private fun traceDecodeError(model: Model?, engineKey: EngineKey, error: String?) {
        SvgaTraceService.traceDecodeError(model?.pageName ?: "", engineKey) {
            this.page = model?.pageName
            this.svgaName = model?.svgaName
            this.decodeSuccess = false
            this.error = error
            this.frames = 0
            this.playFrames = 0
        }
    }

    private fun traceMemory(model: Model, engineKey: EngineKey, resource: Resource?) {
        SvgaTraceService.traceMemory(model.pageName ?: "", engineKey) {
            this.page = model.pageName
            this.svgaName = model.svgaName
            this.decodeSuccess = true
            this.error = ""
            this.frames = resource?.data?.frames ?: 0
            this.playFrames = 0
        }
    }

    private fun traceRequest(model: Model, engineKey: EngineKey, resource: Resource?) {
        SvgaTraceService.traceRequest(model.pageName ?: "", engineKey) {
            this.page = model.pageName
            this.svgaName = model.svgaName
            this.decodeSuccess = false
            this.error = ""
            this.frames = resource?.data?.frames ?: 0
            this.playFrames = 0
        }
    }

    private fun traceResource(model: Model, engineKey: EngineKey, resource: Resource?) {
        SvgaTraceService.traceResource(model.pageName ?: "", engineKey) {
            this.page = model.pageName
            this.svgaName = model.svgaName
            this.decodeSuccess = true
            this.error = ""
            this.frames = resource?.data?.frames ?: 0
            this.playFrames = 0
        }
    }

    // 取消时从解码任务中移除该回调
    class LoadStatus(
        private var engineJob: EngineJob? = null,
        cb: ResourceCallback? = null
    ) {
        private var cb: ResourceCallback? = cb

        /**
         * Removes only this caller's callback from the job; what happens to the job itself is left
         * to EngineJob.
         */
        fun cancel() {
            if (cb != null && engineJob != null) {
                engineJob?.removeCallback(cb!!)
            }
        }
    }

    // 解码完成，加入到活动缓存
    override fun onEngineJobComplete(engineJob: EngineJob?, key: Key?, resource: Resource?) {
        // A null resource skips activation, but the job entry is still removed below.
        if(resource != null) {
            if(SVGAModule.config.debug) {
                LogUtils.info(TAG, "onEngineJobComplete:: 解码完成加入到活动缓存 key=${key}, resource=$resource")
            }
            if (key != null) {
                // 1、资源会监听到release动作，加入内存缓存
                resource.setResourceListener(key, this)
                // 2、加入活动缓存
                activityResources.activate(key, resource)
            }
            // Tracing needs an EngineKey with a model; other key types are activated but not
            // traced.
            val engineKey = key as? EngineKey
            if (engineKey != null) {
                val model = engineKey.model
                if (model != null) {
                    traceDecode(model, engineKey, resource)
                }
            }
        }
        // Removed after activation, so a following load for this key hits the active tier rather
        // than a finished job.
        jobs.remove(key)
    }

    // 解码失败，移除解码任务
    override fun onEngineJobFailer(engineJob: EngineJob?, key: Key?, error: Throwable?) {
        if(SVGAModule.config.debug) {
            LogUtils.error(TAG, "onEngineJobFailer:: 出错 key=${key}, error=${error?.message}")
        }
        val engineKey = key as? EngineKey
        if (engineKey != null) {
            traceDecodeError(engineKey.model, engineKey, error?.message)
        }
        jobs.remove(key)
    }

    // 取消解码，移除解码任务
    override fun onEngineJobCancelled(engineJob: EngineJob?, key: Key?) {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "onEngineJobCancelled:: 任务关闭 key=${key}")
        }
        jobs.remove(key)
    }

    override fun onResourceRemoved(resource: Resource?) {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "onResourceRemoved:: resource=$resource")
        }

        // 资源释放，图片回收
        val imageMap = resource?.data?.imageMap
        if (imageMap != null) {
            // Every bitmap is returned to bitmapPool for reuse; the image key is not needed for
            // that.
            for (entry in imageMap.entries) {
                val key = entry.key // 图片键
                val bitmap = entry.value // 图片
                bitmapPool.put(bitmap)
            }
        }

        // 清除图片
        resource?.data?.clear()
    }

    // 从活动缓存中移除，加入到内存缓存中
    override fun onResourceReleased(key: Key?, resource: Resource) {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "onResourceReleased::移除活动缓存加入到内存缓存 key=${key}")
        }
        if(key != null) {
            // Deactivated before the put, so the resource is never held by both tiers at once.
            activityResources.deactivate(key)
        }
        memoryCache.put(key, resource)
    }

    // 活动资源引用计数减1
    fun releaseResource(key: Key?) {
        if(SVGAModule.config.debug) {
            LogUtils.info(TAG, "releaseResource:: 引用计数-1 key=${key}")
        }
        if (key != null) {
            // Only active resources are released; a key that is not active leaves nothing to do.
            val resource: Resource? = activityResources[key]
            resource?.release()
            if(SVGAModule.config.debug) {
                LogUtils.info(TAG, "releaseResource:: $resource")
            }
        }
    }

    /**
     * Waits up to 5 seconds for queued decodes, then interrupts and waits 5 more; if the pool
     * still runs or the wait is interrupted, a RuntimeException is thrown and
     * activityResources.shutdown is not reached.
     */
    fun shutDown() {
        threadPool.shutdown()
        try {
            if (!threadPool.awaitTermination(5, TimeUnit.SECONDS)) {
                threadPool.shutdownNow()
                if (!threadPool.awaitTermination(5, TimeUnit.SECONDS)) {
                    throw RuntimeException("Failed to shutdown")
                }
            }
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
        activityResources.shutdown()
    }

}
