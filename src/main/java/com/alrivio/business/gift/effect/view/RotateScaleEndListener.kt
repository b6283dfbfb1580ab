/*
 * Once a RotateScaleAnimation on an ImageView ends, clears the view's animation, releases the
 * rotation and starts the alpha_in fade on the same view.
 */
package com.alrivio.business.gift.effect.view

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import giftres.AnimationRes
import giftanim.RotateScaleAnimation

class RotateScaleEndListener(
    private val imageView: ImageView,
    private val rotateScale: RotateScaleAnimation
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // This clears whatever animation is on the view, including any set holding the rotation,
        // so the fade replaces it completely.
        imageView.clearAnimation()
        rotateScale.release()
        val alpha = AnimationUtils.loadAnimation(imageView.context, AnimationRes.alpha_in)
        imageView.startAnimation(alpha)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
