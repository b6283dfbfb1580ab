/*
 * Plays a star burst made of five animated star views inside one container. showEffect makes the
 * container visible and starts a linear animation on one star and rotation animations on two stars
 * in each direction, loaded from AnimationRes. stopEffect hides the container after the base stop.
 */
package com.alrivio.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import com.alrivio.business.gift.effect.databinding.GiftSuper666StarBinding

import resources.AnimationRes

/**
 * @ClassName WelvaLioStarView
 */
class WelvaLioStarView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0
): GiftBaseEffect(context, attrs, defStyleAttr) {

    private var _binding: GiftSuper666StarBinding? = GiftSuper666StarBinding.inflate(LayoutInflater.from(context),
        this, true)

    private val binding get() = _binding!!

    override fun showEffect() {
        super.showEffect()
        binding.starContainer.visibility = View.VISIBLE

        val linearAnimation = AnimationUtils.loadAnimation(context, AnimationRes.linear)
        // Each of the five star views gets its own Animation object: the first star of each
        // direction uses the stored instance, while the second loads a fresh one.
        binding.linearStar.startAnimation(linearAnimation)

        val revolveLeftAnimation = AnimationUtils.loadAnimation(context, AnimationRes.revolveLeft)
        binding.revolveLeftStar1.startAnimation(revolveLeftAnimation)
        binding.revolveLeftStar2.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.revolveLeft))

        val revolveRightAnimation = AnimationUtils.loadAnimation(context, AnimationRes.revolveRight)
        binding.revolveRightStar1.startAnimation(revolveRightAnimation)
        binding.revolveRightStar2.startAnimation(AnimationUtils.loadAnimation(context, AnimationRes.revolveRight))

    }

    override fun stopEffect() {
        super.stopEffect()
        // Only visibility changes here; this method does not clear the started animations.
        binding.starContainer.visibility = View.GONE
    }
}
