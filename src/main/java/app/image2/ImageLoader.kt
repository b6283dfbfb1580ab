/*
 * Loads images through Glide and sizes, formats and transforms each request by the device memory
 * tier from MemoryOptimizer.getDeviceLevel and by scale factors from ApmConfigHolder, both read
 * again on every call, so the object keeps no state of its own. The public entry points check the
 * view or context, build a RequestBuilder for a resource id, file, GIF or URL, and for http or
 * https URLs append a width resize parameter before passing the URL through
 * DomainUrlHelper.rewriteResUrl. View loads then go through applyRequest, which attaches a
 * failure-logging listener, resolves the scale type, calls configureRequest and finally
 * into(imageView). Bitmap-callback loads go through loadBitmapForCallback into a BitmapTarget, and
 * loadBackground builds its own request and sets the result as a view background.
 */
package app.image2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.AnyRes
import androidx.annotation.DrawableRes
import app.domain.DomainUrlHelper
import app.media.ApmConfigHolder
import app.media.ImageLoaderTags
import app.memory.MemoryOptimizer
import app.memory2.MemoryLevel
import app.text.isNullish
import app.util5.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import glide.blur.RsBlurTransformation
import java.io.File
import java.lang.ref.WeakReference

/**
 * 统一管理所有图片加载
 */
object ImageLoader {

    /**
     * Used as the log tag by the methods here and by the nested listener classes, which can read
     * it because it belongs to the enclosing object.
     */
    private val tag = ImageLoader::class.java.simpleName

    /**
     * 返回图片可最大加载宽度
     * 根据当前性能档位把屏幕宽度缩小
     */
    private fun computeMaxImageWidth(): Int {
        // The result is the full screen width on the two top tiers and otherwise the screen width
        // times a tier-specific config factor, truncated by toInt. For example, 1080 px with a
        // factor of 0.5 gives 540. The URL loaders use it as an upper bound for the resize width
        // they append.
        val screenWidth = app.util5.ScreenUtils2.screenWidth
        // The when has no else branch and is used as a value, so adding a MemoryLevel tier stops
        // this compiling until a branch is added here and in the other tier switches below.
        return when (MemoryOptimizer.getDeviceLevel()) {
            MemoryLevel.HIGH, MemoryLevel.MEDIUM_HIGH -> {
                screenWidth
            }

            MemoryLevel.MEDIUM -> {
                (screenWidth * ApmConfigHolder.configProvider().glide_image_max_width_scale_medium).toInt()
            }

            MemoryLevel.MEDIUM_LOW -> {
                (screenWidth * ApmConfigHolder.configProvider().glide_image_max_width_scale_medium_low).toInt()
            }

            MemoryLevel.LOW -> {
                (screenWidth * ApmConfigHolder.configProvider().glide_image_max_width_scale_low).toInt()
            }
        }
    }

    /**
     * Public factor that loadUrlSized and loadBackground multiply requested pixel sizes by. It is
     * 1 on HIGH and MEDIUM_HIGH, so those tiers keep the requested size. With a factor of 0.8, a
     * 300x200 request becomes 240x160.
     */
    fun getImageScale(): Float {
        return when (MemoryOptimizer.getDeviceLevel()) {
            MemoryLevel.HIGH, MemoryLevel.MEDIUM_HIGH -> {
                1f
            }

            MemoryLevel.MEDIUM -> {
                ApmConfigHolder.configProvider().glide_image_scale_medium
            }

            MemoryLevel.MEDIUM_LOW -> {
                ApmConfigHolder.configProvider().glide_image_scale_medium_low
            }

            MemoryLevel.LOW -> {
                ApmConfigHolder.configProvider().glide_image_scale_low
            }
        }
    }

    /**
     * This is the default downsample strategy. The two lowest tiers get AT_MOST and the other
     * three get CENTER_INSIDE. configureRequest replaces it with AT_MOST whenever it applies a
     * center crop.
     */
    private fun getDownsampleStrategy(): DownsampleStrategy {
        return when (MemoryOptimizer.getDeviceLevel()) {
            MemoryLevel.HIGH, MemoryLevel.MEDIUM, MemoryLevel.MEDIUM_HIGH -> {
                DownsampleStrategy.CENTER_INSIDE
            }

            MemoryLevel.MEDIUM_LOW, MemoryLevel.LOW -> {
                DownsampleStrategy.AT_MOST
            }
        }
    }

    /**
     * Only HIGH decodes as ARGB_8888, at 4 bytes per pixel. Every other tier prefers RGB_565, at 2
     * bytes per pixel, which halves bitmap memory but has no alpha channel. Glide treats this as a
     * preference rather than a guarantee.
     */
    private fun toDecodeFormat(performanceLevel: MemoryLevel): DecodeFormat {
        return when (performanceLevel) {
            MemoryLevel.HIGH -> DecodeFormat.PREFER_ARGB_8888
            MemoryLevel.MEDIUM, MemoryLevel.MEDIUM_HIGH, MemoryLevel.MEDIUM_LOW, MemoryLevel.LOW -> DecodeFormat.PREFER_RGB_565
        }
    }

