/*
 * Plays a five-second blind-date gift effect when data is present. It shows the heart layout and
 * starts rotate_2 on the rotating view. A repeating task on mHandler adds ten hearts every 1.5 s,
 * and a delayed task calls stopEffect at 5 s.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.alrivio.business.gift.effect.databinding.GiftSuperEffect200Binding
import java.util.concurrent.TimeUnit
import giftres.AnimationRes
import giftres.DrawableRes2

class WelvaLioBlindDateView : GiftBaseEffectCommon {

    private var _binding: GiftSuperEffect200Binding? = null

    /**
     * Non-null accessor for the binding inflated in init; it throws if read while _binding is
     * null.
     */
    private val binding get() = _binding!!

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    init {
        _binding = GiftSuperEffect200Binding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun showEffect() {
        // Without data nothing is shown and super.showEffect is not called.
        if (mData == null) return
        super.showEffect()

        binding.heartLayout.visibility = View.VISIBLE

        mHandler.post(object : Runnable {
            override fun run() {
                // The index picks the drawable: i % 3 == 1 gives heart3 and every other index
                // gives heart1, so each pass of 0..9 adds three heart3 and seven heart1.
                for (i in 0..9) {
                    var drawableRes = DrawableRes2.heart1
                    if (i % 3 == 1) drawableRes = DrawableRes2.heart3
                    if (i % 3 == 2) drawableRes = DrawableRes2.heart1
                    val drawable = getDrawable(drawableRes)
                    if (drawable != null) {
                        binding.heartLayout.addHeart(drawable, 0.46F, 1)
                    }
                }
                // Reposting itself makes the heart burst repeat every 1500 ms.
                mHandler.postDelayed(this, 1500)
            }
        })

        binding.rotateView.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.rotate_2))

        mHandler.postDelayed({
            stopEffect()
        }, TimeUnit.SECONDS.toMillis(5))
    }

    override fun stopEffect() {
        super.stopEffect()
    }

}
