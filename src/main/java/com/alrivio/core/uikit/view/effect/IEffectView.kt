/*
 * Defines an abstract FrameLayout base for effect-animation players. It keeps shared text styling
 * and playback settings, and declares how a subclass must start an effect: from an asset name,
 * URL, file or input stream. Each start can optionally take dynamic keys whose content is an
 * image, text or drawable, as chosen by the SETUP_ constants. Events come back through
 * EffectCallback, whose default methods forward each event along a chain of alias names.
 * loadBitMap is the one concrete helper; it decodes a raw resource into a Bitmap.
 */
package com.alrivio.core.uikit.view.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import app.util5.ScreenUtils2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

/**
 * 特效动画播放器统一化处理
 */
abstract class IEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mTextColor: Int = Color.WHITE
    /**
     * Stored in pixels. The 14 dp default goes through ScreenUtils2.dpToPx once, at construction.
     */
    var mTextSize: Float = ScreenUtils2.dpToPx(14).toFloat()
    /**
     * A fixed 10 dp converted to pixels. setTextSize never changes this value.
     */
    var mTextSize_6sp: Float = ScreenUtils2.dpToPx(10).toFloat()

    var mClearsAfterStop = true
    var mClearsAfterDetached = true
    var mLoopCount: Int = 1
    var mFillMode = FillMode.Forward
    var mCallback: EffectCallback? = null


    /**
     * Every member has a default body. The effect views report through onFinished, onError,
     * onPause, onRepeat, onStep and onComplete; each of these hands on to the other names that
     * implementers use for the same event (onFinished -> onAnimalFinished -> onSvgaFinished ->
     * onFinish, onError -> onLoadError, onStart -> onSvgaStart, onPause -> onStop -> onSvgaStop,
     * onStep -> onProgress, onComplete -> onViewReady), so overriding any one of them is enough.
     */
    interface EffectCallback {
        fun onStart() = onSvgaStart()
        fun onSvgaStart() {}
        fun onError(msg: String?) = onLoadError(msg)
        fun onLoadError(msg: String?) {}
        fun onPause() = onStop()
        fun onStop() = onSvgaStop()
        fun onSvgaStop() {}
        /**
         * Unlike most events, onRepeat forwards to nothing, so an implementer must override it
         * directly to observe repeats.
         */
        fun onRepeat() {}
        fun onFinished() = onAnimalFinished()
        fun onAnimalFinished() = onSvgaFinished()
        fun onSvgaFinished() = onFinish()
        fun onFinish() {}
        fun onComplete(view: IEffectView) = onViewReady(view)
        fun onViewReady(view: IEffectView) {}

        /**
         * @param frame 当前帧索引
         * @param percentage 进度百分比
         */
        fun onStep(frame: Int, percentage: Double) = onProgress(frame, percentage)
        fun onProgress(frame: Int, percentage: Double) {}

    }

    /**
     * 动画结束后的填充模式
     */
    enum class FillMode {
        Backward,

        Forward
    }

    fun setTextColor(@ColorInt textColor: Int) {
        mTextColor = textColor
    }

    /**
     * The argument is in dp and is converted before storing, so setTextSize(14) restores the
     * default mTextSize.
     */
    fun setTextSize(textSize: Int) {
        mTextSize = ScreenUtils2.dpToPx(textSize).toFloat()
    }

    /**
     * Returns null when resId is 0, when opening or decoding throws (the exception is only
     * printed), or when BitmapFactory cannot decode the stream.
     */
    fun loadBitMap(resId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        if (context != null && resId != 0) {
            try {
                val stream = context.resources.openRawResource(resId)
                bitmap = BitmapFactory.decodeStream(stream)
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bitmap
    }

    /**
     * When setupTypes is left at its default, it gets one zero per key, and zero equals
     * SETUP_IMAGE_TYPE. For example, three keys give [0, 0, 0], so every key is treated as an
     * image. Null keys give an array of size 1.
     */
    abstract fun showEffectWithAsset(
        assetsName: String,
        dynamicImageKeys: Array<String>? = arrayOf(),
        dynamicValues: Array<String>? = arrayOf(),
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        userCircleImage: Boolean? = false,
        setupTypes: IntArray? = IntArray(dynamicImageKeys?.size ?: 1),
        callback: EffectCallback? = null
    )

    abstract fun showEffect(assetsName: String, callback: EffectCallback? = null)
    /**
     * Unlike the asset overload, this one has no default callback, so callers must pass one, even
     * if it is null.
     */
    abstract fun showEffect(url: URL, callback: EffectCallback?)

    /**
     * setupTypes comes before userCircleImage here, which is the reverse of showEffectWithAsset.
     * Named arguments avoid swapping them.
     */
    abstract fun showEffectWithURL(
        url: URL,
        dynamicImageKeys: Array<String>? = arrayOf(),
        dynamicValues: Array<String>? = arrayOf(),
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        setupTypes: IntArray? = IntArray(dynamicImageKeys?.size ?: 1),
        userCircleImage: Boolean? = false,
        callback: EffectCallback? = null
    )

    abstract fun stopEffect()
    /**
     * This is the single-key variant: one key, one URL, and a plain Int setup type that defaults
     * to image content.
     */
    abstract fun showEffectWithFile(
        file: File,
        dynamicImageKey: String? = null,
        dynamicImageUrl: String? = null,
        setupTypes: Int = SETUP_IMAGE_TYPE,
        userCircleImage: Boolean? = false,
        callback: EffectCallback? = null
    )

    abstract fun showEffectWithFile(
        file: File,
        dynamicImageKeys: Array<String>?,
        dynamicImageUrls: Array<String>?,
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        setupTypes: IntArray? = IntArray(dynamicImageKeys?.size ?: 1),
        userCircleImage: Boolean? = false,
        callback: EffectCallback? = null
    )

    abstract fun getImageView(): ImageView?

    abstract fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String? = null,
        dynamicImageKey: String? = null,
        dynamicImageUrl: String? = null,
        userCircleImage: Boolean? = false,
        callback: EffectCallback? = null
    )

    /**
     * In this overload cacheKey cannot be null and callback has no default, unlike the single-key
     * stream variant.
     */
    abstract fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String,
        dynamicImageKeys: Array<String>?,
        dynamicValues: Array<String>?,
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        setupTypes: IntArray? = IntArray(dynamicImageKeys?.size ?: 1),
        userCircleImage: Boolean? = false,
        callback: EffectCallback?
    )

    companion object {
        // These values fill the setupTypes arrays, one entry per dynamic key, at the same index as
        // that key.
        const val SETUP_IMAGE_TYPE = 0//动画图像内容
        const val SETUP_TEXT_TYPE = 1//动画文字内容
        const val SETUP_DRAWABLE_TYPE = 2//动画贴片内容
    }
}