    /**
     * The Glide calls below ignore their return values, which is why CheckResult is suppressed.
     * The builder passed in is therefore the one configured and returned. Order matters: format
     * and tier downsample come first, the scale type can then replace the downsample, caching and
     * priority follow, and all shape and blur effects are applied last in a single transform call.
     */
    @SuppressLint("CheckResult")
    private fun <T> configureRequest(
        context: Context,
        scaleType: ScaleType,
        requestBuilder: RequestBuilder<T>,
        centerCrop: Boolean,
        isCircle: Boolean,
        corner: Int,
        blurDegree: Float,
        placeHolder: Int,
        cacheMode: CacheMode,
        priority: Priority,
        logWidth: Int,
        logHeight: Int
    ): RequestBuilder<T> {
        // Effects are gathered here and applied together at the end, so they run in list order:
        // blur first, then circle or rounded corners on the already-blurred bitmap.
        val transformations = mutableListOf<Transformation<Bitmap>>()
        //设置加载图片格式，低档位设备优先使用565
        val performanceLevel = MemoryOptimizer.getDeviceLevel()
        val decodeFormat = toDecodeFormat(performanceLevel)
        requestBuilder.apply(RequestOptions().format(decodeFormat))
        requestBuilder.downsample(getDownsampleStrategy())
        // AUTO only crops when centerCrop is set. Otherwise it leaves the scaling already on the
        // builder untouched.
        when (scaleType) {
            ScaleType.FIT_CENTER -> {
                requestBuilder.fitCenter()
            }

            // A center crop swaps the tier strategy for AT_MOST, even on high tiers.
            ScaleType.CENTER_CROP -> {
                requestBuilder.centerCrop()
                    .downsample(DownsampleStrategy.AT_MOST)
            }

            ScaleType.CENTER_INSIDE -> {
                requestBuilder.centerInside()
            }

            ScaleType.AUTO -> {
                if (centerCrop) {
                    requestBuilder.centerCrop()
                        .downsample(DownsampleStrategy.AT_MOST)
                }
            }
        }
        // The two tier groups build the same effects, except that a blur is dropped on LOW.
        when (performanceLevel) {
            MemoryLevel.HIGH, MemoryLevel.MEDIUM, MemoryLevel.MEDIUM_HIGH -> {
                if (blurDegree > 0f) {
                    transformations.add(
                        RsBlurTransformation(
                            context,
                            blurDegree,
                        )
                    )
                }
                // Circle takes precedence over corner, so a corner radius is ignored when isCircle
                // is true. A corner of 0 or less adds nothing.
                if (isCircle) {
                    transformations.add(CircleCrop())
                } else if (corner > 0) {
                    transformations.add(RoundedCorners(corner))
                }
            }

            MemoryLevel.MEDIUM_LOW, MemoryLevel.LOW -> {
                // On this branch MEDIUM_LOW still blurs when blurDegree is positive, while LOW
                // gets no blur whatever degree is requested.
                if (blurDegree > 0f && performanceLevel != MemoryLevel.LOW) {
                    transformations.add(
                        RsBlurTransformation(
                            context,
                            blurDegree,
                        )
                    )
                }
                if (isCircle) {
                    transformations.add(CircleCrop())
                } else if (corner > 0) {
                    transformations.add(RoundedCorners(corner))
                }
            }
        }
        // The mapping is as follows. ALL caches on disk with DiskCacheStrategy.ALL. NONE turns off
        // both disk and memory caching. MEM keeps only the memory cache. DISK uses automatic disk
        // caching and skips memory. AUTO uses automatic disk caching and leaves the memory-cache
        // setting unchanged.
        when (cacheMode) {
            CacheMode.ALL -> {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
            }

            CacheMode.NONE -> {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
                requestBuilder.skipMemoryCache(true)
            }

            CacheMode.MEM -> {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
                requestBuilder.skipMemoryCache(false)
            }

            CacheMode.DISK -> {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                requestBuilder.skipMemoryCache(true)
            }

            CacheMode.AUTO -> {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }
        }
        requestBuilder.priority(priority)
        // transform is called only when there is at least one effect, so plain requests keep
        // whatever scaling the scale-type step set.
        if (transformations.isNotEmpty()) {
            requestBuilder.transform(*transformations.toTypedArray())
        }
        // 0 means no placeholder. Any other value is handed to Glide as a drawable resource id.
        if (placeHolder != 0) {
            requestBuilder.placeholder(placeHolder)
        }
        return requestBuilder
    }

