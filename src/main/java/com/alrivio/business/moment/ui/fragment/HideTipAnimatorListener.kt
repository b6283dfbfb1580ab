/*
 * Hides the binding's location-request tip when an animation ends; RecommendFragment attaches it
 * to its height-collapse animation. Start, repeat and cancel do nothing, so a cancelled animation
 * leaves the tip showing.
 */
package com.alrivio.business.moment.ui.fragment

import android.animation.Animator
import com.cydanix.hide
import com.alrivio.business.moment.databinding.FragmentRecommendBinding

class HideTipAnimatorListener(val binding: FragmentRecommendBinding) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        binding.tvLocationRequest.hide()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
