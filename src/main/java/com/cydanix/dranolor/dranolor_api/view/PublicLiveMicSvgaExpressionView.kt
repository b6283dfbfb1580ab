/*
 * Shows a one-shot expression in a frame layout. A GIF URL is loaded through b; otherwise an SVGA
 * effect plays once on d and its finish callback puts the result image on c. One main-looper
 * handler runs removeResultRunnable after a delay to clear those images. Both reset and each new
 * expression cancel that pending clear, so an old delay cannot wipe a newer result.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import image.loadUrlWithDefaults
import app.text.isNullish
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicSvgaExpressionViewBinding

class PublicLiveMicSvgaExpressionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Bound to the main looper, so removeResultRunnable always runs on the UI thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private var mBinding: PublicLiveMicSvgaExpressionViewBinding? = null

    init {
        mBinding = PublicLiveMicSvgaExpressionViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Clears c, stops d's effect and cancels any pending clear; b keeps its image and visibility.
     */
    fun reset() {
        mBinding?.c?.setImageResource(0)
        mBinding?.d?.stopEffect()
        mHandler?.removeCallbacks(removeResultRunnable)
    }

    fun setExpressionAndResultSize(expressionSize: Int, resultSize: Int) {
        mBinding?.d?.layoutParams?.width = expressionSize
        mBinding?.d?.layoutParams?.height = expressionSize
        mBinding?.c?.layoutParams?.width = resultSize
        mBinding?.c?.layoutParams?.height = resultSize
        mBinding?.b?.layoutParams?.width = resultSize
        mBinding?.b?.layoutParams?.height = resultSize
    }

    fun showRandomExpression(
        svgaName: String?,
        resultRes: Int?,
        gifUrl: String? = null
    ) {
        // A GIF takes priority and svgaName and resultRes are ignored. Nulling d's callback stops
        // an earlier SVGA run from setting a result later, and the GIF is cleared after 4000 ms.
        if (gifUrl != null) {
            mHandler?.removeCallbacks(removeResultRunnable)
            mBinding?.let { binding ->
                ViewUtils.hide(binding.c)
                ViewUtils.hide(binding.d)
                binding.d.callback = null
                binding.d.stopEffect()
                ViewUtils.show(binding.b)
                binding.b.loadUrlWithDefaults(gifUrl)
                mHandler?.postDelayed(removeResultRunnable, 4000)
            }
            return
        }

        mBinding?.let {
            ViewUtils.show(it.c)
            ViewUtils.show(it.d)
            ViewUtils.hide(it.b)
        }

        // Visibility is switched before this check, so with a nullish name or a missing result, c
        // and d are shown but nothing plays.
        if (svgaName.isNullish || resultRes == null) return

        mBinding?.c?.setImageResource(0)
        mHandler?.removeCallbacks(removeResultRunnable)
        // A single loop makes onFinished fire once per call. The callback is attached right after
        // showEffect, replacing any earlier one.
        mBinding?.d?.setmLoops(1)
        mBinding?.d?.showEffect(svgaName ?: "", null)
        mBinding?.d?.callback = object : SVGACallback {
            override fun onPause() {}

            // The result stays for the SVGA length plus 3000 ms, for example about 4 s after a 1 s
            // animation.
            override fun onFinished() {
                mBinding?.c?.setImageResource(resultRes ?: 0)
                mHandler?.postDelayed(removeResultRunnable, 3000)
            }

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
    }

    /**
     * Empties c and b and hides only b; c and d keep their visibility.
     */
    val removeResultRunnable = Runnable {
        mBinding?.c?.setImageResource(0)
        mBinding?.b?.setImageResource(0)
        mBinding?.b?.let { ViewUtils.hide(it) }
    }
}