    /**
     * Loads a drawable resource id directly, without converting it to a URI and without
     * memory-tier scaling. A null view, a dead context or a null resId is logged and nothing
     * loads.
     */
    fun loadResourceIntoView(
        view: ImageView?,
        resId: Int?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        overrideWidth: Int = Target.SIZE_ORIGINAL,
        overrideHeight: Int = Target.SIZE_ORIGINAL,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) {
        val context = view?.context
        // These checks run synchronously on the calling thread before any Glide call.
        if (view == null || context == null || !AppUtils.isContextAlive(context) || resId == null) {
            ImageLoaderTags.LOGGER.error(tag, "load :: context or ImageView is null")
            return
        }
        ImageLoaderTags.LOGGER.info(tag, "load :: resId = $resId")
        val requestBuilder = Glide.with(context)
            .load(resId)
        applyRequest(
            view,
            requestBuilder,
            placeHolder,
            isCircle,
            corner,
            blurDegree,
            scaleType,
            cacheMode,
            overrideWidth,
            overrideHeight,
            priority = Priority.NORMAL,
            log = "",
            isCheckSize = true,
        )
    }

    /**
     * Turns the resource id into an android.resource URI and reuses loadUrlSized, so the resource
     * gets the same tier scaling and override size as a URL. A null view returns without logging.
     * Because the URI is not http or https, no resize parameter is added to it.
     */
    fun loadResourceSized(
        view: ImageView?,
        resId: Int,
        overrideWidth: Int,
        overrideHeight: Int,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean = true,
        priority: Priority = Priority.NORMAL,
        isAssert: Boolean = true,
    ) {
        view ?: return
        val context = view.context
        val uri = buildResourceUri(context, resId)
        loadUrlSized(
            view,
            uri,
            overrideWidth,
            overrideHeight,
            placeHolder,
            isCircle,
            corner,
            blurDegree,
            scaleType,
            cacheMode,
            isCheckSize,
            priority,
            true,
            isAssert,
        )
    }

    /**
     * Requests a fixed pixel size. The override is scaled by getImageScale unless isOptimizeMemory
     * is false. For http or https URLs with isCheckSize set, the scaled width is also appended as
     * a resize parameter, and the URL then goes through rewriteResUrl. A blank or null URL is
     * logged and ignored.
     */
    fun loadUrlSized(
        imageView: ImageView?,
        url: String?,
        overrideWidth: Int,
        overrideHeight: Int,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean = true,
        priority: Priority = Priority.NORMAL,
        isOptimizeMemory: Boolean = true,
        isAssert: Boolean = true,
    ) {
        val context = imageView?.context
        if (imageView == null || context == null || !AppUtils.isContextAlive(context)) {
            ImageLoaderTags.LOGGER.error(tag, "load :: context or ImageView is null")
            return
        }
        if (url.isNullOrBlank()) {
            ImageLoaderTags.LOGGER.error(tag, "load :: context or ImageView is null")
            return
        }

        val scale = if (isOptimizeMemory) {
            getImageScale()
        } else {
            1f
        }
        // Each scaled side is floored at 1. For example, 300x200 at a factor of 0.75 gives
        // 225x150, and a side that scales to 0 or below becomes 1.
        val finalWidth = (overrideWidth * scale).toInt().coerceAtLeast(1)
        val finalHeight = (overrideHeight * scale).toInt().coerceAtLeast(1)

        var resizedUrl = url
        // The separator depends on whether the URL already has a '?': '&' is used when it does,
        // '?' when it does not. URLUtil.isNetworkUrl only passes http and https, so file, content
        // and resource URIs stay unchanged.
        if (isCheckSize && finalWidth > 0 && URLUtil.isNetworkUrl(resizedUrl)) {
            if (url.contains("?")) {
                resizedUrl += "&x-oss-process=image/resize,w_$finalWidth"
            } else {
                resizedUrl += "?x-oss-process=image/resize,w_$finalWidth"
            }
        }
        resizedUrl = DomainUrlHelper.rewriteResUrl(resizedUrl)
        val requestBuilder = Glide.with(imageView.context)
            .load(resizedUrl)
            .override(
                finalWidth,
                finalHeight,
            )
        // A width and height of 0 make applyRequest fall back to the view's current size for its
        // size arguments. isCheckSize is passed as false because resizing has already happened in
        // this method.
        applyRequest(
            imageView,
            requestBuilder,
            placeHolder,
            isCircle,
            corner,
            blurDegree,
            scaleType,
            cacheMode,
            0,
            0,
            priority,
            isCheckSize = false,
            isAssert = isAssert
        )
    }

