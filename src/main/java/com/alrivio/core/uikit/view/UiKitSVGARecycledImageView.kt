/*
 * Plays SVGA animations decoded from assets and remembers the last asset name, so a repeated
 * request skips decoding. The autoPlay style attribute, read once at construction, sets
 * autoStartWhenAttachToWindow, and onAttachedToWindow uses it to start the animation. init decodes
 * through the view's own SVGAParser, shows the result as an SVGADrawable and then runs the
 * callback with the view as receiver.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.uikit.CircleProgressAttrs
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File

open class UiKitSVGARecycledImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    /**
     * One parser per view, reused by every init call.
     */
    private var parser: SVGAParser = SVGAParser(context)
    private var resource: String? = null
    private var attrAutoPlay: Boolean = true;
    /**
     * Public so callers can change auto-start after construction; it starts from the autoPlay
     * attribute, default true.
     */
    var autoStartWhenAttachToWindow: Boolean = true;


    init {
        // recycle in finally releases the TypedArray even if reading the attribute throws.
        context.obtainStyledAttributes(attrs, CircleProgressAttrs.svgaRecycledImageView).apply {
            try {
                attrAutoPlay = getBoolean(
                    CircleProgressAttrs.svgaRecycledImageViewAutoPlay, true
                )
                autoStartWhenAttachToWindow = attrAutoPlay
            } finally {
                recycle()
            }
        }
    }


    fun infiniteLoop() {
        loops = INFINITE
    }

    /// 如果资源名称 重复 那么会直接调用 callback
    fun init(assetsName: String, onInitComplete: UiKitSVGARecycledImageView.() -> Unit) {
        if (resource == assetsName) {
            onInitComplete()
        } else {
            // The name is recorded before decoding, so from here on it counts as a repeat, even
            // while decoding is still running; a failed decode clears it so it can be retried.
            resource = assetsName
            parser.decodeFromAssets(
                assetsName, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        setImageDrawable(drawable)
                        // The callback runs after the drawable is set, so it can start playback on
                        // the new content.
                        onInitComplete()
                    }

                    override fun onError() {
                        // Cleared only if no newer name was recorded meanwhile, so an older failed
                        // decode cannot erase a later request.
                        if (resource == assetsName) resource = null
                    }
                },
                NoopPlayCallback()
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // All three must hold: loops of 0 or less, the view itself VISIBLE, and the auto-start
        // flag; e.g. after infiniteLoop() with autoPlay true, a visible view starts on attach.
        if (loops <= 0 && visibility == View.VISIBLE && autoStartWhenAttachToWindow) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Passed to the parser as its play callback; it ignores the file list.
     */
    class NoopPlayCallback : SVGAParser.PlayCallback {
        override fun onPlay(file: List<File>) {}
    }

    companion object {
        private const val INFINITE = 0
    }
}
