/*
 * Loads expression images through Glide and keeps a disk copy of each one in an "expression"
 * folder under the app's external cache directory, named by the MD5 of its URL. showImage and
 * loadIntoCallback look first in the in-memory fileCache map, then on disk. A disk file counts
 * only when it is non-empty and its URL is not in loadingUrls. On a miss they load the URL
 * remotely. After Glide reports success, downloadExpression copies Glide's downloaded file into
 * the cache on an IO thread, then on the main thread clears the URL from loadingUrls and records
 * the file in fileCache.
 */
package app.expression

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import app.common2.AppState
import app.uikit.UiKitLogs
import app.util5.Md5Utils
import io.reactivex.ObservableEmitter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import schedulers.IoSchedulers
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.HashSet

object ExpressionLoader {

    /**
     * Built lazily by getCacheDir and ends with a slash, so file names are appended directly; it
     * stays null while no external cache directory can be found.
     */
    private var cachePath: String? = null
    /**
     * Maps a URL to its cache file once the copy has finished or a non-empty file was found on
     * disk; no method here removes entries, and a null URL is stored under the empty-string key.
     */
    val fileCache: HashMap<String, File> = HashMap()

    // 全局的集合，跟踪正在下载的URL，避免重复下载
    val loadingUrls: HashSet<String> = HashSet()

    // 定义加载监听接口
    interface LoadListener {
        // In showImage this starts the disk download; it runs from Glide's resource-ready callback
        // in showRemoteFile.
        fun onLoadSucceeded()
        fun onLoadFailed()
    }

    /// 检查Context是否还有效
    fun isContextAlive(context: Context?): Boolean {
        // A null context counts as dead, so every loader returns before touching Glide.
        if (context == null) return false
        // Only an Activity can go stale here, so Glide is never asked to start a request for one
        // that is finishing or destroyed.
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
        // Application and other non-Activity contexts are always treated as alive.
        return true
    }