    /**
     * Java-friendly entry that loads a URL at a given size with no placeholder, shape or blur,
     * normal priority and automatic caching. A null view is ignored without logging.
     */
    @JvmStatic
    fun loadUrlWithSize(
        imageView: ImageView?,
        url: String?,
        width: Int,
        height: Int,
        isOptimizeMemory: Boolean = true,
    ) {
        if (imageView != null) {
            loadUrlSized(
                imageView,
                url,
                width,
                height,
                -1,
                false,
                0f,
                0f,
                ScaleType.AUTO,
                CacheMode.AUTO,
                true,
                Priority.NORMAL,
                isOptimizeMemory,
            )
        }
    }

    /**
     * 加载文件
     */
    @JvmStatic
    fun loadFileIntoView(
        view: ImageView?,
        file: File,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) {
        // Unlike the URL loaders, a local file gets no resize parameter and no URL rewrite, so its
        // decoded size is bounded only by the downsample strategy and the view.
        val context = view?.context
        if (view == null || context == null || !AppUtils.isContextAlive(context)) {
            ImageLoaderTags.LOGGER.error(tag, "load :: context or ImageView is null")
            return
        }

        // The file is logged before loading, so a missing file shows up as this entry followed by
        // a failure from FailureLogListener.
        ImageLoaderTags.LOGGER.info(tag, "load :: file = $file")

        val requestBuilder = Glide.with(context).load(file)
        applyRequest(
            view,
            requestBuilder,
            placeHolder,
            isCircle,
            corner,
            blurDegree,
            scaleType,
            cacheMode,
            log = file.toString()
        )
    }

    /**
     * 加载url
     */
    @JvmStatic
    fun loadUrlWithOptions(
        view: ImageView?,
        url: String?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean? = true,
        expectResizeWidth: Int? = null,
        priority: Priority = Priority.NORMAL,
        isAssert: Boolean = true,
    ) {
        // Everything runs inside this block so it can be deferred until the view has a width. The
        // view, context and URL checks therefore happen when the block runs, not when the method
        // is called.
        val block: () -> Unit = {
            val context = view?.context
            if (view == null || context == null || !AppUtils.isContextAlive(context) || url.isNullOrBlank()) {
                ImageLoaderTags.LOGGER.error(tag, "load :: context or ImageView is null")
            } else {
                var resizedUrl = url
                // expectResizeWidth takes priority over the measured width, which lets callers
                // size the resize before layout.
                val imageViewWidth = expectResizeWidth ?: view.width
                var width = computeMaxImageWidth()
                // The measured width is capped by the tier maximum. For example, a 1200 px view
                // with a 1080 maximum uses 1080, and a 300 px view uses 300. If the view still
                // reports 0, the tier maximum is used on its own.
                if (imageViewWidth > 0) {
                    width = imageViewWidth.coerceAtMost(width)
                }
                if (isCheckSize == true && width > 0 && URLUtil.isNetworkUrl(resizedUrl)) {
                    if (url.contains("?")) {
                        resizedUrl += "&x-oss-process=image/resize,w_$width"
                    } else {
                        resizedUrl += "?x-oss-process=image/resize,w_$width"
                    }
                }
                resizedUrl = DomainUrlHelper.rewriteResUrl(resizedUrl)
                val requestBuilder = Glide.with(view.context).load(resizedUrl)
                applyRequest(
                    view,
                    requestBuilder,
                    placeHolder,
                    isCircle,
                    corner,
                    blurDegree,
                    scaleType,
                    cacheMode,
                    priority = priority,
                    log = resizedUrl,
                    isAssert = isAssert
                )
            }
        }
        // If the view is null and no expected width is given, the block is never posted, so
        // nothing loads and nothing is logged.
        runWhenSized(view, expectResizeWidth, block)
    }

    /**
     * 为 [requestBuilder] 统一设置加载参数与失败日志，并加载到 [imageView]
     */
    @SuppressLint("CheckResult")
    private fun <T> applyRequest(
        imageView: ImageView,
        requestBuilder: RequestBuilder<T>,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        priority: Priority = Priority.NORMAL,
        log: String? = null,
        isCheckSize: Boolean = true,
        isAssert: Boolean = true,
    ) {
        // AUTO resolves to CENTER_INSIDE only when the ImageView itself uses CENTER_INSIDE.
        // Otherwise it resolves to FIT_CENTER.
        val realScaleType = if (scaleType == ScaleType.AUTO) {
            if (imageView.scaleType == android.widget.ImageView.ScaleType.CENTER_INSIDE) {
                ScaleType.CENTER_INSIDE
            } else {
                ScaleType.FIT_CENTER
            }
        } else {
            scaleType
        }

        val context = imageView.context

        // The RuntimeException is never thrown. It only captures the stack at this call, so that a
        // later asynchronous failure can log which code started the load. listener replaces any
        // listener already set on this builder.
        requestBuilder.listener(
            FailureLogListener(
                RuntimeException(),
                imageView,
                isAssert,
                isCheckSize,
                null
            )
        )
        // Positive explicit sizes are used as given. Otherwise the view's current width and height
        // are used, which are 0 before layout.
        configureRequest(
            context,
            realScaleType,
            requestBuilder,
            centerCrop = true,
            isCircle,
            corner.toInt(),
            blurDegree.toFloat(),
            placeHolder,
            cacheMode,
            priority,
            if (width > 0) width else imageView.width,
            if (height > 0) height else imageView.height,
        )
        // into must come last because it starts the request with the options set so far. Glide
        // also clears any earlier request on the same ImageView.
        requestBuilder.into(imageView)
    }

