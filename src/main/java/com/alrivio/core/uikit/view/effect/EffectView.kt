/*
 * Plays SVGA animations from assets, a URL, a file or an input stream. Each one is parsed with a
 * lazily created SVGAParser and shown in a single SVGAImageView child that fills this layout.
 * Every show call first stores its callback, then hands its dynamic keys, values and setup types
 * to a DynamicParseCompletion. When parsing completes, that completion builds an SVGADynamicEntity
 * that puts images or text in place of keyed elements. It then wraps the result in an
 * SVGADrawable, applies this view's loop, clear and fill settings, and starts playback. Single-key
 * overloads turn their arguments into arrays and delegate to the array overloads.
 */
package com.alrivio.core.uikit.view.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import image.loadUrlWithCallbackWithDefaults
import app.text.isNullish
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import text.StringUtils2
import app.uikit.AvatarResources
import app.uikit.UiKitLogs
import app.util5.isContextAlive

/**
 * svga渲染View
 */
class EffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IEffectView(context, attrs, defStyleAttr) {

    /**
     * Created by the first show call that needs it and reused for every later parse.
     */
    private var mParser: SVGAParser? = null

    private val TAG = "EffectView"

    /**
     * The only child of this view, and the one surface every animation is drawn on. It is built
     * with the same attributes and style as this view.
     */
    private var mImageView: SVGAImageView = UiKitSVGAImageView(context, attrs, defStyleAttr)

    init {
        // Clears any existing children first so the image view ends up as the sole child.
        removeAllViews()
        mImageView.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(mImageView)
        // Each player event is forwarded to whichever callback the most recent show call stored,
        // read when the event fires. A newer call therefore takes over events from an animation
        // that is still playing, and a null callback drops them.
        mImageView.callback = object : SVGACallback {
            override fun onFinished() {
                mCallback?.onFinished()
            }

            override fun onPause() {
                mCallback?.onPause()
            }

            override fun onRepeat() {
                mCallback?.onRepeat()
            }

            override fun onStep(frame: Int, percentage: Double) {
                mCallback?.onStep(frame, percentage)
            }
        }
    }

    /**
     * 播放动画
     * @param assetsName 动画文件名
     * @param callback 播放回调
     */
    override fun showEffect(assetsName: String, callback: EffectCallback?) {
        // Passes no dynamic keys, so onComplete takes the plain-drawable branch with no
        // substitution.
        showEffectWithAsset(assetsName, callback = callback)
    }

    /**
     * 播放网络动画
     * @param url 网络路径
     * @param callback 播放回调
     */
    override fun showEffect(url: URL, callback: EffectCallback?) {
        showEffectWithURL(url, callback = callback)
    }