    // 保存文件
    @Throws(IOException::class)
    private fun copyFile(src: File?, dest: File?): Boolean {
        // Returns false rather than throwing for a missing argument or source, so fetchToFile can
        // emit false when Glide gave it no file.
        if (src == null || dest == null) return false
        if (!src.exists()) return false
        // Missing parent folders are created first; a failed mkdirs returns false before any bytes
        // are written.
        if (!dest.exists()) {
            val parentFile = dest.parentFile
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    if (!parentFile.mkdirs()) {
                        return false
                    }
                    dest.createNewFile()
                }
            } else {
                dest.createNewFile()
            }
        }

        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(src)
            outputStream = FileOutputStream(dest)

            // Copies in 1 KB chunks until read returns -1 at end of stream; for example, a
            // 2500-byte file takes reads of 1024, 1024 and 452 bytes.
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } > 0) {
                outputStream.write(buf, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The partial copy is deleted so a truncated file is not later taken for a cached
            // image by the exists-and-non-empty check.
            dest.delete()
            return false
        } finally {
            // Both streams are closed here on every path; a close failure also deletes the
            // destination and reports false.
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                dest.delete()
                return false
            }
        }
        return true
    }

    // 获取缓存目录
    private fun getCacheDir(): String? {
        // Resolved once and then reused for every lookup and copy in this object.
        if (TextUtils.isEmpty(cachePath)) {
            // Returns null without storing anything when there is no context or external cache
            // directory, so the next call tries again.
            val dir = AppState.context?.getExternalCacheDir() ?: return null
            cachePath = dir.absolutePath + "/expression/"
        }
        return cachePath
    }

    // 获取图片缓存文件名
    private fun cacheFileName(url: String?): String {
        // One URL always maps to one file name because the name is the URL's MD5 digest.
        return Md5Utils.stringMd5(url).orEmpty()
    }

    // 支持回调的图片加载方法
    fun loadIntoCallback(
        context: Context?,
        url: String?,
        placeholderId: Int = 0,
        callback: SuccessCallback<Bitmap?>
    ) {
        // A dead context ends the call silently, and the callback is never invoked.
        if (context == null || !isContextAlive(context)) return

        // 查找缓存
        var cacheFile: File? = fileCache[url]
        // The disk is checked only on a map miss, and the file is skipped while its URL is still
        // downloading because the copy may be incomplete.
        if (cacheFile == null) {
            cacheFile = File(getCacheDir() + cacheFileName(url))
            if (cacheFile.exists() && cacheFile.length() > 0 && !loadingUrls.contains(url)) {
                fileCache[url ?: ""] = cacheFile
            } else {
                cacheFile = null
            }
        }
        // Cache hit: the local file is decoded and handed to the callback, and no download
        // follows.
        if (cacheFile != null) {
            // 如果缓存存在，则尝试加载缓存
            Glide.with(context)
                .asBitmap()
                .load(cacheFile)
                .placeholder(placeholderId)
                .into(
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // 调用回调函数
                            callback.onSuccess(resource)
                        }
                    })
        } else {
            // 如果图片不在缓存目录中，则从网络加载
            Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderId)
                .listener(object : RequestListener<Bitmap> {
                    // Returning false lets Glide finish its own failure handling; the callback is
                    // not told about failures.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Once the network image decodes, it is saved to disk so later calls hit the
                    // cache; returning false still lets the target below receive the bitmap.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 图像加载成功后执行下载操作
                        downloadExpression(context, url)
                        return false
                    }
                })
                .into(
                    object : SimpleTarget<Bitmap>() {
                        // The callback gets the network bitmap only after the listener above has
                        // already scheduled the disk copy.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // 调用回调函数
                            callback.onSuccess(resource)
                        }
                    })
        }
    }

    /**
     * Shows a cached file, decoded as an animated GIF or as a static bitmap according to the flag
     * the caller derived from the URL.
     */
    private fun showLocalFile(
        context: Context?,
        imageView: ImageView,
        file: File,
        placeholderId: Int,
        isGif: Boolean
    ) {
        if (context == null || !isContextAlive(context)) return

        if (isGif) {
            Glide.with(context)
                .asGif()
                .load(file)
                .placeholder(placeholderId)
                .into(imageView)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(file)
                .placeholder(placeholderId)
                .into(imageView)
        }
    }

    /**
     * Loads the URL straight into the view and reports the outcome through listener; a null URL is
     * loaded as an empty string.
     */
    private fun showRemoteFile(
        context: Context?,
        imageView: ImageView,
        url: String?,
        placeholderId: Int,
        isGif: Boolean,
        listener: LoadListener?
    ) {
        if (context == null || !isContextAlive(context)) return

        if (isGif) {
            Glide.with(context)
                .asGif()
                .load(url ?: "")
                .placeholder(placeholderId)
                .listener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 加载失败，调用failed回调
                        listener?.onLoadFailed()
                        // Returning false leaves Glide's normal handling of the target in place;
                        // the listener is only notified.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 加载成功，调用succeeded回调
                        listener?.onLoadSucceeded()
                        return false
                    }
                })
                .into(imageView)
        } else {
            Glide.with(context)
                .asBitmap()
                .load(url ?: "")
                .placeholder(placeholderId)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 加载失败，调用failed回调
                        listener?.onLoadFailed()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 加载成功，调用succeeded回调
                        listener?.onLoadSucceeded()
                        return false
                    }
                })
                .into(imageView)
        }
    }

    /**
     * Shows an image from the memory map, the disk cache or the network, in that order; a network
     * success schedules a disk copy so the next call for the same URL is served locally.
     */
    fun showImage(
        context: Context?,
        imageView: ImageView,
        url: String?,
        placeholderId: Int = 0
    ) {
        if (context == null || !isContextAlive(context)) return

        //查找缓存
        var cacheFile: File? = fileCache[url]
        if (cacheFile == null) {
            cacheFile = File(getCacheDir() + cacheFileName(url))
            if (cacheFile.exists() && cacheFile.length() > 0 && !loadingUrls.contains(url)) {
                fileCache[url ?: ""] = cacheFile
            } else {
                cacheFile = null
            }
        }

        // 检查URL是否以.gif结尾
        val isGif = url != null && url.endsWith(".gif",false)

        if (cacheFile != null) {
            // 如果缓存存在，则尝试加载缓存
            showLocalFile(context, imageView, cacheFile, placeholderId, isGif)
        } else {
            // 如果图片不在缓存目录中
            showRemoteFile(
                context, imageView, url, placeholderId, isGif, object : LoadListener {
                    // Failures are only logged, and no download is scheduled, so the next call
                    // tries the network again.
                    override fun onLoadFailed() {
                        UiKitLogs.logger.info("UikitExpressionLoader", "loadImage :: glide加载失败")
                    }
                    override fun onLoadSucceeded() {
                        downloadExpression(context, url)
                    }
                }
            )
        }
    }

    /**
     * Copies the URL's image into the disk cache with at most one download per URL at a time. The
     * URL is marked in loadingUrls before work starts and cleared when the result arrives on the
     * main thread.
     */
    @SuppressLint("CheckResult")
    private fun downloadExpression(context: Context, url: String?) {
        // 检查URL是否已经在加载中，避免重复下载
        if (!loadingUrls.contains(url)) {
            loadingUrls.add(url ?: "") // 将URL添加到正在加载集合中

            // 异步处理文件下载
            Observable.create<Boolean> { emitter ->
                fetchToFile(
                    context,
                    url,
                    emitter
                )
            }.subscribeOn(IoSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isSuccess: Boolean? ->
                    UiKitLogs.logger
                        .info("UikitExpressionLoader", "loadImage :: " + (if (isSuccess!!) "加载到指定目录成功" else "加载到指定目录失败"))
                    // The URL is removed whether or not the copy succeeded, so a failed URL can be
                    // downloaded again on a later call.
                    loadingUrls.remove(url) // 加载完成后移除URL
                    if (isSuccess) {
                        // The path is built the same way as in the lookups, so the map entry
                        // points at the file fetchToFile wrote.
                        val cacheFile = File(getCacheDir() + cacheFileName(url))
                        // 更新缓存
                        fileCache[url ?: ""] = cacheFile
                    }
                }
        }
    }

    /**
     * Runs on the IO scheduler and blocks on Glide's downloadOnly request for Glide's downloaded
     * file. A failed download leaves the file null, so copyFile returns false.
     */
    @Throws(IOException::class)
    private fun fetchToFile(context: Context, url: String?, emitter: ObservableEmitter<Boolean>) {
        var resourceFile: File? = null
        try {
            // 使用Glide获取图片下载后的File对象
            resourceFile = Glide.with(context)
                .downloadOnly()
                .load(url)
                .submit()
                .get() as File
        } catch (ignored: Exception) {
        }

        // 将Glide获取到的文件复制到目标目录
        val copySuccess = getCacheDir()?.let { copyFile(resourceFile, File(it + cacheFileName(url))) } ?: false
        // Emits exactly one value and never completes the stream; the subscriber reacts only to
        // this value.
        emitter.onNext(copySuccess)
    }

    /**
     * Receives the decoded bitmap from loadIntoCallback and is not called when loading fails.
     */
    interface SuccessCallback<T> {
        fun onSuccess(t: T)
    }
}