    /**
     * Follows the same path as loadFileIntoView, but the builder decodes the file as a GIF, and
     * the log message names the GIF loader.
     */
    @JvmStatic
    fun loadGifFileWithOptions(
        imageView: ImageView?,
        file: File,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) {
        val context = imageView?.context
        if (imageView == null || context == null || !AppUtils.isContextAlive(context)) {
            ImageLoaderTags.LOGGER.error(
                tag,
                "loadGift :: context or ImageView not exist"
            )
            return
        }
        val requestBuilder = Glide.with(context).asGif().load(file)
        applyRequest(
            imageView,
            requestBuilder,
            placeHolder,
            isCircle,
            corner,
            blurDegree,
            scaleType,
            cacheMode,
            log = file.toString(),
        )
    }

    /**
     * 加载文件并按宽高回调Bitmap
     */
    fun loadFileForCallback(
        context: Context?,
        file: File?,
        targetWidth: Int = Target.SIZE_ORIGINAL,
        targetHeight: Int = Target.SIZE_ORIGINAL,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        cacheMode: CacheMode = CacheMode.AUTO,
        priority: Priority = Priority.NORMAL,
        callback: BitmapCallback,
    ) {
        // A dead context or null file calls back with null synchronously, before logging. Unlike
        // loadFileWithCallback, this method does not check whether the file exists.
        if (context == null || !AppUtils.isContextAlive(context) || file == null) {
            callback.onBitmapLoaded(null)
            ImageLoaderTags.LOGGER.error(
                tag,
                "customLoad(Context, File?, Int, Int, Boolean, Number, Number, CacheType, ImageCallback) :: context is Null"
            )
            return
        }
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(file)
        loadBitmapForCallback(
            context,
            requestBuilder,
            targetWidth,
            targetHeight,
            isCircle,
            corner,
            blurDegree,
            cacheMode,
            callback,
            priority,
            null,
        )
    }

    /**
     * 加载文件并回调Bitmap
     */
    @JvmStatic
    fun loadFileWithCallback(
        context: Context?,
        file: File?,
        callback: BitmapCallback,
    ) {
        // Loads at original size with no shape, blur or placeholder. A missing file is rejected
        // here with a null callback, not through Glide's failure path.
        if (context == null || !AppUtils.isContextAlive(context) || file == null || !file.exists()) {
            callback.onBitmapLoaded(null)
            ImageLoaderTags.LOGGER.error(
                tag,
                "customLoad(Context, File?, ImageCallback) :: context or file not exist"
            )
            return
        }
        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(file)
        loadBitmapForCallback(
            context,
            requestBuilder,
            targetWidth = Target.SIZE_ORIGINAL,
            targetHeight = Target.SIZE_ORIGINAL,
            callback = callback,
            priority = Priority.NORMAL,
        )
    }

    /**
     * @param targetWidth 目标图片宽度
     * @param targetHeight 目标图片高度
     */
    @JvmStatic
    fun loadUrlWithCallback(
        context: Context?,
        url: String?,
        targetWidth: Int = Target.SIZE_ORIGINAL,
        targetHeight: Int = Target.SIZE_ORIGINAL,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean = true,
        priority: Priority = Priority.NORMAL,
        callback: BitmapCallback,
    ) {
        // Rejected input calls back synchronously with null.
        if (context == null || !AppUtils.isContextAlive(context) || url.isNullish()) {
            callback.onBitmapLoaded(null)
            ImageLoaderTags.LOGGER.error(
                tag,
                "customLoad(Context, String, Int, Int, Boolean, Number, Number, CacheType, ImageCallback) :: context is Null"
            )
            return
        }
        ImageLoaderTags.LOGGER.verbose(
            tag,
            "customLoad :: url = $url, width =$targetWidth"
        )
        var resizedUrl = url
        // Only Target.SIZE_ORIGINAL leaves the tier maximum uncapped. For example, a targetWidth
        // of 400 against a 1080 maximum appends w_400. A targetWidth of 0 or another negative
        // value gives a width of at most 0, so no resize parameter is added.
        var width = computeMaxImageWidth()
        if (targetWidth != Target.SIZE_ORIGINAL) {
            width = targetWidth.coerceAtMost(width)
        }
        if (isCheckSize && width > 0 && URLUtil.isNetworkUrl(resizedUrl)) {
            if (url != null && url.contains("?")) {
                resizedUrl += "&x-oss-process=image/resize,w_$width"
            } else {
                resizedUrl += "?x-oss-process=image/resize,w_$width"
            }
        }
        // The elvis operator only satisfies the nullable type of resizedUrl.
        resizedUrl = DomainUrlHelper.rewriteResUrl(resizedUrl ?: "")

        val requestBuilder = Glide.with(context)
            .asBitmap()
            .load(resizedUrl)
        // The unmodified url is passed as the log argument, not the resized one.
        loadBitmapForCallback(
            context,
            requestBuilder,
            targetWidth,
            targetHeight,
            isCircle,
            corner,
            blurDegree,
            cacheMode,
            callback,
            priority,
            url,
        )
    }

