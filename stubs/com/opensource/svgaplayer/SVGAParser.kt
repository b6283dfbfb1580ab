// Stand-in for SVGAPlayer's loader (com.opensource.svgaplayer.SVGAParser): reads a .svga file from
// the assets, a URL (downloaded with HttpURLConnection and kept in SVGACache) or a stream, decodes
// it on a background thread with SVGAVideoEntity.decode and answers on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

open class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback {
        fun onPlay(file: List<File>)
    }

    /** Loads for a view: the view's context is used. */
    constructor(view: View) : this(view.context)

    private val context: Context? = context?.applicationContext ?: context
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        SVGACache.onCreate(this.context)
    }

    @JvmOverloads
    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val ctx = context
        if (ctx == null) {
            post { callback?.onError() }
            return
        }
        executor.execute {
            val entity = try {
                ctx.assets.open(name).use { SVGAVideoEntity.decode(it.readBytes()) }
            } catch (e: Exception) {
                null
            }
            deliver(entity, callback, playCallback)
        }
    }

    /** Returns a function that cancels the download; a cancelled load calls back nothing. */
    @JvmOverloads
    fun decodeFromURL(url: URL, callback: ParseCompletion?, playCallback: PlayCallback? = null): (() -> Unit)? {
        val cancelled = AtomicBoolean(false)
        executor.execute {
            val entity = try {
                SVGAVideoEntity.decode(download(url, cancelled))
            } catch (e: Exception) {
                null
            }
            if (!cancelled.get()) deliver(entity, callback, playCallback)
        }
        return { cancelled.set(true) }
    }

    @JvmOverloads
    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
        alias: String? = null
    ) {
        // cacheKey and alias are ignored, so nothing is written to SVGACache. SVGAPlayer keeps the
        // decoded file in its cache under cacheKey.
        executor.execute {
            val entity = try {
                SVGAVideoEntity.decode(inputStream.readBytes())
            } catch (e: Exception) {
                null
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
            deliver(entity, callback, playCallback)
        }
    }

    fun parse(assetsName: String, callback: ParseCompletion?) {
        decodeFromAssets(assetsName, callback, null)
    }

    fun parse(url: URL, callback: ParseCompletion?) {
        decodeFromURL(url, callback, null)
    }

    @JvmOverloads
    fun parse(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) {
        decodeFromInputStream(inputStream, cacheKey, callback, closeInputStream, null, null)
    }

    private fun download(url: URL, cancelled: AtomicBoolean): ByteArray {
        val key = SVGACache.cacheKey(url.toString())
        val cached = SVGACache.buildCacheFile(key)
        if (cached != null && cached.exists() && cached.length() > 0) return cached.readBytes()
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 20_000
        conn.readTimeout = 20_000
        try {
            if (conn.responseCode !in 200..299) throw IOException("HTTP ${conn.responseCode} for $url")
            val bytes = conn.inputStream.use { it.readBytes() }
            if (cancelled.get()) throw IOException("cancelled")
            if (cached != null) {
                val tmp = File(cached.path + ".tmp")
                tmp.writeBytes(bytes)
                tmp.renameTo(cached)
            }
            return bytes
        } finally {
            conn.disconnect()
        }
    }

    private fun deliver(entity: SVGAVideoEntity?, callback: ParseCompletion?, playCallback: PlayCallback?) {
        post {
            if (entity == null) {
                callback?.onError()
            } else {
                playCallback?.onPlay(emptyList())
                callback?.onComplete(entity)
            }
        }
    }

    private fun post(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        private val executor = Executors.newCachedThreadPool { r -> Thread(r, "svga-parser").apply { isDaemon = true } }
        private var shared: SVGAParser? = null

        @JvmStatic
        fun shareParser(): SVGAParser = shared ?: SVGAParser(null as Context?).also { shared = it }
    }
}
