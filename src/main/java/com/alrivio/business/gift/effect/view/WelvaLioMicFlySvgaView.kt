/*
 * Plays one SVGA file several times at once, one copy per mic seat, each placed over that seat's
 * rectangle on screen. showEffect reads the path and seats from mData and creates an EffectView
 * for each positioned seat. It counts the copies in playing and arms a 20-second fallback stop.
 * Each copy's finish or load error decrements the count. At zero, the fallback is cancelled and
 * stopEffect is posted; stopEffect stops and removes every child before the base class stop.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import app.gift6.GiftConstants
import app.text.isNullish
import com.alrivio.core.uikit.view.effect.EffectView
import com.alrivio.core.uikit.view.effect.IEffectView
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Multi-mic SVGA gift effect: plays the gift's SVGA over every receiver's mic seat (the send's
 * micPositionInfoList), each sized to its seat, and stops once all have ended or after 20 s.
 */
class WelvaLioMicFlySvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private val TAG = "WelvaLioMicFlySvgaView"
    private val longestDuration = TimeUnit.SECONDS.toMillis(20)
    private val stopRunnable = Runnable { stopEffect() }
    private var playing = 0

    override fun showEffect() {
        val path = mData?.effect?.svgaEffectAbsPath
        // Seats without a position are dropped before counting, so playing equals the number of
        // copies actually added.
        val seats = mData?.micPositionInfoList?.filter { it.position != null }
        if (path.isNullish() || seats.isNullOrEmpty()) {
            GiftConstants.featureLogger.error(TAG, "showEffect:: path=$path seats=${seats?.size}")
            stopEffect()
            return
        }
        super.showEffect()
        removeAllViews()
        val location = IntArray(2)
        getLocationOnScreen(location)
        playing = seats.size
        seats.forEach { seat ->
            val view = EffectView(context)
            val params = LayoutParams(seat.width, seat.height)
            // Seat positions are screen coordinates, and subtracting this view's screen origin
            // turns them into margins inside it. For example, a seat at x 300 with this view at
            // screen x 20 gives leftMargin 280, truncated by toInt.
            params.leftMargin = (seat.position!!.x - location[0]).toInt()
            params.topMargin = (seat.position!!.y - location[1]).toInt()
            addView(view, params)
            view.mLoopCount = 1
            view.showEffectWithFile(File(path!!), null, null, 0, false, object : IEffectView.EffectCallback {
                override fun onFinish() = onOneEnded()

                override fun onLoadError(msg: String?) = onOneEnded()
            })
        }
        mHandler.postDelayed(stopRunnable, longestDuration)
    }

    private fun onOneEnded() {
        // Both onFinish and onLoadError land here, so a copy that fails to load still counts as
        // ended. The <= 0 test also covers extra callbacks.
        playing--
        if (playing <= 0) {
            mHandler.removeCallbacks(stopRunnable)
            // Cancels the 20 s fallback and runs stopEffect from the handler instead of inside the
            // EffectView callback.
            mHandler.post(stopRunnable)
        }
    }

    override fun stopEffect() {
        for (i in 0 until childCount) {
            (getChildAt(i) as? EffectView)?.stopEffect()
        }
        removeAllViews()
        super.stopEffect()
    }
}
