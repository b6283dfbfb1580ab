/*
 * Each resume call queues one download on a shared cached thread pool, with one AtomicBoolean per
 * call shared by the task and the returned cancel function. The body is read fully into memory
 * before complete gets it as a ByteArrayInputStream.
 */
package com.opensource.svgaplayer.load.download

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads with HttpURLConnection on its own thread and hands the whole body to complete; the
 * returned function cancels, after which neither complete nor failure is called.
 */
class DefaultFileDownloader : IFileDownloader {

    override fun resume(url: URL, complete: (InputStream) -> Unit, failure: (Exception) -> Unit): () -> Unit {
        val cancelled = AtomicBoolean(false)
        executor.execute {
            try {
                val conn = url.openConnection() as HttpURLConnection
                conn.connectTimeout = 20_000
                conn.readTimeout = 20_000
                val bytes = try {
                    // Any status outside 2xx, for example 304 or 404, becomes an IOException and
                    // so reaches failure.
                    if (conn.responseCode !in 200..299) throw IOException("HTTP ${conn.responseCode} for $url")
                    conn.inputStream.use { it.readBytes() }
                } finally {
                    conn.disconnect()
                }
                // Cancelling doesn't stop the request; the flag is read only once the body is in
                // or the request has failed.
                if (!cancelled.get()) complete(ByteArrayInputStream(bytes))
            } catch (e: Exception) {
                if (!cancelled.get()) failure(e)
            }
        }
        return { cancelled.set(true) }
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
