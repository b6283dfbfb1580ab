/*
 * Turns each of the three model kinds into a byte array and passes it to SVGAVideoEntity.decode. A
 * URL download is turned from the downloader's callbacks into a blocking call by a one-count
 * latch, waiting at most 60 seconds.
 */
package com.opensource.svgaplayer.load.decode

import android.content.Context
import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.load.model.AssetModel
import com.opensource.svgaplayer.load.model.InputStreamModel
import com.opensource.svgaplayer.load.model.Model
import com.opensource.svgaplayer.load.model.UrlModel
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Reads the bytes a model names (an asset, a URL through the configured file downloader, or a
 * stream) and decodes them into an SVGAVideoEntity. Runs on a pool thread and blocks.
 */
internal class SvgaDecoder {

    @Throws(IOException::class)
    fun decode(context: Context, model: Model): SVGAVideoEntity {
        val bytes = when (model) {
            is AssetModel -> context.assets.open(model.assetName).use { it.readBytes() }
            is InputStreamModel -> try {
                model.inputStream.readBytes()
            } finally {
                // The stream is closed only when the model asks for it, even when reading fails;
                // otherwise the caller keeps it.
                if (model.closeInputStream) model.inputStream.close()
            }
            is UrlModel -> download(model)
        }
        return SVGAVideoEntity.decode(bytes)
    }

    private fun download(model: UrlModel): ByteArray {
        val latch = CountDownLatch(1)
        // result and error are written on the downloader's thread and read here only after await,
        // which makes the writes made before countDown visible.
        var result: ByteArray? = null
        var error: Exception? = null
        SVGAModule.config.fileDownloader.resume(model.url, { input: InputStream ->
            try {
                result = input.use { it.readBytes() }
            } catch (e: Exception) {
                error = e
            } finally {
                latch.countDown()
            }
        }, { e: Exception ->
            error = e
            latch.countDown()
        })
        if (!latch.await(DOWNLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)) throw IOException("download timed out: ${model.url}")
        error?.let { throw IOException("download failed: ${model.url}", it) }
        // Reached with neither set when the read in the success callback throws something other
        // than an Exception, since finally still counts the latch down.
        return result ?: throw IOException("download gave no data: ${model.url}")
    }

    private companion object {
        const val DOWNLOAD_TIMEOUT_SECONDS = 60L
    }
}
