/*
 * Plays the send's SVGA file once in an EffectView that fills this view. The dynamic image keys,
 * image URLs, text paints and setups from mData.effect are passed along with the file. A finish or
 * load-error callback, or a 20-second fallback, posts stopEffect. stopEffect stops the EffectView
 * and then the base effect. With no path, the effect stops at once without starting.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.gift6.GiftConstants
import app.text.isNullish
import com.alrivio.core.uikit.view.effect.EffectView
import com.alrivio.core.uikit.view.effect.IEffectView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Full-screen SVGA gift effect: plays the downloaded file of the send (effect.svgaEffectAbsPath)
 * once, with its dynamic images and texts, and stops when it ends or after 20 s.
 */
class WelvaLioSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private val TAG = "WelvaLioSvgaView"
    private val longestDuration = TimeUnit.SECONDS.toMillis(20)
    private val stopRunnable = Runnable { stopEffect() }

    /**
     * Created once with this view and added to fill it; each showEffect reuses the same
     * EffectView.
     */
    private val effectView = EffectView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun showEffect() {
        val effect = mData?.effect
        val path = effect?.svgaEffectAbsPath
        if (path.isNullish()) {
            GiftConstants.featureLogger.error(TAG, "showEffect:: no svga file")
            stopEffect()
            return
        }
        super.showEffect()
        // One loop, so onFinish arrives after a single play.
        effectView.mLoopCount = 1
        effectView.showEffectWithFile(
            File(path!!),
            effect?.dynamicImageKeyList,
            effect?.dynamicImageUrlList,
            effect?.dynamicTextPaintList,
            effect?.dynamicSetups,
            false,
            object : IEffectView.EffectCallback {
                override fun onFinish() {
                    // Removing the pending fallback before posting keeps the timed stop from
                    // firing later for this run.
                    mHandler.removeCallbacks(stopRunnable)
                    mHandler.post(stopRunnable)
                }

                override fun onLoadError(msg: String?) {
                    GiftConstants.featureLogger.error(TAG, "showEffect:: $msg")
                    mHandler.removeCallbacks(stopRunnable)
                    mHandler.post(stopRunnable)
                }
            }
        )
        // 20000 ms fallback: if neither callback arrives, the effect still stops.
        mHandler.postDelayed(stopRunnable, longestDuration)
    }

    override fun stopEffect() {
        effectView.stopEffect()
        super.stopEffect()
    }
}
