/*
 * Holds the process-wide engine, request-manager retriever and configuration in one singleton, and
 * passes memory-pressure callbacks on to background cache clearing. initialize must run first: it
 * applies the config, switches logging, builds the engine through SvgaBuilder, registers this
 * object for component callbacks and creates the retriever. Until then each with overload logs an
 * error and returns null. After that it hands the given host to the retriever. Memory callbacks
 * queue their work on the executor, so clearing runs off the calling thread.
 */
package com.opensource.svgaplayer

import android.app.Activity
import android.app.Fragment
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.opensource.svgaplayer.load.RequestManager
import com.opensource.svgaplayer.load.RequestManagerRetriever
import com.opensource.svgaplayer.load.SvgaBuilder
import com.opensource.svgaplayer.load.SvgaEngine
import com.opensource.svgaplayer.load.SvgaExecutor
import com.opensource.svgaplayer.load.download.DefaultFileDownloader
import com.opensource.svgaplayer.load.download.IFileDownloader
import com.opensource.svgaplayer.trace.DefaultTrace
import com.opensource.svgaplayer.trace.ISvgaTrace
import com.opensource.svgaplayer.utils.log.LogUtils
import com.opensource.svgaplayer.utils.log.SVGALogger
import java.util.concurrent.ThreadPoolExecutor

/**
 * @Describe     这个类的作用：svga引擎入口， 注册svga剪辑管理服务
 */
object SVGAModule : ComponentCallbacks2 {

    private val TAG: String = SVGAModule::class.java.simpleName

    /**
     * Null until initialize runs; the memory callbacks use safe calls, so before that they only
     * log.
     */
    internal var engine: SvgaEngine? = null

    // 后台线程池，用于内存清理等任务
    internal val executor: ThreadPoolExecutor = SvgaExecutor.newExecutor()

    private var requestManagerRetriever: RequestManagerRetriever? = null

    /**
     * Replaced as a whole when initialize gets a non-null Config; otherwise the default or an
     * earlier-mutated instance stays.
     */
    internal var config: Config = Config()

    /**
     * The lambda mutates the current config in place, and that same instance is then passed on, so
     * the assignment in the other overload stores the object already held.
     */
    fun initialize(context: Context, init: (Config) -> Unit) {
        LogUtils.info(TAG, "initialize:: ");
        init.invoke(config)

        initialize(context, config)
    }

    @JvmStatic
    fun initialize(context: Context, config: Config? = null) {
        LogUtils.info(TAG, "initialize:: ");
        // A null argument keeps the existing config, so a plain initialize(context) uses the
        // defaults.
        config?.run {
            this@SVGAModule.config = this
        }
        SVGALogger.setLogEnabled(this@SVGAModule.config.debug)
        engine = SvgaBuilder.createEngine(context)

        // This registration is what makes onLowMemory and onTrimMemory fire; every call to
        // initialize registers this object again.
        context.registerComponentCallbacks(this)
        requestManagerRetriever = RequestManagerRetriever(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }


    override fun onLowMemory() {
        LogUtils.info(TAG, "onLowMemory:: 低内存清理");
        // Both stores are cleared in one task, memory cache first, then bitmap pool.
        executor.execute {
            engine?.memoryCache?.clearMemory()
            engine?.bitmapPool?.clearMemory()
        }
    }

    override fun onTrimMemory(level: Int) {
        LogUtils.info(TAG, "onTrimMemory:: 低内存分级修剪");
        executor.execute {
            // The raw trim level goes unchanged to both stores, which decide how much to drop.
            engine?.memoryCache?.trimMemory(level)
            engine?.bitmapPool?.trimMemory(level)
        }
    }


    /**
     * The null check exists to log the missing initialize; the safe call below would also yield
     * null.
     */
    fun with(context: Context): RequestManager? {
        if (requestManagerRetriever == null) {
            LogUtils.error(TAG, "with:: SVGAModule 没有调用initialize 初始化");
            return null
        }
        return requestManagerRetriever?.get(context)
    }

    fun with(activity: Activity): RequestManager? {
        if (requestManagerRetriever == null) {
            LogUtils.error(TAG, "with:: SVGAModule 没有调用initialize 初始化");
            return null
        }
        return requestManagerRetriever?.get(activity)
    }

    fun with(activity: FragmentActivity): RequestManager? {
        if (requestManagerRetriever == null) {
            LogUtils.error(TAG, "with:: SVGAModule 没有调用initialize 初始化");
            return null
        }
        return requestManagerRetriever?.get(activity)
    }


    @RequiresApi
    fun with(view: View?): RequestManager? {
        if (requestManagerRetriever == null) {
            LogUtils.error(TAG, "with:: SVGAModule 没有调用initialize 初始化");
            return null
        }
        return requestManagerRetriever?.get(view)
    }

    @RequiresApi
    fun with(fragment: Fragment): RequestManager? {
        if (requestManagerRetriever == null) {
            LogUtils.error(TAG, "with:: SVGAModule 没有调用initialize 初始化");
            return null
        }
        return requestManagerRetriever?.get(fragment)
    }

    fun with(fragment: androidx.fragment.app.Fragment): RequestManager? {
        if (requestManagerRetriever == null) {
            LogUtils.error(TAG, "with:: SVGAModule 没有调用initialize 初始化");
            return null
        }
        return requestManagerRetriever?.get(fragment)
    }

    /**
     * Sizes are in bytes: 20 * 1024 * 1024 is 20 MiB for the memory cache and 50 * 1024 * 1024 is
     * 50 MiB for the bitmap pool. In this file only debug is read, by initialize.
     */
    data class Config(
            var isEnable: Boolean = true,
            var animalDebug: Boolean = false,
            var debug: Boolean = false,
            var fileDownloader: IFileDownloader = DefaultFileDownloader(),
            var isTrace: Boolean = false,
            var enableSound: Boolean = true,
            var trace: ISvgaTrace = DefaultTrace() ,
            // 20m
            var memorCacheSize: Int = 20 * 1024 * 1024,
// 内存仓库大小
            var bitmapPoolSize: Int = 50 * 1024 * 1024
    )


}