    /**
     * @param log  for outer class text
     */
    @SuppressLint("CheckResult")
    private fun loadBitmapForCallback(
        context: Context,
        RequestBuilder: RequestBuilder<Bitmap>,
        targetWidth: Int = Target.SIZE_ORIGINAL,
        targetHeight: Int = Target.SIZE_ORIGINAL,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        cacheMode: CacheMode = CacheMode.AUTO,
        callback: BitmapCallback,
        priority: Priority = Priority.NORMAL,
        log: String? = null,
    ) {
        // Sizes of 0 or less become Target.SIZE_ORIGINAL. The caller's callback is wrapped so that
        // every result passes through dispatchBitmapResult first.
        val width = targetWidth.takeIf { it > 0 } ?: Target.SIZE_ORIGINAL
        val height = targetHeight.takeIf { it > 0 } ?: Target.SIZE_ORIGINAL
        val target = BitmapTarget(
            width,
            height,
            object : BitmapCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) = dispatchBitmapResult(callback, null, bitmap)
            }
        )
        // The RuntimeException records the stack at the point the request was built, for
        // LoadErrorListener to print if the load fails.
        RequestBuilder.listener(
            LoadErrorListener(
                RuntimeException()
            )
        )
        RequestBuilder.apply {
            // FIT_CENTER is passed explicitly, so the scale-type step fits the bitmap inside the
            // target size rather than cropping it.
            configureRequest(
                context,
                ScaleType.FIT_CENTER,
                RequestBuilder,
                centerCrop = targetWidth > 0 && targetHeight > 0,
                isCircle,
                corner.toInt(),
                blurDegree.toFloat(),
                -1,
                cacheMode,
                priority,
                width,
                height,
            )
        }.into(target)
    }

    // 宽度已知时立即执行，否则等 view 布局后再执行
    fun runWhenSized(imageView: ImageView?, expectResizeWidth: Int?, block: () -> Unit) {
        // Posting waits for the view's message queue, so the block runs once after the pending
        // layout pass. If the width is still 0 at that point, the block runs anyway.
        val width = expectResizeWidth ?: imageView?.width
        if (width == null || width <= 0) {
            imageView?.post { block.invoke() }
        } else {
            block.invoke()
        }
    }

    /**
     * 回调Bitmap加载结果
     */
    private fun dispatchBitmapResult(
        callback: BitmapCallback,
        error: Exception?,
        bitmap: Bitmap?
    ) {
        // Stats are recorded only for a non-null bitmap. The callback is invoked in both cases,
        // including with null.
        bitmap?.let {
            logLoadStats(null, it.width, it.height, true, true, error)
        }
        callback.onBitmapLoaded(bitmap)
    }

    // 加载统计的预留入口，目前不做处理
    private fun logLoadStats(
        view: View?,
        bitmapWidth: Int,
        bitmapHeight: Int,
        isAssert: Boolean,
        isLog: Boolean,
        logE: Exception?
    ) {
    }

    /**
     * Returning false from both methods lets Glide carry on with its normal handling, so the
     * target still receives the failure or the resource.
     */
    class LoadErrorListener(private val exception: RuntimeException) : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            val errorMsg = e?.message
            // The stored exception's trace points to where loadBitmapForCallback was called, not
            // to where Glide failed.
            val callStackStr = Log.getStackTraceString(exception)
            ImageLoaderTags.LOGGER.error(
                tag,
                "customLoad :: error with $errorMsg, model = $model, call_stack = $callStackStr"
            )
            return false
        }

        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Generic over the resource type so that one listener class can serve the drawable and GIF
     * builders in applyRequest. It only logs failures, and returning false leaves the ImageView
     * target to handle them.
     */
    class FailureLogListener<T>(
        private val callStack: RuntimeException,
        private val imageView: ImageView,
        private val isAssert: Boolean,
        private val isCheckSize: Boolean,
        private val logError: Exception?,
    ) : RequestListener<T> {

        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            val errorMsg = e?.message
            // callStack was created in applyRequest, so this trace shows which caller requested
            // the image.
            val callStackStr = Log.getStackTraceString(callStack)
            ImageLoaderTags.LOGGER.error(
                tag,
                "load :: error with $errorMsg, model = $model, call_stack = $callStackStr"
            )
            return false
        }
    }

    /**
     * Builds a URI with the android.resource scheme, the app's package name as the host and the
     * numeric resource id as the path, which Glide can load like any other URI.
     */
    private fun buildResourceUri(context: Context, @AnyRes resId: Int): String {
        return "android.resource://${context.packageName}/$resId"
    }

    /**
     * Java entry that forwards to loadFileIntoView with the scale type and cache mode left at
     * their defaults.
     */
    @JvmStatic
    fun loadFileWithCornerRadius(view: ImageView?, file: File, @DrawableRes placeHolder: Int, isCircle: Boolean, corner: Number, blurDegree: Number) {
        loadFileIntoView(view, file, placeHolder, isCircle, corner, blurDegree)
    }

    @JvmStatic
    fun loadGifFile(view: ImageView?, file: File) {
        loadGifFileWithOptions(view, file)
    }

    @JvmStatic
    fun loadUrl(view: ImageView?, url: String?) {
        // Java entry that loads a URL with every option at its default, sized from the view or
        // deferred until layout.
        loadUrlWithOptions(view, url)
    }

    @JvmStatic
    fun loadFileWithPlaceholder(
        view: ImageView?,
        file: File,
        @DrawableRes placeholderResId: Int
    ) {
        // Java entry that forwards to loadFileIntoView with only a placeholder set.
        loadFileIntoView(view, file, placeholderResId)
    }

    /**
     * Loads a drawable resource as a bitmap and sets it as the background of any View. It does not
     * use configureRequest, so it gets the tier downsample but no decode format, cache mode,
     * priority, placeholder or listener. Its effects are limited to circle or corners.
     */
    @JvmStatic
    fun loadBackground(
        imageView: View?,
        @DrawableRes placeHolder: Int,
        overrideWidth: Int,
        overrideHeight: Int,
        isCircle: Boolean = false,
        corner: Int = 0,
        blurDegree: Float = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        isAssert: Boolean = true
    ) {
        // placeHolder here is the image being loaded, not a placeholder, and 0 means there is
        // nothing to load.
        if (imageView == null || placeHolder == 0) {
            return
        }
        val viewRef = WeakReference(imageView)
        val builder = Glide.with(imageView)
            .asBitmap()
            .load(placeHolder)
        // 背景图也需要下采样，使用项目统一策略
        builder.downsample(getDownsampleStrategy())

        var targetWidth = overrideWidth
        var targetHeight = overrideHeight
        // Resizing happens only when both sides are positive. Otherwise Glide uses its default
        // size.
        if (targetWidth > 0 && targetHeight > 0) {
            // 根据屏幕宽度等比例缩放y
            val screenWidth = app.util5.ScreenUtils2.screenWidth
            // Width is clamped to the screen while keeping the aspect ratio, and then both sides
            // are scaled by the tier factor. For example, 2160x1000 on a 1080 px screen becomes
            // 1080x500, and a factor of 0.5 then gives 540x250.
            if (targetWidth > screenWidth) {
                val y = targetHeight * (screenWidth.toFloat() / targetWidth)
                targetWidth = screenWidth
                targetHeight = y.toInt()
            }
            // 按设备档位与项目缩放系数调整目标尺寸
            val scale = getImageScale()
            builder.override((targetWidth * scale).toInt(), (targetHeight * scale).toInt())
        }

        // 构建变换
        val transformations = mutableListOf<Transformation<Bitmap>>()
        // As in configureRequest, circle takes precedence over corner, and a corner of 0 or less
        // adds no effect.
        if (isCircle) {
            transformations.add(CircleCrop())
        } else if (corner > 0) {
            transformations.add(RoundedCorners(corner))
        }
        if (transformations.isNotEmpty()) {
            builder.transform(*transformations.toTypedArray())
        }

        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // If the weakly held view has been collected, the result is dropped.
                viewRef.get()?.background = BitmapDrawable(imageView.resources, resource)
            }

            // Clearing the request leaves the background as it is.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    // The loaders above under the call forms most callers use (the "WithDefaults" forms take the
    // same arguments and defaults).

    /** The loader itself, for callers that reach it as ImageLoader.instance. */
    @JvmStatic
    val instance: ImageLoader
        get() = this

    /**
     * Takes the same arguments and defaults as loadUrlWithOptions and forwards all of them
     * unchanged.
     */
    @JvmStatic
    fun loadUrlWithDefaults(
        view: ImageView?,
        url: String?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean? = true,
        expectResizeWidth: Int? = null,
        priority: Priority = Priority.NORMAL,
        isAssert: Boolean = true,
    ) = loadUrlWithOptions(view, url, placeHolder, isCircle, corner, blurDegree, scaleType, cacheMode, isCheckSize, expectResizeWidth, priority, isAssert)

    /**
     * A shorter form of loadUrlWithOptions: cache mode, size checking, expected width, priority
     * and isAssert stay at their defaults.
     */
    @JvmStatic
    fun load(
        view: ImageView?,
        url: String?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
    ) = loadUrlWithOptions(view, url, placeHolder, isCircle, corner, blurDegree, scaleType)

    /**
     * Forwards unchanged to loadResourceIntoView, so the override sizes only reach applyRequest's
     * size arguments.
     */
    @JvmStatic
    fun loadResourceWithDefaults(
        view: ImageView?,
        resId: Int?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        overrideWidth: Int = Target.SIZE_ORIGINAL,
        overrideHeight: Int = Target.SIZE_ORIGINAL,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) = loadResourceIntoView(view, resId, placeHolder, isCircle, corner, blurDegree, overrideWidth, overrideHeight, scaleType, cacheMode)

    /**
     * Same forwarding as loadResourceWithDefaults, under a shorter name.
     */
    @JvmStatic
    fun loadResource(
        view: ImageView?,
        resId: Int?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        overrideWidth: Int = Target.SIZE_ORIGINAL,
        overrideHeight: Int = Target.SIZE_ORIGINAL,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) = loadResourceIntoView(view, resId, placeHolder, isCircle, corner, blurDegree, overrideWidth, overrideHeight, scaleType, cacheMode)

    /**
     * Forwards every argument to loadResourceSized, which turns the id into a URI and applies tier
     * scaling.
     */
    @JvmStatic
    fun loadResourceSizedWithDefaults(
        view: ImageView?,
        resId: Int,
        overrideWidth: Int,
        overrideHeight: Int,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean = true,
        priority: Priority = Priority.NORMAL,
        isAssert: Boolean = true,
    ) = loadResourceSized(view, resId, overrideWidth, overrideHeight, placeHolder, isCircle, corner, blurDegree, scaleType, cacheMode, isCheckSize, priority, isAssert)

    /**
     * Forwards every argument to loadUrlSized, including isOptimizeMemory and isAssert.
     */
    @JvmStatic
    fun loadUrlSizedWithDefaults(
        imageView: ImageView?,
        url: String?,
        overrideWidth: Int,
        overrideHeight: Int,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean = true,
        priority: Priority = Priority.NORMAL,
        isOptimizeMemory: Boolean = true,
        isAssert: Boolean = true,
    ) = loadUrlSized(imageView, url, overrideWidth, overrideHeight, placeHolder, isCircle, corner, blurDegree, scaleType, cacheMode, isCheckSize, priority, isOptimizeMemory, isAssert)

    /**
     * Forwards only up to cacheMode, so size checking, priority, memory scaling and isAssert keep
     * loadUrlSized's defaults.
     */
    @JvmStatic
    fun loadUrlIntoViewWithDefaults(
        imageView: ImageView?,
        url: String?,
        overrideWidth: Int,
        overrideHeight: Int,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) = loadUrlSized(imageView, url, overrideWidth, overrideHeight, placeHolder, isCircle, corner, blurDegree, scaleType, cacheMode)

    /**
     * Forwards unchanged to loadUrlWithCallback. Invalid input still calls back synchronously with
     * null.
     */
    @JvmStatic
    fun loadUrlWithCallbackWithDefaults(
        context: Context?,
        url: String?,
        targetWidth: Int = Target.SIZE_ORIGINAL,
        targetHeight: Int = Target.SIZE_ORIGINAL,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        cacheMode: CacheMode = CacheMode.AUTO,
        isCheckSize: Boolean = true,
        priority: Priority = Priority.NORMAL,
        callback: BitmapCallback,
    ) = loadUrlWithCallback(context, url, targetWidth, targetHeight, isCircle, corner, blurDegree, cacheMode, isCheckSize, priority, callback)

    /**
     * Forwards unchanged to loadFileIntoView.
     */
    @JvmStatic
    fun loadFileWithDefaults(
        view: ImageView?,
        file: File,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        corner: Number = 0f,
        blurDegree: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheMode: CacheMode = CacheMode.AUTO,
    ) = loadFileIntoView(view, file, placeHolder, isCircle, corner, blurDegree, scaleType, cacheMode)

    /**
     * Forwards unchanged to loadBackground, so the same rules on placeHolder, sizing and effects
     * apply.
     */
    @JvmStatic
    fun loadBackgroundWithDefaults(
        imageView: View?,
        @DrawableRes placeHolder: Int,
        overrideWidth: Int,
        overrideHeight: Int,
        isCircle: Boolean = false,
        corner: Int = 0,
        blurDegree: Float = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        isAssert: Boolean = true
    ) = loadBackground(imageView, placeHolder, overrideWidth, overrideHeight, isCircle, corner, blurDegree, scaleType, isAssert)
}
