/*
 * Top-of-screen notice that slides in, runs its banner text as a single-pass marquee, then slides
 * out, hides itself and calls detachParent. bindData fills the avatar and nickname and, for type 2
 * events, a colored banner; show then restarts the slide-in and hands hideRunnable to
 * ThreadUtils.runOnMain with the exit delay. The two animation listeners and hideRunnable share
 * the view's visibility as state: the start of the slide-in sets it VISIBLE, the end of the
 * slide-out sets it GONE, and the runnable slides the view out only while it is visible.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.GlobalBingoTopFloatViewBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.UikitDynamicAddView
import app.event7.EventBingoNotifyEvent
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.ui.SpannableTextRenderer
import app.text.isNullish
import app.queue.ThreadUtils

class GlobalBingoFloatView : UikitDynamicAddView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var binding: GlobalBingoTopFloatViewBinding? = null
    /**
     * Loaded once in init and reused on every call to show.
     */
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var hideRunnable: Runnable? = null
    init {
        binding = GlobalBingoTopFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideOut)
        slideInAnim?.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                // Visibility changes here rather than in show, so the view stays GONE until the
                // animation actually begins.
                this@GlobalBingoFloatView.setVisibility(VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {
                // Starting the marquee only after the slide-in ends keeps the banner text still
                // while the view moves into place.
                startMarQuee()
            }
        })
        slideOutAnim?.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hiding only after the slide-out ends lets the exit animation play in full before
                // the view is hidden and detachParent is called.
                this@GlobalBingoFloatView.setVisibility(GONE)
                detachParent()
            }
        })
        hideRunnable = Runnable {
            // clearAnimation cancels a slide-in that is still running when the runnable fires; the
            // visibility check skips the slide-out if the view is already GONE.
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        // Starts hidden; only the slide-in listener makes the view visible.
        this.setVisibility(GONE)
    }
    private fun startMarQuee() {
        binding?.let { bind ->
            bind.tvBanner?.let { tv ->
                tv.isSelected = true
                tv.isFocusable = true
                tv.isFocusableInTouchMode = true
                tv.marqueeRepeatLimit = 1
            }
        }
    }
    fun bindData(data: EventBingoNotifyEvent) {
        binding?.let { bind ->
            val avatar = data.member?.avatar ?: ""
            val name = data.member?.nickname ?: ""
            // When there is no avatar, the previous image is left in place rather than cleared.
            if (!avatar.isNullish) {
                bind.avatarImage.loadUrlWithDefaults(avatar, DrawableIds.defaultAvatar, rounded = true)
            }
            bind.nicknameText.text = name
            // Type 2 shows the banner and hides the icon; every other type does the reverse.
            if (data.type == 2) {
                bind.tvBanner.show()
                bind.ivIcon.hide()
                // Texts and colors that replace the [value] placeholder in the banner
                val sub2 = mapOf("[value]" to LocaleManager.getString2(StringRes2.valueString))
                val sub3 = mapOf("[value]" to "#F8FF90")
                // The format is filled with the literal [value] token, so fullText still contains
                // it and matches the key of both substitution maps.
                val fullText = LocaleManager.getFormattedString(
                    StringRes2.bannerFormat,
                    "[value]"
                )
                SpannableTextRenderer.setColoredText(
                    bind.tvBanner.context,
                    fullText,
                    sub2,
                    sub3,
                    bind.tvBanner
                )
            } else {
                bind.tvBanner.hide()
                bind.ivIcon.show()
            }
        }
    }

    fun show(exitDelay: Long) {
        // Resetting both animations lets a repeated call to show replay the slide-in from its
        // start.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            // The runnable is passed along with exitDelay on each call to show.
            ThreadUtils.runOnMain(exitDelay, it)
        }
    }

    class ViewData: JsonBean() {
        var coinCount: Long = 0
        var target: Member? = null
        var sender: Member? = null
        var content: String? = null
        var btn_url: String? = null
        var module: String? = null
        var jump_path: String? = null
        var single_avatar_bg: String? = null
        var bg_url: String? = null
    }
}
