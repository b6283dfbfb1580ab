package com.alrivio.feature.webview.local

import app.common2.AppState
import app.log2.Logger
import app.webview.WebViewLogHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.ZipInputStream

/**
 * Keeps the local H5 sub-package: the zip named by a [SyteTiaConfigBean] is downloaded and
 * unpacked under [cacheRoot], where WebViewCacheInterceptor serves page files from by their
 * URL path. One download runs at a time, off the main thread; a failed one leaves the previous
 * package in place.
 */
object SyteTiaSubpackageDownloader {
    private const val TAG = "SyteTiaDownloader"

    /** Logs of the local package code; checked before logging by its callers. */
    val logger: Logger? = WebViewLogHolder.logger

    private val running = AtomicBoolean(false)
    private val executor = Executors.newSingleThreadExecutor()
    private val client by lazy { OkHttpClient() }

    /** The folder the package is unpacked into (made when missing). */
    fun getCacheRoot(): File {
        val dir = File(AppState.context.filesDir, "syte_tia_cache")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    val cacheRoot: File
        @JvmName("cacheRootDir") get() = getCacheRoot()

    /**
     * Downloads and unpacks the package of [config] unless one is already being fetched. Without a
     * config (no package URL) there is nothing to fetch.
     */
    fun tryDownload(config: SyteTiaConfigBean? = null) {
        val url = config?.url
        if (url.isNullOrEmpty() || !(url.startsWith("http://") || url.startsWith("https://"))) {
            logger?.i(TAG, "tryDownload :: no package url, skip")
            return
        }
        if (!running.compareAndSet(false, true)) {
            logger?.i(TAG, "tryDownload :: already downloading")
            return
        }
        executor.execute {
            try {
                download(url)
            } catch (e: Throwable) {
                logger?.e(TAG, "tryDownload :: failed, url=$url, ${e.message}")
            } finally {
                running.set(false)
            }
        }
    }

    private fun download(url: String) {
        val root = getCacheRoot()
        val zip = File(root.parentFile, "syte_tia_package.zip")
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                throw IllegalStateException("http ${response.code()}")
            }
            body.byteStream().use { input -> FileOutputStream(zip).use { input.copyTo(it) } }
        }
        val staging = File(root.parentFile, "syte_tia_cache_new")
        staging.deleteRecursively()
        staging.mkdirs()
        unzip(zip, staging)
        zip.delete()
        root.deleteRecursively()
        if (!staging.renameTo(root)) {
            throw IllegalStateException("cannot move package into $root")
        }
        logger?.i(TAG, "download :: package ready in $root")
    }

    private fun unzip(zip: File, target: File) {
        val base = target.canonicalPath + File.separator
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                val out = File(target, entry.name)
                // Entries that would land outside the target folder are skipped.
                if (out.canonicalPath.startsWith(base)) {
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        FileOutputStream(out).use { input.copyTo(it) }
                    }
                }
                input.closeEntry()
                entry = input.nextEntry
            }
        }
    }
}