    /**
     * 播放本地文件流动画
     * @param inputStream 文件流
     * @param cacheKey 缓存key，为空时使用空字符串
     * @param dynamicImageKey 动态图片key
     * @param dynamicImageUrl 动态图片地址
     * @param userCircleImage 图片是否加载为圆形
     * @param callback 播放回调
     */
    override fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String?,
        dynamicImageKey: String?,
        dynamicImageUrl: String?,
        userCircleImage: Boolean?,
        callback: EffectCallback?
    ) {
        // A null key or URL becomes an empty array, and a null cache key becomes an empty string.
        // The remaining parameters take their declared defaults.
        showEffectWithInputStream(
            inputStream,
            cacheKey ?: "",
            if (dynamicImageKey == null) emptyArray() else arrayOf(dynamicImageKey),
            if (dynamicImageUrl == null) emptyArray() else arrayOf(dynamicImageUrl),
            userCircleImage = userCircleImage,
            callback = callback
        )
    }

    /**
     * 获取ImageView
     */
    override fun getImageView(): ImageView? {
        return mImageView
    }

    /**
     * 停止动画
     */
    override fun stopEffect() {
        // Passing true asks the player to clear the displayed frame when it stops.
        mImageView.stopAnimation(true)
    }

    /**
     * 播放网络动画
     * @param url 网络路径
     * @param dynamicImageKeys 动画中动态元素的key，需要与dynamicValues、setupTypes对应
     * @param dynamicValues 动态值：图片地址、本地图片资源id，或者文本(格式: 文本,颜色)
     * @param dynamicTextPaintList 动态文本画笔
     * @param setupTypes 设置类型，0: 图片，1: 文本，2: 本地图片资源id
     * @param userCircleImage 未使用，网络动画的图片不加载为圆形
     * @param callback 播放回调
     */
    override fun showEffectWithURL(
        url: URL,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTextPaintList: ArrayList<TextPaint>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean?,
        callback: EffectCallback?
    ) {
        // Stored before parsing, so synchronous errors and the later completion both reach it; it
        // replaces any earlier callback.
        mCallback = callback
        try {
            if (mParser == null) {
                mParser = SVGAParser(context)
            }
            // The circle flag is fixed to false here, so type 0 values are handed to
            // setDynamicImage as URL strings rather than loaded as circular bitmaps.
            mParser?.parse(
                url,
                DynamicParseCompletion(
                    dynamicImageKeys,
                    dynamicValues,
                    false,
                    setupTypes,
                    dynamicTextPaintList
                )
            )
        } catch (e: Exception) {
            // Only exceptions thrown while setting up or starting the parse land here, reported as
            // the exception's string. Asynchronous parse failures arrive through
            // DynamicParseCompletion.onError instead.
            e.printStackTrace()
            mCallback?.onError(e.toString())
        }
    }

    /**
     * 播放本地assets文件下动画
     * @param assetsName assets 动画文件名
     * @param dynamicImageKeys 动画中动态元素的key，需要与dynamicValues、setupTypes对应
     * @param dynamicValues 动态值：图片地址、本地图片资源id，或者文本(格式: 文本,颜色)
     * @param dynamicTextPaintList 动态文本画笔
     * @param userCircleImage 图片是否加载为圆形，对应setupTypes为0
     * @param setupTypes 设置类型，0: 图片，1: 文本，2: 本地图片资源id
     * @param callback 播放回调
     */
    override fun showEffectWithAsset(
        assetsName: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTextPaintList: ArrayList<TextPaint>?,
        userCircleImage: Boolean?,
        setupTypes: IntArray?,
        callback: EffectCallback?,
    ) {
        mCallback = callback
        try {
            if (mParser == null) {
                mParser = SVGAParser(context)
            }
            // Unlike the URL path, assets keep the caller's circle flag.
            mParser?.parse(assetsName,
                DynamicParseCompletion(
                    dynamicImageKeys,
                    dynamicValues,
                    userCircleImage,
                    setupTypes,
                    dynamicTextPaintList
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError(e.toString())
        }
    }

    /**
     * 播放本地文件动画
     * @param file 本地文件
     * @param dynamicImageKey 动态图片key
     * @param dynamicImageUrl 动态图片地址
     * @param setupTypes 当前未使用
     * @param userCircleImage 图片是否加载为圆形
     * @param callback 播放回调
     */
    override fun showEffectWithFile(
        file: File,
        dynamicImageKey: String?,
        dynamicImageUrl: String?,
        setupTypes: Int,
        userCircleImage: Boolean?,
        callback: EffectCallback?
    ) {
        // A key or URL for which isNullish is true becomes a null array, which makes onComplete
        // skip dynamic substitution entirely.
        val keys: Array<String>? = if (dynamicImageKey.isNullish()) null else arrayOf(dynamicImageKey!!)
        val images: Array<String>? = if (dynamicImageUrl.isNullish()) null else arrayOf(dynamicImageUrl!!)
        // The Int setupTypes is not forwarded; the array overload receives its default setup types
        // and text paints.
        showEffectWithFile(
            file,
            keys,
            images,
            userCircleImage = userCircleImage,
            callback = callback
        )
    }

    /**
     * 播放本地文件动画，缓存key为去掉后缀的文件名
     * @param file 本地文件
     * @param dynamicImageKeys 动画中动态元素的key，需要与dynamicImageUrls、setupTypes对应
     * @param dynamicImageUrls 动态值：图片地址、本地图片资源id，或者文本(格式: 文本,颜色)
     * @param dynamicTextPaintList 动态文本画笔，非空时优先使用
     * @param setupTypes 设置类型，0: 图片，1: 文本，2: 本地图片资源id
     * @param userCircleImage 图片是否加载为圆形，对应setupTypes为0
     * @param callback 播放回调
     */
    override fun showEffectWithFile(
        file: File, dynamicImageKeys: Array<String>?,
        dynamicImageUrls: Array<String>?,
        dynamicTextPaintList: java.util.ArrayList<TextPaint>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean?,
        callback: EffectCallback?,
    ) {
        // The existence check happens before any stream is opened.
        if (file.exists()) {
            // The cache key is the file name up to its first ".", or the whole name when it has
            // none. For example, "gift.svga" gives "gift".
            val dotIndex = StringUtils2.indexOf(
                file.name, "."
            )
            val cacheKey: String = if (dotIndex < 0) file.name else file.name.substring(
                0, dotIndex
            )
            // This stream and the derived cache key are handed to the stream overload, which
            // performs the actual decode.
            val inputStream: InputStream = FileInputStream(file)

            showEffectWithInputStream(
                inputStream,
                cacheKey,
                dynamicImageKeys,
                dynamicImageUrls,
                dynamicTextPaintList,
                setupTypes,
                userCircleImage,
                callback
            )
        } else {
            // On this path the argument callback is called directly, because the stored callback
            // has not been replaced. The same message is also logged as an error.
            callback?.onError("${file.absolutePath} file is not exist")
            UiKitLogs.logger.e(TAG, "${file.absolutePath} file is not exist ")
        }
    }


    override fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTextPaintList: java.util.ArrayList<TextPaint>?,
        setupTypes: IntArray?,
        userCircleImage: Boolean?,
        callback: EffectCallback?
    ) {
        // Unlike the URL and asset paths, this method has no try/catch, so an exception thrown
        // while starting the decode propagates to the caller.
        mCallback = callback

        if (mParser == null) {
            mParser = SVGAParser(context)
        }
        // The trailing true tells the parser to close the input stream once decoding is done.
        mParser?.decodeFromInputStream(
            inputStream,
            cacheKey,
            DynamicParseCompletion(
                dynamicImageKeys,
                dynamicValues,
                userCircleImage,
                setupTypes,
                dynamicTextPaintList
            ), true
        )
    }

    /**
     * Holds the dynamic settings for one parse request. Index i of the keys pairs with index i of
     * the values and setup types. Being an inner class, it reads the view's current text color,
     * text size, loop, clear and fill settings and the stored callback only when parsing finishes.
     */
    inner class DynamicParseCompletion(
        private val dynamicImageKeys: Array<String>?,
        private val dynamicValues: Array<String>?,
        private val userCircleImage: Boolean?,
        private val setupTypes: IntArray?,
        private val dynamicTextPaint: List<TextPaint>?
    ) : SVGAParser.ParseCompletion {

        /**
         * Splits values[index] on commas. "Lv5,#FF0000" gives the text "Lv5" in red. "Lv5" alone
         * yields one piece, so the whole string is shown in mTextColor. With "a,b,c" the first
         * piece is the text, the second the color, and the rest is ignored. When split gives null,
         * the text is empty. Text size is always mTextSize_6sp.
         */
        fun setDynamicTextValue(
            dynamicValues: Array<String>,
            index: Int,
            dynamicEntity: SVGADynamicEntity,
            dynamicImageKeys: Array<String>
        ) {
            var textColor = TextPaint()
            val dynamicValueString = dynamicValues[index]
            val texts = StringUtils2.split(dynamicValueString, ",")
            var textValue: String = if (null == texts) {
                ""
            } else if (texts.size < 2) {
                // 使用默认文字颜色
                textColor.color = mTextColor
                dynamicValueString
            } else {
                // 格式: 文本,颜色
                var keyText = ""
                try {
                    // keyText is assigned before parseColor runs, so an unparsable color keeps the
                    // text and leaves the paint's initial color.
                    keyText = texts[0]
                    textColor.color = Color.parseColor(
                        texts[1]
                    )
                } catch (e: java.lang.Exception) {
                    e.stackTrace
                }
                keyText
            }
            textColor.textSize = mTextSize_6sp


            dynamicEntity.setDynamicText(textValue, textColor, dynamicImageKeys[index])
        }

        /**
         * In circle mode the bitmap is loaded asynchronously and applied to the entity in the load
         * callback. Otherwise the value is passed as a URL string for the SVGA library to load
         * itself.
         */
        fun setDynamicImageValue(
            dynamicValues: Array<String>,
            index: Int,
            dynamicEntity: SVGADynamicEntity,
            dynamicImageKeys: Array<String>
        ) {

            if (userCircleImage == true) {
                loadUrlWithCallbackWithDefaults(
                    context,
                    dynamicValues[index],
                    isCircle = true
                ) { bitmap: Bitmap? ->
                    // 加载失败时使用默认图片
                    if (bitmap != null) {
                        dynamicEntity.setDynamicImage(
                            bitmap,
                            dynamicImageKeys[index]
                        )
                    } else {
                        // A failed load falls back to the default avatar resource. If that bitmap
                        // is also null, the key is left unset.
                        loadBitMap(AvatarResources.DEFAULT_AVATAR)?.let { defaultMap ->
                            dynamicEntity.setDynamicImage(
                                defaultMap,
                                dynamicImageKeys[index]
                            )
                        }
                    }
                }
            } else {
                dynamicEntity.setDynamicImage(dynamicValues[index], dynamicImageKeys[index])
            }
        }


        override fun onComplete(videoItem: SVGAVideoEntity) {
            // When the context is no longer alive nothing is displayed, and the stored callback
            // gets neither onComplete nor onError.
            if (context.isContextAlive()) {
                var drawable: SVGADrawable
                // Substitution needs all three arrays non-null and the keys no longer than the
                // values or the setup types. For example, two keys with one setup type fall
                // through to the plain drawable. Values or types beyond the key count are ignored.
                if (dynamicImageKeys != null
                    && dynamicValues != null
                    && setupTypes != null
                    && dynamicImageKeys.size <= dynamicValues.size
                    && dynamicImageKeys.size <= setupTypes.size
                ) {
                    val dynamicEntity = SVGADynamicEntity()
                    for (setupIndex in 0 until dynamicImageKeys.size) {
                        val setupType = setupTypes[setupIndex]
                        UiKitLogs.logger.i(
                            TAG,
                            "SVGAParseCompletion -> onComplete :: setupType = $setupType index=$setupIndex"
                        )
                        // Setup types other than 0, 1 and 2 leave that key unset without any
                        // error.
                        when (setupType) {
                            0 -> { // 0: 图片
                                setDynamicImageValue(dynamicValues, setupIndex, dynamicEntity, dynamicImageKeys)
                            }
                            1 -> { // 1: 文本
                                // When a non-empty paint list is given, the value is used verbatim
                                // as the text with the paint at the same index, so no "text,color"
                                // split happens.
                                if (null != dynamicTextPaint && dynamicTextPaint.isNotEmpty()) {
                                    dynamicEntity.setDynamicText(
                                        dynamicValues[setupIndex],
                                        dynamicTextPaint[setupIndex],
                                        dynamicImageKeys[setupIndex]
                                    )
                                } else {
                                    setDynamicTextValue(dynamicValues, setupIndex, dynamicEntity, dynamicImageKeys)
                                }
                            }
                            2 -> { // 2: 本地图片资源id
                                // The value must be a decimal integer resource id, since toInt is
                                // applied to it. A null bitmap leaves the key unset.
                                loadBitMap(dynamicValues[setupIndex].toInt())?.let {
                                    dynamicEntity.setDynamicImage(
                                        it,
                                        dynamicImageKeys[setupIndex]
                                    )
                                }
                            }

                        }
                    }
                    drawable = SVGADrawable(videoItem, dynamicEntity)
                } else {
                    drawable = SVGADrawable(videoItem)
                }

                // These settings are read from the view at completion time, so changes made
                // between the show call and the end of parsing still apply.
                mImageView.setImageDrawable(drawable)
                mImageView.loops = mLoopCount
                mImageView.clearsAfterStop = mClearsAfterStop
                mImageView.clearsAfterDetached = mClearsAfterDetached
                mImageView.startAnimation()
                // Any fill mode other than Forward maps to Backward.
                mImageView.fillMode =
                    if (mFillMode == FillMode.Forward) SVGAImageView.FillMode.Forward else SVGAImageView.FillMode.Backward
                // Receives this view once playback has been started.
                mCallback?.onComplete(this@EffectView)
            }
        }

        override fun onError() {
            // A parse failure is reported with a fixed message and logged at info level; the
            // player's own callbacks are not triggered.
            UiKitLogs.logger.i(TAG, "SVGAParseCompletion -> onError ::")
            mCallback?.onError("SVGAParseCompletion -> onError ::")
        }
    }


}
