/*
 * Plays SVGA animations from assets, a URL or a file under the app's files directory, and can
 * replace named layers with images, text or drawable resources. Each load passes through a
 * showEffectTo or showEffectWithPathTo variant. That variant first asks isSameResource whether the
 * same request is already showing, then records it with updateCurrentResource and hands the parser
 * a SvgaCompletion. The completion builds an SVGADynamicEntity from the keys, values and setup
 * types at each index, using view-wide text defaults, per-step StepStyle values and per-key
 * TextStyleConfig entries, then sets the drawable, applies loop and clear options and starts
 * playback. A generation counter shared by all completions lets only the newest load apply its
 * result or report its error.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import app.uikit.CircleProgressAttrs
import uikit.FragmentContainer
import app.uikit.UiKitLogs
import app.util5.ParseUtils
import app.router2.Router
import app.common2.AppState
import app.image2.ImageLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import analytics.Analytics
import java.io.File
import java.net.URL

/**
 * Custom SVGA image view with enhanced text customization
 *
 * 该组件在原 [SVGAImageView] 的基础上，增加了更灵活的动态图片/文本配置与样式解析能力：
 * - 支持按 “每一步” 配置不同的文字颜色、字号与字重
 * - 支持通过 [TextStyleConfig] 定义字体样式，并映射到 SVGA 动态图层
 * - 提供 URL、Assets、本地路径三类播放入口，方便业务按需调用
 * - 内置资源复用、错误处理与 Analytics 上报
 *
 * @property attrAutoPlay 自动播放控制，默认从 XML 属性读取
 * @property textColor 默认文本颜色（无自定义配置时生效）
 * @property textSize 默认文本字号（像素）
 */
