/*
 * Shows a short big-prize notice in the live room with the winner's avatar and nickname, a title
 * and the coin reward, and slides it in and out. bindData fills the card. startEnterAnimation
 * reveals it, and the end of that animation triggers the private exit animation, which hides the
 * view and then runs the caller's block.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBigPrizeEnterViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver

class PublicLiveBigPrizeEnterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveBigPrizeEnterView"
    private var mBinding: PublicLiveBigPrizeEnterViewBinding? =
        PublicLiveBigPrizeEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(msg: DranoLorRoomMsg?) {
        // A null message leaves whatever the card showed before.
        if (msg == null) return
        mBinding?.run {
            // The avatar is loaded as a circle; the nickname falls back to empty text.
            avatar.loadUrlWithDefaults(msg.member?.avatar_url, isCircle = true)
            nickname?.text = msg.member?.nickname ?: ""
            title?.text = LocaleManager.getString2(StringRes2.big_prize_title)
            // Written through a string template, with no number formatting.
            coinText?.text = "${msg.coin_reward}"
            icon?.visibility = View.VISIBLE
        }
    }


    /**
     * b runs only after the chained exit animation ends, and that animation hides the view first.
     */
    fun startEnterAnimation(b: () -> Unit) {
        this.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatLayoutRes(context))
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(b)
            }

            override fun onAnimationStart(animation: Animation) {
                mBinding?.container?.visibility = View.VISIBLE
            }

        })
        // Holds the container at the enter animation's final state until the exit animation
        // starts.
        anim.fillAfter = true
        mBinding?.container?.startAnimation(anim)
    }

    /**
     * Started only from the end of the enter animation.
     */
    private fun startExitAnimation(b: () -> Unit) {
        val anim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatSpacingRes(context))
        // Replaces the resource's timing: it waits 1500 ms and then plays for 300 ms, so the
        // notice stays up about 1.8 seconds after it enters.
        anim.startOffset = 1500L
        anim.duration = 300
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hides the container and this view before b runs, so the card is already gone
                // when b is called.
                mBinding?.container?.visibility = View.GONE
                visibility = View.GONE
                b.invoke()
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        mBinding?.container?.startAnimation(anim)
    }

}
