/*
 * Wraps an inflated layout whose svgaImage plays an SVGA effect named by setSvg. play() and
 * play(loopCount) set the loop count and start the effect, while stopAnim and pause stop it; the
 * play and pause calls return early until setSvg has stored a name. onWindowVisibilityChanged ties
 * playback to visibility: it plays when both the window and the view are visible and pauses
 * otherwise.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGACallback
import com.alrivio.core.uikit.databinding.UikitViewSvgBinding

class UiKitSvgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(
    context,
    attrs,
    defStyle
) {
    private var view: UikitViewSvgBinding? = null
    private var svg: String? = null
    fun setSvg(svg: String) {
        this.svg = svg
        // Only stores the name and shows the root; playback waits for a play call or a window
        // visibility change.
        view?.root?.visibility = View.VISIBLE
    }

    fun setCallBack(callback: SVGACallback?) {
        // A null callback leaves any existing callback in place rather than clearing it.
        if (callback == null) {
            return
        }
        view?.svgaImage?.callback = callback
    }

    fun play(loopCount: Int) {
        if (svg == null) {
            return
        }
        view?.let {
            it.svgaImage?.setmLoops(loopCount)
            it.svgaImage?.showEffect(svg!!, LoopEffectCallback())
        }
    }


    fun stopAnim() {
        view?.svgaImage?.stopAnimation(false)
    }

    fun play() {
        if (svg == null) {
            return
        }
        view?.let {
            // Loop count 0 here, whereas play(loopCount) passes the caller's count.
            it.svgaImage?.setmLoops(0)
            it.svgaImage?.showEffect(svg!!, SimpleEffectCallback())
        }
    }

    fun pause() {
        if (svg == null || view == null) {
            return
        }
        view?.svgaImage?.stopEffect()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Returning to a visible window restarts through play(), so a count given earlier to
        // play(loopCount) is replaced by 0.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            if (svg != null) {
                play()
            }
        } else {
            pause()
        }
    }

    init {
        view = UikitViewSvgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun clear() {
        view?.svgaImage?.clear()
    }

    /**
     * Both callback classes ignore load and error results.
     */
    class SimpleEffectCallback : UiKitSVGAImageView.Callback2 {
        override fun onLoaded(view: UiKitSVGAImageView) {

        }

        override fun onError() {

        }
    }

    class LoopEffectCallback : UiKitSVGAImageView.Callback2 {
        override fun onLoaded(view: UiKitSVGAImageView) {

        }

        override fun onError() {

        }
    }
}
