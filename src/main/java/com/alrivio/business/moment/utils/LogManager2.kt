package com.alrivio.business.moment.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.emoji.EmojiBean
import app.emoji2.EmojiCatalog
import app.util5.dpToPx
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.feature.moment.common.bean.ApiEmojiBean
import com.opensource.svgaplayer.SVGACallback

/**
 * Plays the emojis a friend sent (friend-state emoji dialog) over the avatar container.
 */
object LogManager2 {

    /** A long-press emoji pops at most this many times, whatever its num. */
    private const val MAX_LONG_POPS = 10

    private const val POP_INTERVAL_MS = 150L

    private const val POP_DURATION_MS = 800L

    /**
     * [first] plays its emoji's SVGA once over the whole [container]; then each emoji of [normal]
     * pops once and each emoji of [long] pops num times (at most [MAX_LONG_POPS]), one after another,
     * from random points of the container. Emojis not in [EmojiCatalog] are skipped; a null or
     * unmeasured container shows nothing.
     */
    fun showEmojiEffect(
        context: Context,
        container: ViewGroup?,
        normal: List<ApiEmojiBean>?,
        long: List<ApiEmojiBean>?,
        first: ApiEmojiBean?,
    ) {
        if (container == null || container.width <= 0 || container.height <= 0) return
        findEmoji(first)?.svga?.let { playSvga(context, container, it) }

        var delay = 0L
        normal?.forEach { bean ->
            val emoji = findEmoji(bean) ?: return@forEach
            popIcon(context, container, emoji.iconRes, delay)
            delay += POP_INTERVAL_MS
        }
        long?.forEach { bean ->
            val emoji = findEmoji(bean) ?: return@forEach
            repeat((bean.num ?: 1).coerceIn(1, MAX_LONG_POPS)) {
                popIcon(context, container, emoji.iconRes, delay)
                delay += POP_INTERVAL_MS
            }
        }
    }

    private fun findEmoji(bean: ApiEmojiBean?): EmojiBean? {
        val id = bean?.emoticon_id ?: return null
        return (EmojiCatalog.firstGroup + EmojiCatalog.secondGroup).firstOrNull { it.id == id }
    }

    private fun playSvga(context: Context, container: ViewGroup, assetsName: String) {
        val svga = UiKitSVGAImageView(context)
        container.addView(svga, ViewGroup.LayoutParams(container.width, container.height))
        svga.setmLoops(1)
        svga.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                container.removeView(svga)
            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        svga.showEffect(assetsName)
    }

    /**
     * One icon (placed by translation from the container's top left) rises 80dp from a random point
     * of the container and fades out, then is removed.
     */
    private fun popIcon(context: Context, container: ViewGroup, iconRes: Int, delay: Long) {
        if (iconRes == -1) return
        val size = dpToPx(40)
        val icon = ImageView(context)
        icon.setImageResource(iconRes)
        val start = MomentAnimationUtil.randomStartPoint(0, container)
        val top = start.y - size / 2f
        icon.translationX = start.x - size / 2f
        icon.translationY = top
        icon.alpha = 0f
        container.addView(icon, ViewGroup.LayoutParams(size, size))
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(icon, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(icon, "translationY", top, top - dpToPx(80)),
            )
            startDelay = delay
            duration = POP_DURATION_MS
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    container.removeView(icon)
                }
            })
            start()
        }
    }
}
