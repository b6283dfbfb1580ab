/*
 * Starts square image-crop screens with uCrop, for a single path or for a list of paths, in which
 * case a UCropMulti request begins with the first entry. Each request colors its toolbar from
 * theme attributes. It parses remote paths as URIs and wraps local paths as files. The result goes
 * to the cache directory under the current time in milliseconds plus the source's extension. The
 * helper methods pick that directory and extension and classify paths and MIME types.
 */
package com.luck.picture.lib.ucrop

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import com.luck.picture.lib.SelectorModule
import com.yalantis.ucrop.UCrop
import res.ColorIds
import java.io.File

object UCropUtil {
    private val TAG = UCropUtil::class.java.simpleName
    /**
     * Results are limited to 1024×1024, and the 1:1 aspect ratio makes every crop square.
     */
    private const val IMG_MAX_WIDTH = 1024
    private const val IMG_MAX_HEIGHT = 1024
    private const val IMG_ASPECT_WIDTH = 1f
    private const val IMG_ASPECT_HEIGHT = 1f

    @JvmStatic
    fun crop(activity: Activity?, input: String?) {
        SelectorModule.logger.i(TAG, "compress :: input = $input, activity = $activity")
        // A null or blank input leaves the list empty, and the list overload then logs an error
        // and returns without cropping.
        val mediaList = arrayListOf<String>()
        if (input != null && !input.isBlank()) {
            mediaList.add(input)
        }
        crop(activity, mediaList)
    }

    @JvmStatic
    fun getDiskCacheDir(context: Context): String {
        val externalCacheDir = context.externalCacheDir
        // External cache is used when storage is mounted or cannot be removed; if externalCacheDir
        // is still null, internal cacheDir is used.
        val cachePath: String =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                externalCacheDir?.path ?: context.cacheDir.path
            } else {
                context.cacheDir.path
            }
        return cachePath
    }

    @JvmStatic
    fun getImgExtension(path: String): String {
        var extension = ".png"
        try {
            val indexDot = path.lastIndexOf(".")
            // indexDot > 0 leaves a path that has no dot, or only a leading dot, at ".png".
            // Example: "/a.b/c" gives ".b/c", which is not in the list, so the result is ".png";
            // "/x/p.webp" keeps ".webp".
            if (indexDot > 0) {
                extension = path.substring(indexDot, path.length)
                when (extension) {
                    ".jpeg", ".jpg", ".png", ".webp", ".bmp", ".JPEG", ".PNG", ".WEBP",
                    ".BMP" -> {
                    }
                    else -> extension = ".png"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return extension
    }

    private fun getTypeValueColor(mContext: Context, attr: Int): Int {
        val typedValue = TypedValue()
        val typedArray = mContext.obtainStyledAttributes(
            typedValue.resourceId,
            intArrayOf(attr)
        )
        // Falls back to -1 when the attribute does not resolve to a color; the array is recycled
        // before the color is returned.
        val color = typedArray.getColor(0, -1)
        typedArray.recycle()
        return color
    }

    @JvmStatic
    fun isGif(pictureType: String?): Boolean {
        // Matches only these two spellings of the GIF MIME type.
        return "image/gif" == pictureType || "image/GIF" == pictureType
    }

    @JvmStatic
    fun isHttp(path: String?): Boolean {
        if (null != path) {
            if (path.isBlank()) {
                return false
            }
            // Any path that begins with "http", including "https", counts as remote and is parsed
            // as a URI.
            return path.startsWith("http") || path.startsWith("https")
        }
        return false
    }

    @JvmStatic
    fun crop(activity: Activity?, inputs: ArrayList<String>?) {
        if (activity == null || inputs == null || inputs.isEmpty()) {
            SelectorModule.logger.e(
                TAG,
                "compress :: input or activity is null : input = $inputs, activity = $activity"
            )
            return
        }

        SelectorModule.logger.i(TAG, "compress :: input = $inputs, activity = $activity")

        // The whole list goes into the options through setCutListData, while the start URI below
        // comes from the first entry only.
        val options = UCropMulti.Options().apply {
            val toolbarColor = getTypeValueColor(activity, ColorIds.toolbar)
            val statusColor = getTypeValueColor(activity, ColorIds.statusBar)
            val suffixColor = getTypeValueColor(activity, ColorIds.toolbarWidget)

            setToolbarColor(toolbarColor)
            setStatusBarColor(statusColor)
            setToolbarWidgetColor(suffixColor)

            setCircleDimmedLayer(true)
            setShowCropFrame(true)
            setDragFrameEnabled(false)
            setShowCropGrid(true)
            setScaleEnabled(true)
            setRotateEnabled(true)
            setHideBottomControls(false)
            setFreeStyleCropEnabled(false)

            setCompressionQuality(90)

            setCutListData(inputs)
        }

        // The first input decides both the source URI and the destination extension; the check
        // above ensures the list is not empty.
        val dataPath = if (inputs.size > 0) inputs[0] else ""
        val uri = if (isHttp(dataPath)) {
            Uri.parse(dataPath)
        } else {
            Uri.fromFile(File(dataPath))
        }

        val extension: String = getImgExtension(dataPath)
        // The destination name is the millisecond time plus the extension, for example
        // "123456789.jpg" in the cache directory.
        val file = File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + extension)
        val destinationUri = Uri.fromFile(file)

        UCropMulti.of(uri, destinationUri).withAspectRatio(
            IMG_ASPECT_WIDTH,
            IMG_ASPECT_HEIGHT
        ).withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
            .withOptions(options)
            .start(activity)
    }

    @JvmStatic
    fun crop(input: String?, activity: Activity?) {
        // Only null is rejected here; unlike the other single-path overload, a blank string goes
        // on to cropping.
        if (input == null || activity == null) {
            SelectorModule.logger.e(
                TAG,
                "compressWithUi :: input or activity is null : input = $input, activity = $activity"
            )
            return
        }

        SelectorModule.logger.i(TAG, "compressWithUi :: input = $input, activity = $activity")

        // Unlike the multi request, these options do not set scale, rotate or drag-frame, so
        // UCrop's own defaults apply to them.
        val options = UCrop.Options().apply {
            val toolbarColor = getTypeValueColor(activity, ColorIds.toolbar)
            val statusColor = getTypeValueColor(activity, ColorIds.statusBar)
            val suffixColor = getTypeValueColor(activity, ColorIds.toolbarWidget)

            setToolbarColor(toolbarColor)
            setStatusBarColor(statusColor)
            setToolbarWidgetColor(suffixColor)

            setCircleDimmedLayer(true)
            setShowCropFrame(true)
            setShowCropGrid(true)

            setCompressionQuality(90)

            setHideBottomControls(false)
            setFreeStyleCropEnabled(false)
        }

        // Remote inputs are parsed as URIs, and anything else is treated as a local file path.
        val uri = if (isHttp(input)) {
            Uri.parse(input)
        } else {
            Uri.fromFile(File(input))
        }

        val extension: String = getImgExtension(input)
        val file = File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + extension)
        val destinationUri = Uri.fromFile(file)
        UCrop.of(uri, destinationUri).withAspectRatio(
            IMG_ASPECT_WIDTH,
            IMG_ASPECT_HEIGHT
        ).withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
            .withOptions(options)
            .start(activity)
    }
}
