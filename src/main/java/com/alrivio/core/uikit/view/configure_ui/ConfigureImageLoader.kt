/*
 * Loads configured images from a memory cache, then from a disk cache under the app's files
 * directory, and otherwise queues a background download that writes the cache file for a later
 * call to find. loadImage and loadSvga return null on a miss, so callers must ask again once the
 * download has finished. LoaderTask runs on the thread pool, fetches the URL, passes the body to
 * writeStreamToFile and then drops its entry from pendingTasks, the shared map that stops
 * loadImage from queuing one URL twice. getCacheFile gives each URL one file name, which ties the
 * writer and the readers together.
 */
package com.alrivio.core.uikit.view.configure_ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import app.client.NetworkManager
import app.log2.LogFacade
import app.util5.Md5Utils
import api.ImageDownloadService
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.ResponseBody
import text.StringUtils2 as StringUtils

class ConfigureImageLoader(context: Context) {

    private val tag: String = ConfigureImageLoader::class.java.simpleName


    // 正在处理的图片任务
    private var pendingTasks = java.util.Collections.synchronizedMap(mutableMapOf<String, LoaderTask>())

    // 图片缓存区域
    private var cacheDir: File? = null

    // 下载图片的线程
    private var executor: Executor? = null
    private val threadFactory: ThreadFactory = object : ThreadFactory {
        private val threadCounter: AtomicInteger = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "sampleapp-ConfigureImageLoader " + '#'.toString() + threadCounter.getAndIncrement())
        }
    }

    // 该缓存用于单独存储图片时使用（Svga文件缓存则在使用时下载）
    private var memoryCache: LruCache<String, Bitmap>? = null

    init {
        // Only filesDir is read from the context; the directory itself is created lazily by
        // writeStreamToFile.
        cacheDir = File(context.filesDir, "configure_ui")
        // A cached pool starts a new thread for each concurrent download with no upper bound and
        // reuses idle ones.
        executor = Executors.newCachedThreadPool(threadFactory)
        memoryCache = BitmapLruCache()
    }


    companion object {
        private var instance: ConfigureImageLoader? = null
        /**
         * Creation happens under the class lock after a second null check, so only one loader is
         * built; the first caller's context fixes cacheDir and later contexts are ignored.
         */
        fun getInstance(context: Context): ConfigureImageLoader? {

            if (instance == null) {
                synchronized(ConfigureImageLoader::class.java) {
                    if (instance == null) instance = ConfigureImageLoader(context)
                }
            }
            return instance
        }
    }

    fun getCacheFile(imageURL: String): File? {
        // A null hash means no cache file, which also stops writeStreamToFile from writing
        // anything.
        val md5: String = Md5Utils.stringMd5(imageURL) ?: return null
        val type = ImageTypeResolver.getImageType(imageURL)

        // The extension follows the detected type, e.g. a URL ending in ".jpeg" resolves to JPG
        // and is stored as <hash>.jpg; a URL with no recognised ending gets null.
        return when (type) {
            ImageTypeResolver.ImageType.SVGA -> File(cacheDir, "$md5.svga")
            ImageTypeResolver.ImageType.PNG -> File(cacheDir, "$md5.png")
            ImageTypeResolver.ImageType.JPG -> File(cacheDir, "$md5.jpg")
            ImageTypeResolver.ImageType.WEBP -> File(cacheDir, "$md5.webp")
            else -> null
        }
    }


    class BitmapLruCache() : LruCache<String, Bitmap>(1000) {
        /**
         * Charges each bitmap its byte footprint, so the 1000 limit in the constructor counts
         * bytes: a bitmap with 40 row bytes and height 10 costs 400.
         */
        override fun sizeOf(key: String, bitmap: Bitmap): Int {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    inner class LoaderTask(imageURL: String) : Runnable {

        private var url: String? = imageURL

        /**
         * Runs on an executor thread and blocks on the request; any exception, including a rethrow
         * from writeStreamToFile, is only logged, and a non-success response writes nothing.
         */
        override fun run() {
            var inputStream: InputStream? = null
            try {
                val response = NetworkManager.createDefaultService(
                    NetworkManager.ClientType.BASIC,
                    ImageDownloadService::class.java

                ).download(url).execute()
                LogFacade.info(tag, "[LoaderTask $url] code = ${response.code()}")
                if (response.isSuccessful) {
                    inputStream = (response.body() as ResponseBody?)?.byteStream()
                    url?.let { inputStream?.let { it1 -> writeStreamToFile(it, it1) } }
                    LogFacade.info(tag, "[LoaderTask $url] download success!")
                }

            } catch (e: java.lang.Exception) {
                LogFacade.info(tag, "[LoaderTask $url] download failed! 错误信息:${e.message}")
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                }
                // Freeing the pendingTasks slot on success and on failure lets the next loadImage
                // for this URL queue a new attempt.
                pendingTasks?.remove(url)
            }
        }
    }

    fun loadImage(imageURL: String): Bitmap? {
        if (StringUtils.isBlank(imageURL)) return null
        val md5: String = Md5Utils.stringMd5(imageURL) ?: return null
        // The memory cache is keyed by the hash, while pendingTasks uses the URL.
        var bitmap = memoryCache?.get(md5)
        if (bitmap != null) {
            LogFacade.info(tag, "[ConfigureImageLoader $imageURL] loadImage from Memory!")
            return bitmap
        }
        // A disk hit is decoded and put into memory so the next call skips the file read.
        bitmap = loadImageFromDisk(imageURL)
        if (bitmap != null) {
            LogFacade.info(tag, "[ConfigureImageLoader $imageURL] loadImage from Disk!")
            memoryCache?.put(md5, bitmap)
            return bitmap
        }
        //去下载
        synchronized(pendingTasks) {
            if (!pendingTasks.containsKey(imageURL)) {
                pendingTasks[imageURL] = LoaderTask(imageURL)
                executor?.execute(pendingTasks[imageURL])
            }
        }
        // Null here means the download is pending; the bitmap comes from disk on a later call once
        // the task finishes.
        return null

    }

    fun loadImageFromDisk(imageURL: String): Bitmap? {
        val imageFile = getCacheFile(imageURL)
        return if (imageFile != null && imageFile.exists()) {
            // decodeFile yields null when the file cannot be decoded, which loadImage treats as a
            // miss.
            BitmapFactory.decodeFile(imageFile.absolutePath)
        } else null
    }

    fun loadSvga(imageURL: String): File? {
        if (StringUtils.isBlank(imageURL)) return null
        // SVGA content skips the memory cache and is returned as the cached file for the caller to
        // parse.
        var file = getCacheFile(imageURL)
        if (file == null) {
            LogFacade.error(tag, "[[ConfigureImageLoader $imageURL] loadSvga from Memory!]")
        }
        return if (file != null && file.exists()) {
            LogFacade.info(tag, "[ConfigureImageLoader $imageURL] loadSvga from Memory!")
            file
        } else {
            // Each miss queues a fresh LoaderTask without consulting pendingTasks.
            executor?.execute(LoaderTask(imageURL))
            null
        }
    }


    private fun writeStreamToFile(imageURL: String, inputStream: InputStream) {
        // The target name comes from getCacheFile, so the writer and the readers agree on the
        // path.
        val svgaFile = getCacheFile(imageURL) ?: return
        // mkdir creates only the last level; the parent filesDir already exists for the app.
        if (cacheDir != null && !cacheDir!!.exists()) cacheDir!!.mkdir()
        if (!svgaFile.exists()) svgaFile.createNewFile()
        try {
            FileOutputStream(svgaFile).use { outputStream ->
                var len = 0
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                val buf = ByteArray(8 * 1024)
                while (inputStream.read(buf).also { len = it } != -1) {
                    outputStream.write(buf, 0, len)
                }
                outputStream.flush()
            }
        } catch (e: Exception) {
            // Removing the partial file keeps a truncated image from being served as a disk hit;
            // the rethrow lets LoaderTask log the failure.
            svgaFile.delete()
            throw e
        }
    }
}