open class UiKitSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * Replaced by every load that is not skipped, and read when parsing ends or fails. A skipped
     * load calls its own callback directly and leaves this field unchanged.
     */
    private var mCallback: Callback2? = null

    /** 最近一次发起解析的序号 */
    private var loadGeneration = 0

    /** SVGA 解析器（延迟初始化） */
    private var svgaParser: SVGAParser? = null

    /** View 分离后是否清空动画 */
    private var mClearAfterDetached: Boolean = true

    /** 资源播放完毕是否清空 **/
    private var mClearsAfterStop: Boolean = true

    /**
     * When false, showEffectWithPathTo appends the current millisecond time to the cache key taken
     * from the file name, so each path load gets a distinct key.
     */
    private var mEnableCacheKey: Boolean = true

    /** 播放次数 */
    var mLoops = 1

    /**
     * Set only by the assets loads; URL and path loads leave whatever value was there before. It
     * is used only in log and crash-log text.
     */
    private var fromTag: String? = null

    /** 当前加载的资源类型 */
    private var currentResourceType: ResourceType = ResourceType.NONE

    /** 当前加载的资源Key (assetsName/url/path) */
    private var currentResourceKey: String? = null

    /** 当前动态图片keys */
    private var currentDynamicKeys: Array<String>? = null

    /** 当前动态图片values */
    private var currentDynamicValues: Array<String>? = null

    /** 当前设置类型 */
    private var currentSetupTypes: IntArray? = null

    /** 当前圆形图片配置 */
    private var currentUserCircleImage: Boolean = false

    /**
     * The three setup codes are the values allowed in a setupTypes array. onComplete switches on
     * them for each layer index, and any other code leaves that layer unchanged.
     */
    companion object {
        private val TAG = UiKitSVGAImageView::class.java.simpleName
        private val SETUP_IMAGE_TYPE = 0
        private val SETUP_TEXT_TYPE = 1
        private val SETUP_DRAWABLE_TYPE = 2

        /** 图片类型 */
        val setupImageType get() = SETUP_IMAGE_TYPE

        /** The setup type that the avatar frames pass for each dynamic layer: an image layer. */
        @JvmStatic
        fun defaultLoopValue() = SETUP_IMAGE_TYPE

        /** 文字类型 */
        val setupTextType get() = SETUP_TEXT_TYPE

        /** Drawable类型 */
        val setupDrawableType get() = SETUP_DRAWABLE_TYPE

        /**
         * 文字样式配置
         * 可以为不同的文字Key设置不同的样式
         *
         * @property key 对应的动态文字key，如 "text1"、"text2"
         * @property fontRes 字体资源ID，例如 R.font.proxima_nova_bold
         * @property weight 字重，如 600（SemiBold）、700（Bold）
         * @property strokeColor 描边颜色，如 Color.BLACK
         * @property strokeWidthPx 描边粗细（像素），如 2f
         */
        data class TextStyleConfig(
            val key: String,
            // 字体样式
            @FontRes val fontRes: Int? = null,
            val weight: Int? = null,
            // 描边样式
            @ColorInt val strokeColor: Int? = null,
            val strokeWidthPx: Float? = null,
            // 文字样式
            @ColorInt val textColor: Int? = null,
            val textSizePx: Float? = null
        )
    }

    /**
     * SVGA 动画播放回调
     */
    interface Callback2 {
        /**
         * 动画加载完成回调
         * @param view SVGA 视图实例
         */
        fun onLoaded(view: UiKitSVGAImageView)

        /**
         * 动画加载或播放失败回调
         */
        fun onError()
    }

    /**
     * 资源类型枚举
     */
    enum class ResourceType {
        /**
         * NONE is what clearCurrentResource records, and no load ever asks for it, so
         * isSameResource cannot match after a clear.
         */
        NONE,    // 无资源
        ASSETS,  // Assets资源
        URL,     // URL资源
        PATH     // 本地路径资源
    }

    /**
     * 检查是否是相同的资源
     * 用于避免重复加载相同的SVGA动画
     * 
     * @return true if the requested resource matches current resource
     */
    private fun isSameResource(
        resourceType: ResourceType,
        resourceKey: String?,
        dynamicKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean = false
    ): Boolean {
        // 增加开关
        val isUseCompare = Router
            .route("/is/open/svga/same/compare")
            .build() as? Boolean

        // Only an explicit false disables the comparison. A null or non-Boolean route result makes
        // the as? cast yield null, and the comparison still runs.
        if (isUseCompare == false) {
            // 开关为false进入这里
            return false
        }

        // Every recorded field must match, with arrays compared element by element (two nulls
        // count as equal). A drawable must also still be present and, if it is an SVGADrawable,
        // not cleared. Text colours, sizes and style configs are not part of the comparison, so a
        // repeated request that differs only in styling is skipped.
        if (currentResourceType == resourceType
            && currentResourceKey == resourceKey
            && currentDynamicKeys.contentEquals(dynamicKeys)
            && currentDynamicValues.contentEquals(dynamicValues)
            && currentSetupTypes.contentEquals(setupTypes)
            && currentUserCircleImage == userCircleImage
            && drawable != null
            && !(drawable is SVGADrawable && (drawable as SVGADrawable).cleared)
        ) {
            return true
        }
        return false
    }

    /**
     * 更新当前资源信息
     * 用于资源比对优化
     */
    private fun updateCurrentResource(
        resourceType: ResourceType,
        resourceKey: String?,
        dynamicKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean = false
    ) {
        currentResourceType = resourceType
        currentResourceKey = resourceKey
        // The arrays are copied so that later writes into the caller's arrays cannot change the
        // recorded request and fake a match.
        currentDynamicKeys = dynamicKeys?.copyOf()
        currentDynamicValues = dynamicValues?.copyOf()
        currentSetupTypes = setupTypes?.copyOf()
        currentUserCircleImage = userCircleImage
    }

    /**
     * 清空当前资源信息
     */
    private fun clearCurrentResource() {
        // Resetting the type to NONE makes the next isSameResource call fail, so an identical
        // request after an error or stopEffect is parsed again.
        currentResourceType = ResourceType.NONE
        currentResourceKey = null
        currentDynamicKeys = null
        currentDynamicValues = null
        currentSetupTypes = null
        currentUserCircleImage = false
    }

    /**
     * 文字颜色
     */
    @ColorInt
    private var textColor: Int = Color.WHITE

    /**
     * 文字大小（像素）
     */
    private var textSize: Float = resources.getDimensionPixelSize(FragmentContainer.defaultTextSize).toFloat()

    /**
     * 是否粗体
     */
    private var isFakeBoldText = false

    /**
     * Keyed by dynamic layer key and read only for text-type layers. Its values are applied after
     * the view-wide and per-step values, so they override both.
     */
    private var textStyleConfigMap = mutableMapOf<String, TextStyleConfig>()


    /**
     * 是否自动播放动画
     */
    private var attrAutoPlay = true

    /**
     * A missing XML attribute keeps auto-play on. The finally block recycles the typed array even
     * if reading it throws.
     */
    init {
        // Initialize from XML attributes
        val array = context.obtainStyledAttributes(attrs, CircleProgressAttrs.svgaImageView)
        try {
            attrAutoPlay = array.getBoolean(CircleProgressAttrs.svgaImageViewAutoPlay, true)
        } finally {
            array.recycle()
        }
    }

    /**
     * 添加一个文字样式配置
     * @param config 文字样式配置
     */
    fun addTextStyleConfig(config: TextStyleConfig) {
        // A later config with the same key replaces the earlier one. Configs are read only when a
        // parse completes, so they affect the next load, not one already playing.
        textStyleConfigMap[config.key] = config
    }

    /**
     * SVGA解析完成回调处理类
     * 处理解析成功和失败的回调
     * 
     * @param dynamicImageKeys 动态图片key数组
     * @param dynamicValues 动态图片值数组
     * @param userCircleImage 是否使用圆形图片
     * @param setupTypes 设置类型数组
     * @param stepStyles 每一步的文字样式配置
     */
    inner class SvgaCompletion(
        private val dynamicImageKeys: Array<String>?,
        private val dynamicValues: Array<String>?,
        private val userCircleImage: Boolean? = false,
        private val setupTypes: IntArray?,
        private val stepStyles: Array<StepStyle>? = null
    ) : SVGAParser.ParseCompletion {
        /**
         * Each completion takes the next number when it is constructed. Every load path constructs
         * it after updateCurrentResource, so while generation still equals loadGeneration the
         * recorded current fields describe this load. Example: loads A and B get 1 and 2; if A's
         * parse finishes last, 1 != 2 and A returns without touching the view.
         */
        private val generation = ++loadGeneration

        override fun onComplete(videoItem: SVGAVideoEntity) {
            // Logged before the generation check, so finished parses from stale loads also appear
            // here.
            UiKitLogs.logger.info(TAG, "SVGAParseCompletion -> onComplete :: ${currentResourceKey ?: ""} fromTag=$fromTag")

            // A parse that finishes after a newer load was started is ignored.
            if (generation != loadGeneration) return

            val t1 = System.currentTimeMillis()

            // Dynamic content is built only when all three arrays exist and values and setupTypes
            // are at least as long as keys; extra trailing values are ignored. Otherwise the
            // animation plays with no replacements. Example: two keys with one value give a plain
            // SVGADrawable.
            val svgaDrawable = if (dynamicImageKeys != null
                && dynamicValues != null
                && setupTypes != null
                && dynamicImageKeys.size <= dynamicValues.size
                && dynamicImageKeys.size <= setupTypes.size
            ) {
                val dynamicEntity = SVGADynamicEntity()
                for (i in dynamicImageKeys.indices) {
                    val setupType = setupTypes[i]
                    UiKitLogs.logger.info(TAG, "SVGAParseCompletion -> onComplete :: setupType = $setupType")

                    when (setupType) {
                        setupImageType -> {
                            val userCircle = stepStyles?.let { it.getOrNull(i) } ?: userCircleImage
                            if (userCircle == true) {
                                // The loaded bitmap is set on the entity only when the callback
                                // delivers a non-null bitmap. A null result leaves the layer with
                                // its original image.
                                ImageLoader.loadUrlWithCallbackWithDefaults(
                                    context,
                                    dynamicValues[i],
                                    isCircle = true,
                                    callback = { bitmap ->
                                        if (bitmap != null) {
                                            dynamicEntity.setDynamicImage(bitmap, dynamicImageKeys[i])
                                        }
                                    }
                                )
                            } else {
                                // The value string goes straight to the entity as the image source
                                // for this layer key, with no circle cropping.
                                dynamicEntity.setDynamicImage(dynamicValues[i], dynamicImageKeys[i])
                            }
                        }

                        setupTextType -> {
                            // 使用每步文字配置
                            val stepStyle = stepStyles?.let { it.getOrNull(i) }

                            // 优先使用每步配置，如果没有则使用全局配置
                            val finalTextColor = stepStyle?.textColor ?: textColor
                            // Each step's own values take precedence over the view-wide defaults.
                            // A step size is read in finalTextUnit, which is SP unless the step
                            // gives another unit; for example, 12 SP at a scaled density of 2
                            // becomes 24 px. The view-wide default size is already in pixels.
                            val finalTextSize = stepStyle?.textSize ?: textSize
                            val finalFakeBold = stepStyle?.isFakeBoldText ?: isFakeBoldText
                            val finalTextUnit = if (stepStyle?.textSize != null) stepStyle?.textUnit ?: TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX

                            // A new paint is built for each text layer, so settings from one
                            // layer's step or key config never carry over to another layer.
                            val textPaint = TextPaint().apply {
                                color = finalTextColor
                                // With COMPLEX_UNIT_PX, applyDimension returns the size unchanged,
                                // so the view-wide default passes through as pixels. Only step
                                // sizes are scaled by display metrics.
                                textSize = TypedValue.applyDimension(
                                    finalTextUnit,
                                    finalTextSize,
                                    context.resources.displayMetrics
                                )
                                isFakeBoldText = finalFakeBold
                            }

                            // 应用文字样式配置
                            val styleConfig = textStyleConfigMap[dynamicImageKeys[i]]
                            // Only layers whose key has a registered config get these overrides;
                            // the others keep the step or view-wide paint.
                            styleConfig?.let { config ->
                                // 应用颜色
                                config.textColor?.let { textPaint.color = it }

                                // 应用文字大小
                                config.textSizePx?.let { textPaint.textSize = it }

                                // 应用自定义字体
                                config.fontRes?.let { fontRes ->
                                    var typeface = try {
                                        // If the font cannot be loaded, the typeface stays null.
                                        // The paint then keeps its default face and the weight
                                        // step below is skipped.
                                        ResourcesCompat.getFont(this@UiKitSVGAImageView.context, fontRes)
                                    } catch (e: Exception) {
                                        // 字体加载失败时保留默认字体
                                        null
                                    }

                                    // 如果指定了字重，应用字重
                                    if (config.weight != null && typeface != null) {
                                        // From API 28 the exact weight is applied and the italic
                                        // bit of the loaded face is kept. Older versions only
                                        // offer bold or normal, so weights of 600 and up become
                                        // BOLD. Example: weight 500 is NORMAL on API 26 but a true
                                        // 500 weight on API 28.
                                        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            android.graphics.Typeface.create(
                                                typeface,
                                                config.weight,
                                                (typeface.style and android.graphics.Typeface.ITALIC) != 0
                                            )
                                        } else {
                                            if (config.weight >= 600) {
                                                android.graphics.Typeface.create(typeface, android.graphics.Typeface.BOLD)
                                            } else {
                                                android.graphics.Typeface.create(typeface, android.graphics.Typeface.NORMAL)
                                            }
                                        }
                                    }
                                    // Weight is only ever applied through a font resource; a
                                    // config with a weight but no fontRes leaves the typeface
                                    // untouched.
                                    typeface?.let { textPaint.typeface = it }
                                }

                                // 应用描边
                                if (config.strokeWidthPx != null && config.strokeWidthPx > 0) {
                                    // Only a positive width switches the paint to fill-and-stroke;
                                    // a null or zero width keeps a plain fill.
                                    textPaint.style = Paint.Style.FILL_AND_STROKE
                                    textPaint.strokeWidth = config.strokeWidthPx
                                }
                            }

                            dynamicEntity.setDynamicText(
                                dynamicValues[i],
                                textPaint,
                                dynamicImageKeys[i]
                            )
                        }

                        setupDrawableType -> {
                            try {
                                // The value is read as a drawable resource ID. decodeResource
                                // returns null for resources it cannot decode as a bitmap, and
                                // then this layer is left unchanged; thrown errors are logged.
                                val drawableRes = ParseUtils.parseIntOr(dynamicValues[i])
                                val bitmap = BitmapFactory.decodeResource(resources, drawableRes)
                                bitmap?.let { dynamicEntity.setDynamicImage(it, dynamicImageKeys[i]) }
                            } catch (e: Exception) {
                                UiKitLogs.logger.error(TAG, "SVGAParseCompletion::onComplete::decodeResource ${e.message}")
                            }
                        }
                    }
                }
                SVGADrawable(videoItem, dynamicEntity)
            } else {
                SVGADrawable(videoItem)
            }

            // Loop count and clear flags are applied after the drawable and before startAnimation,
            // so playback starts with them. Later setter calls take effect only at the next
            // completed parse.
            setImageDrawable(svgaDrawable)

            // Apply loop count
            loops = mLoops

            // Apply clear preferences
            clearsAfterStop = mClearsAfterStop
            clearsAfterDetached = mClearAfterDetached

            // Record diff1 time
            val t2 = System.currentTimeMillis()
            // diff1 covers building the dynamic entity and setting the drawable; diff2 covers only
            // startAnimation.
            val diff1 = t2 - t1

            // Start animation
            startAnimation()

            // Record diff2 time
            val t3 = System.currentTimeMillis()
            val diff2 = t3 - t2

            // The listener is told after playback has started, and only for the newest load.
            mCallback?.onLoaded(this@UiKitSVGAImageView)

            // Report when setup took longer than 50ms
            if (diff1 > 50) {
                // The report is sent only when setup took over 50 ms outside the test environment.
                // Example: 80 ms of setup and 5 ms to start send diff1 "80" and diff2 "5". The
                // resource fields describe this load because the generation check passed.
                val eventParams = HashMap<String, String>()
                eventParams["resourceType"] = currentResourceType.name
                eventParams["resourceKey"] = currentResourceKey ?: ""
                eventParams["diff1"] = diff1.toString()
                eventParams["diff2"] = diff2.toString()

                if (!AppState.isTestEnv()) {
                    FirebaseCrashlytics.getInstance().log("SVGAParseCompletion::onComplete::${currentResourceType.name} ${currentResourceKey ?: ""} $fromTag diff1 = $diff1  diff2 = $diff2")
                    Analytics.instance.report("/sgva/error", eventParams)

                    UiKitLogs.logger.debug(
                        TAG,
                        "SVGAParseCompletion::onComplete::${currentResourceType.name} ${currentResourceKey ?: ""} diff1 = $diff1  diff2 = $diff2"
                    )
                }
            }
        }

        override fun onError() {
            UiKitLogs.logger.info(TAG, "SVGAParseCompletion -> onError ::")
            // Errors from superseded loads are dropped, so they cannot clear the record of a newer
            // load or call its callback.
            if (generation != loadGeneration) return

            // Clear resource on error
            clearCurrentResource()

            // The record is cleared first, so a retry with the same arguments is parsed again
            // rather than skipped.
            mCallback?.onError()
        }
    }

    /**
     * Handle window visibility changes
     * Starts or pauses the auto-play animation with the window visibility
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        // The parameter is the window's visibility, while this.visibility below is the view's own;
        // both must be VISIBLE to resume playback.
        super.onWindowVisibilityChanged(visibility)

        val svgaDrawable = drawable as? SVGADrawable
        // A cleared drawable is not restarted; it has to be loaded again through showEffect.
        if (svgaDrawable != null && svgaDrawable.cleared) return

        if (this.visibility != View.VISIBLE) return

        // With auto-play off, window visibility changes never start or pause the animation.
        if (attrAutoPlay) {
            if (visibility == View.VISIBLE) {
                startAnimation()
            } else {
                pauseAnimation()
            }
        }
    }

    /**
     * Set text bold
     *
     * @param isFakeBold Whether text should be bold
     */
    fun setIsTextBold(isFakeBold: Boolean) {
        isFakeBoldText = isFakeBold
    }

    /**
     * Set text color
     *
     * @param color Text color
     */
    fun setTextColor(@ColorInt color: Int) {
        this.textColor = color
    }

    /**
     * Set text size from dimension resource
     *
     * @param textRes Text size resource
     */
    fun setTextSize(@DimenRes textRes: Int) {
        // Called with an Int, this overload treats the value as a dimension resource ID:
        // setTextSize(24) reads resource 24, while setTextSize(24f) sets 24 pixels. Resource sizes
        // are rounded to whole pixels.
        textSize = resources.getDimensionPixelSize(textRes).toFloat()
    }

    /**
     * Set text style from TextPaint
     *
     * @param paint TextPaint containing text style properties
     */
    fun setTextStyle(paint: TextPaint) {
        // Only colour and size are copied; the fake-bold flag and any typeface on the paint are
        // ignored.
        textColor = paint.color
        textSize = paint.textSize
    }

    /**
     * 设置多个文字样式配置
     *
     * @param configs 文字样式配置列表
     */
    fun setTextStyleConfigs(configs: List<TextStyleConfig>) {
        // Adds to or replaces entries by key; configs already stored under other keys are kept.
        configs.forEach { config ->
            textStyleConfigMap[config.key] = config
        }
    }

    /**
     * 设置分离后是否移除动画
     *
     * @param mClearAfterDetached true 时在 View 分离后清理动画
     */
    fun setmClearAfterDetached(mClearAfterDetached: Boolean) {
        this.mClearAfterDetached = mClearAfterDetached
    }

    /**
     * 设置每次播放完成后是否清理绘制资源
     *
     * @param mClearsAfterStop true 时自动清理
     */
    fun setmClearsAfterStop(mClearsAfterStop: Boolean) {
        this.mClearsAfterStop = mClearsAfterStop
    }

    /**
     * 是否为文件路径生成缓存 key，关闭后每次使用时间戳区分
     */
    fun setmEnableCacheKey(mEnableCacheKey: Boolean) {
        this.mEnableCacheKey = mEnableCacheKey
    }

    /**
     * Set number of loops for animation
     *
     * @param mLoops Loop count
     */
    fun setmLoops(mLoops: Int) {
        this.mLoops = mLoops
    }

    /**
     * 停止当前播放的特效并释放资源
     */
    fun stopEffect() {
        // The detach-clear flag is passed as the clear argument. Resetting the record makes the
        // next identical request parse again instead of being skipped.
        stopAnimation(mClearAfterDetached)
        clearCurrentResource()
    }

    /**
     * 设置默认文字大小（像素）
     *
     * @param ts 文字大小，单位像素
     */
    fun setTextSize(ts: Float) {
        textSize = ts
    }

    /**
     * 加载 assets 下的 SVGA 动画
     *
     * @param assetsName 资源名称
     * @param callback 播放结果回调
     * @param tag 业务标识
     */
    fun showEffect(assetsName: String, callback: Callback2? = null, tag: String? = null) {
        // All assets overloads end in the full showEffectTo variants, which do the skip check and
        // start the parse.
        showEffect(assetsName, null, null, callback, tag)
    }

    /**
     * 加载单个动态图片替换的 assets 动画
     *
     * @param assetsName assets 资源名
     * @param dynamicImageKey 参与替换的动态图层 key
     * @param dynamicImageUrl 对应的图片 url
     * @param callback 播放结果回调
     * @param tag 业务标识
     */
    fun showEffect(
        assetsName: String,
        dynamicImageKey: String?,
        dynamicImageUrl: String?,
        callback: Callback2?,
        tag: String? = null
    ) {
        showEffect(assetsName, dynamicImageKey, dynamicImageUrl, SETUP_IMAGE_TYPE, callback, tag)
    }

    /**
     * 使用自定义 setup type 播放 assets 动画
     *
     * @param assetsName assets 资源名
     * @param dynamicImageKey 需要替换的动态图层 key
     * @param dynamicValue 替换内容（图片 url/文字等）
     * @param setupType 替换行为，取值见 [setupImageType]、[setupTextType]、[setupDrawableType]
     * @param callback 播放结果回调
     * @param tag 业务标识
     */
    fun showEffect(
        assetsName: String,
        dynamicImageKey: String?,
        dynamicValue: String?,
        setupType: Int?,
        callback: Callback2?, tag: String? = null
    ) {
        // A null key or value becomes an empty array, and a null setupType becomes a null array,
        // which makes onComplete build no dynamic content. Example: key "img" with a null value
        // gives one key and zero values, so the animation plays unmodified.
        showEffectTo(
            assetsName,
            dynamicImageKey?.let { arrayOf(it) } ?: emptyArray(),
            dynamicValue?.let { arrayOf(it) } ?: emptyArray(),
            setupType?.let { intArrayOf(it) },
            callback,
            tag
        )
    }

    /**
     * 加载远程 URL 的 SVGA 动画
     */
    fun showEffect(url: URL, callback: Callback2?) {
        showEffect(url, null, null, callback)
    }

    /**
     * 加载远程 URL 并替换单张图片
     */
    fun showEffect(url: URL, dynamicImageKey: String?, dynamicImageUrl: String?, callback: Callback2?) {
        showEffect(url, dynamicImageKey, dynamicImageUrl, SETUP_IMAGE_TYPE, callback)
    }

    /**
     * 加载远程 URL 并使用指定 setup type 替换单个动态项
     */
    fun showEffect(url: URL, dynamicImageKey: String?, dynamicValue: String?, setupType: Int?, callback: Callback2?) {
        // Same wrapping as the assets overload; URL loads do not set fromTag.
        showEffectTo(
            url,
            dynamicImageKey?.let { arrayOf(it) } ?: emptyArray(),
            dynamicValue?.let { arrayOf(it) } ?: emptyArray(),
            setupType?.let { intArrayOf(it) },
            callback
        )
    }

    /**
     * 加载本地动画资源（assets）并批量替换动态图片
     */
    fun showEffectTo(assetsName: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, callback: Callback2?) {
        showEffectTo(assetsName, dynamicImageKeys, dynamicImageUrls, false, callback, null)
    }

    /**
     * 加载本地动画资源并支持圆形图片替换配置
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicImageUrls: Array<String>?,
        userCircleImage: Boolean,
        callback: Callback2?,
        tag: String? = null
    ) {
        // Null or empty keys give null setup types. Otherwise every entry is set to the image
        // code; for example, keys ["a", "b"] give [SETUP_IMAGE_TYPE, SETUP_IMAGE_TYPE].
        val setupTypes: IntArray? = if (!dynamicImageKeys.isNullOrEmpty()) IntArray(dynamicImageKeys.size) else null
        if (setupTypes != null && setupTypes.isNotEmpty()) {
            for (index in setupTypes.indices) {
                UiKitLogs.logger.info(TAG, "showEffectTo :: index = $index, value = ${setupTypes[index]}")
                setupTypes[index] = SETUP_IMAGE_TYPE
            }
        }
        showEffectTo(
            assetsName, dynamicImageKeys, dynamicImageUrls,
            userCircleImage, setupTypes, callback, tag
        )
    }

    /**
     * 加载本地动画资源并指定每一项的 setup type
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        callback: Callback2?,
        tag: String? = null
    ) {
        showEffectTo(
            assetsName,
            dynamicImageKeys,
            dynamicValues,
            setupTypes,
            stepStyles = null,
            callback,
            tag
        )
    }

    /**
     * 加载本地动画资源并为每一项提供独立文字样式配置
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        stepStyles: Array<StepStyle>?,
        callback: Callback2?,
        tag: String? = null
    ) {
        // This variant compares and records the circle flag as false, and it is the only assets
        // path that passes per-step styles into the completion.
        val rt = ResourceType.ASSETS
        if (isSameResource(rt, assetsName, dynamicImageKeys, dynamicValues, setupTypes)) {
            UiKitLogs.logger.info(TAG, "Same ASSETS resource, skip loading: $assetsName $tag")
            // A skipped load still reports success through the callback passed here, without
            // replacing mCallback or fromTag.
            callback?.onLoaded(this)
            return
        }

        mCallback = callback
        fromTag = tag
        try {
            if (svgaParser == null) {
                // Created once with this view and reused by every later load of any resource type.
                svgaParser = SVGAParser(this)
            }

            // 更新当前资源信息
            updateCurrentResource(rt, assetsName, dynamicImageKeys, dynamicValues, setupTypes)

            svgaParser?.parse(
                assetsName,
                SvgaCompletion(dynamicImageKeys, dynamicValues, false, setupTypes, stepStyles)
            )
        } catch (e: Exception) {
            // Any exception thrown while starting the parse clears the record and reports through
            // the callback just stored.
            e.printStackTrace()
            clearCurrentResource()
            mCallback?.onError()
        }
    }

    /**
     * 加载本地动画资源并自定义圆形图片与每项样式
     */
    fun showEffectTo(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        userCircleImage: Boolean,
        setupTypes: IntArray?,
        callback: Callback2?,
        tag: String?
    ) {
        // Unlike the step-style variant, this one includes the circle flag in both the comparison
        // and the record.
        val rt = ResourceType.ASSETS
        if (isSameResource(rt, assetsName, dynamicImageKeys, dynamicValues, setupTypes, userCircleImage)) {
            UiKitLogs.logger.info(TAG, "Same ASSETS resource with circle image, skip loading: $assetsName")
            callback?.onLoaded(this)
            return
        }

        mCallback = callback
        fromTag = tag

        try {
            if (svgaParser == null) {
                svgaParser = SVGAParser(this)
            }

            // 更新当前资源信息
            updateCurrentResource(rt, assetsName, dynamicImageKeys, dynamicValues, setupTypes, userCircleImage)

            svgaParser?.parse(
                assetsName,
                SvgaCompletion(dynamicImageKeys, dynamicValues, userCircleImage, setupTypes, null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            clearCurrentResource()
            mCallback?.onError()
        }
    }

    /**
     * 加载远程 URL 并批量替换动态图片
     */
    fun showEffectTo(url: URL, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, callback: Callback2?) {
        val setupTypes: IntArray? = if (!dynamicImageKeys.isNullOrEmpty()) IntArray(dynamicImageKeys.size) else null
        if (setupTypes != null && setupTypes.isNotEmpty()) {
            for (index in setupTypes.indices) {
                UiKitLogs.logger.info(TAG, "showEffectTo :: index = $index, value = ${setupTypes[index]}")
                setupTypes[index] = SETUP_IMAGE_TYPE
            }
        }
        showEffectTo(url, dynamicImageKeys, dynamicImageUrls, setupTypes, callback)
    }

    /**
     * 加载远程 URL 并指定每一项的 setup type
     */
    fun showEffectTo(
        url: URL,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        callback: Callback2?
    ) {
        // Create a simple key for comparison
        val key = url.toString()
        // The URL's string form is the comparison key, so two URL objects with the same text count
        // as the same resource.
        val rt = ResourceType.URL

        if (isSameResource(rt, key, dynamicImageKeys, dynamicValues, setupTypes)) {
            UiKitLogs.logger.info(TAG, "Same URL resource, skip loading: $key ")
            callback?.onLoaded(this)
            return
        }

        mCallback = callback

        try {
            if (svgaParser == null) {
                svgaParser = SVGAParser(this)
            }

            // 更新当前资源信息
            updateCurrentResource(rt, key, dynamicImageKeys, dynamicValues, setupTypes)

            svgaParser?.parse(
                url,
                SvgaCompletion(dynamicImageKeys, dynamicValues, false, setupTypes, null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            clearCurrentResource()
            mCallback?.onError()
        }
    }

    /**
     * 加载远程 URL 并自定义圆形图片/类型替换
     */
    fun showEffectTo(
        url: URL,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean?,
        callback: Callback2?
    ) {
        // Create a simple key for comparison
        val key = url.toString()
        val rt = ResourceType.URL

        // A null circle flag is compared and recorded as false, but the completion receives the
        // original nullable value.
        if (isSameResource(rt, key, dynamicImageKeys, dynamicValues, setupTypes, userCircleImage ?: false)) {
            UiKitLogs.logger.info(TAG, "Same URL resource with circle image, skip loading: $key")
            callback?.onLoaded(this)
            return
        }

        mCallback = callback

        try {
            if (svgaParser == null) {
                svgaParser = SVGAParser(this)
            }

            // 更新当前资源信息
            updateCurrentResource(rt, key, dynamicImageKeys, dynamicValues, setupTypes, userCircleImage ?: false)

            svgaParser?.parse(
                url,
                SvgaCompletion(dynamicImageKeys, dynamicValues, userCircleImage, setupTypes, null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            clearCurrentResource()
            mCallback?.onError()
        }
    }

    /**
     * 加载本地文件动画并替换单个动态图片
     */
    fun showEffectWithPath(path: String, dynamicImageKey: String?, dynamicImageUrl: String?, callback: Callback2?) {
        showEffectWithPathTo(
            path,
            dynamicImageKey?.let { arrayOf(it) } ?: emptyArray(),
            dynamicImageUrl?.let { arrayOf(it) } ?: emptyArray(),
            false,
            callback
        )
    }

    /**
     * 加载本地文件动画并批量替换动态图片
     */
    fun showEffectWithPathTo(path: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, userCircleImage: Boolean?, callback: Callback2?) {
        val setupTypes: IntArray? =
            if (!dynamicImageKeys.isNullOrEmpty()) IntArray(dynamicImageKeys.size) else null
        if (setupTypes != null && setupTypes.isNotEmpty()) {
            for (index in setupTypes.indices) {
                UiKitLogs.logger.info(TAG, "showEffectTo :: index = $index, value = ${setupTypes[index]}")
                setupTypes[index] = SETUP_IMAGE_TYPE
            }
        }

        showEffectWithPathTo(path, dynamicImageKeys, dynamicImageUrls, setupTypes, userCircleImage, callback)
    }

    /**
     * 加载本地文件动画并指定 setup type
     */
    fun showEffectWithPathTo(
        path: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean?,
        callback: Callback2?
    ) {
        UiKitLogs.logger.info(TAG, "showEffectWithPath :: path = $path, dynamicImageKeys = $dynamicImageKeys, dynamicValues = $dynamicValues")

        val rt = ResourceType.PATH
        if (isSameResource(rt, path, dynamicImageKeys, dynamicValues, setupTypes, userCircleImage ?: false)) {
            UiKitLogs.logger.info(TAG, "Same PATH resource, skip loading: $path")
            callback?.onLoaded(this)
            return
        }

        mCallback = callback

        try {
            val filePathDir = context.filesDir.absolutePath
            // Paths already under the files directory are used as given. A path starting with
            // svga_res is placed directly under the files directory. Anything else goes into its
            // svga_res folder: "a.svga" becomes "<filesDir>/svga_res/a.svga".
            val filePath = when {
                path.startsWith(filePathDir) -> path
                path.startsWith("svga_res") -> "$filePathDir/$path"
                else -> "$filePathDir/svga_res/$path"
            }
            UiKitLogs.logger.info(TAG, "showEffectWithPath :: filePath = $filePath")

            val file = File(filePath)
            // A missing or empty file is reported as an error without calling the parser, and the
            // record is cleared.
            if (!file.exists() || (file.exists() && file.length() == 0L)) {
                clearCurrentResource()
                mCallback?.onError()
                return
            }

            if (svgaParser == null) {
                svgaParser = SVGAParser(this)
            }

            val lastIndex = filePath.lastIndexOf("/")
            val secondToLastIndex = filePath.lastIndexOf(".")
            // The key is the file name between the last slash and the last dot:
            // ".../svga_res/gift.svga" gives "gift". A name with no dot after the last slash makes
            // substring throw, which ends in the catch below with onError.
            var cacheKey = filePath.substring(lastIndex + 1, secondToLastIndex)
            if (!mEnableCacheKey) {
                cacheKey += System.currentTimeMillis()
            }
            UiKitLogs.logger.info(TAG, "showEffectWithPath :: cacheKey = $cacheKey")

            // 更新当前资源信息
            updateCurrentResource(rt, path, dynamicImageKeys, dynamicValues, setupTypes, userCircleImage ?: false)

            // The recorded key is the raw path argument, not the resolved filePath, so "a.svga"
            // and its full path count as different resources.
            svgaParser?.parse(
                file.inputStream(),
                cacheKey,
                SvgaCompletion(dynamicImageKeys, dynamicValues, userCircleImage, setupTypes, null), true
            )
        } catch (e: Exception) {
            // This also catches failures from opening the file stream and from building the cache
            // key.
            e.printStackTrace()
            clearCurrentResource()
            mCallback?.onError()
        }
    }

}
