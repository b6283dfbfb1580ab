/*
 * Shows short click feedback: an effect plays on child `b` and, optionally, text on child `c` pops
 * in with a gradient fill, then the view hides after 2 seconds. Each call to `show` first cancels
 * the previous scale animation, effect and pending hide, so repeated taps restart cleanly.
 * `release` stops all three and hides the view. The handler uses the main looper, so the delayed
 * hide runs on the UI thread.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dp
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePacketRainFallingClickEffectViewBinding

class PacketRainFallingClickEffectView : ConstraintLayout {
    private val TAG = PacketRainFallingClickEffectView::class.java.simpleName

    private var mBinding: PublicLivePacketRainFallingClickEffectViewBinding? = null

    private val mDelayHandler = Handler(Looper.getMainLooper())
    private var animatorSet: AnimatorSet? = null
    
    constructor(context: Context):super(context) {
        mBinding = PublicLivePacketRainFallingClickEffectViewBinding.inflate(LayoutInflater.from(context), this, true)
        // A vertical gradient over the first 15 dp of the text. CLAMP keeps the end color below
        // that.
        val shader = LinearGradient(0f, 0f, 0f, dp(15).toFloat(),
            Color.parseColor("#FFEB67"), Color.parseColor("#FF8600"), Shader.TileMode.CLAMP)
        mBinding?.c?.paint?.shader = shader
        // The view stays hidden until `show(text, ...)` is called.
        hide()
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs) {
        mBinding = PublicLivePacketRainFallingClickEffectViewBinding.inflate(LayoutInflater.from(context), this, true)
        val shader = LinearGradient(0f, 0f, 0f, dp(15).toFloat(),
            Color.parseColor("#FFEB67"), Color.parseColor("#FF8600"), Shader.TileMode.CLAMP)
        mBinding?.c?.paint?.shader = shader
        hide()
    }

    private fun animateText() {
        // The text scales from 0.5 up past full size to 1.2 and settles at 1, over 500 ms.
        val scaleX = ObjectAnimator.ofFloat(mBinding?.c, "scaleX", 0.5f, 1.2f, 1f)
        val scaleY = ObjectAnimator.ofFloat(mBinding?.c, "scaleY", 0.5f, 1.2f, 1f)
        
        animatorSet = AnimatorSet().apply {
            duration = 500
        }
        
        animatorSet?.interpolator = AccelerateInterpolator()
        animatorSet?.playTogether(scaleX, scaleY)
        animatorSet?.start()
    }

    fun release() {
        // Passing null clears every pending callback, including the delayed hide.
        mDelayHandler.removeCallbacksAndMessages(null)
        animatorSet?.cancel()
        mBinding?.b?.stopEffect()
        hide()
    }

    fun show(text: String?, svgaRes : String = "public_live_packet_rain_item_click_effect_coin.svga", animText:Boolean = true){
        show()
        // Cancelling before restarting keeps an earlier hide from cutting the new effect short and
        // restarts the scale from 0.5.
        animatorSet?.cancel()
        mBinding?.b?.stopEffect()
        mDelayHandler.removeCallbacksAndMessages(null)
        mBinding?.b?.showEffect(svgaRes)
        if(animText){
            mBinding?.c?.text = text
            animateText()
        }else{
            // Clears the text so no text from an earlier call stays on screen.
            mBinding?.c?.text = ""
        }
        // The hide comes at 2000 ms, whatever the length of the effect.
        mDelayHandler.postDelayed({
            hide()
        }, 2000)
    }
}
