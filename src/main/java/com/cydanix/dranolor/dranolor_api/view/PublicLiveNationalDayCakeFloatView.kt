/*
 * Floating banner that pairs two members' avatars and nicknames with a message and an optional
 * background image. It slides in, scrolls its text once, then slides out and detaches itself from
 * its parent. Callers bind data first, then call show with a delay. The slide-in listener makes
 * the view visible and starts the marquee. A posted hide runnable starts the slide-out after the
 * delay, and the slide-out listener hides the view and calls detachParent. Both constructors build
 * the same animations and runnable, and both leave the view GONE.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveNationalDayCakeFloatViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UikitDynamicAddView

class PublicLiveNationalDayCakeFloatView : UikitDynamicAddView {

    private var binding: PublicLiveNationalDayCakeFloatViewBinding? = null

    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Payload from the last bindData; bindText reads the nicknames and the message from it.
     */
    private var mData: ViewData? = null

    /**
     * Kept as a single instance so show can cancel a pending hide before posting a new one.
     */
    private var hideRunnable: Runnable? = null

    constructor(context: Context) : super(context) {
        binding = PublicLiveNationalDayCakeFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideInAnim?:0)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideOutAnim?:0)
        slideInAnim?.setAnimationListener(object  : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {
                // The view only becomes visible again here, when the slide-in begins.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Each completed slide-out ends with the banner hidden and detachParent called.
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        hideRunnable = Runnable {
            hideWithAnimation(this@PublicLiveNationalDayCakeFloatView)
        }
        visibility = View.GONE
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = PublicLiveNationalDayCakeFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideInAnim?:0)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideOutAnim?:0)
        slideInAnim?.setAnimationListener(object  : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        hideRunnable = Runnable {
            hideWithAnimation(this@PublicLiveNationalDayCakeFloatView)
        }
        visibility = View.GONE
    }

    /**
     * Clears any running animation, then slides out only if the view is visible. When the view is
     * already gone, no slide-out starts, so the hide-and-detach end listener does not run.
     */
    private fun hideWithAnimation(target: PublicLiveNationalDayCakeFloatView) {
        target.clearAnimation()
        if (target.visibility == View.VISIBLE) {
            target.startAnimation(slideOutAnim)
        }
    }

    /**
     * Builds member1 + andText + member2, plus a space and the message when present. Example:
     * nicknames "A" and "B" with text "sent a cake" give "A" + andText + "B sent a cake". A
     * missing nickname becomes an empty span.
     */
    private fun bindText(tvContent: TextView?) {
        val spanText = SpannableStringBuilder()
        val member1Text = mData?.member1?.nickname ?: ""
        val member1Span = SpannableString(member1Text)
        val member1Clickable = Member1NameSpan(Color.parseColor("#FEDB7C"))
        // EXCLUSIVE_EXCLUSIVE keeps text appended after the nickname outside its color span.
        member1Span.setSpan(member1Clickable, 0, member1Span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.append(member1Span)
        spanText.append(LocaleManager.getString(StringIds.andText))

        val member2Text = mData?.member2?.nickname ?: ""
        val member2Span = SpannableString(member2Text)
        val member2Clickable = Member2NameSpan(Color.parseColor("#FEDB7C"))
        member2Span.setSpan(member2Clickable, 0, member2Span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.append(member2Span)

        val bodyText = mData?.text
        if (!isNullish(bodyText)) {
            spanText.append(" $bodyText")
        }

        // LinkMovementMethod delivers taps to the spans' onClick, and both span types ignore them.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(spanText, TextView.BufferType.SPANNABLE)
    }

    /**
     * Called when slide-in ends. With a repeat limit of 1, the text scrolls a single time.
     */
    private fun startMarQuee() {
        binding?.i?.let { marquee ->
            marquee.isSelected = true
            marquee.isFocusable = true
            marquee.isFocusableInTouchMode = true
            marquee.setMarqueeRepeatLimit(1)
        }
    }

    fun bindData(data: ViewData?) {
        mData = data
        val imageLoader = ImageLoader
        // The avatar views are crossed: c shows member2 and d shows member1.
        imageLoader.loadUrlWithDefaults(binding?.c, mData?.member2?.avatar_url, DrawableIds.avatarPlaceholder?:0, true)
        imageLoader.loadUrlWithDefaults(binding?.d, mData?.member1?.avatar_url, DrawableIds.avatarPlaceholder?:0, true)
        val bgUrl = mData?.bgUrl
        // Without a background URL, nothing is loaded into e, so its previous image stays.
        if (!isNullish(bgUrl)) {
            imageLoader.loadUrlWithDefaults(binding?.e, bgUrl)
        }
        bindText(binding?.i)
        // A listener with an empty body makes the banner clickable, so it consumes taps instead of
        // passing them to views behind it.
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 只是显示，点击时不需要做其他处理信息
            }
        })

    }

    fun show(exitDelay: Long) {
        // Both animations are reset so a repeated show plays slide-in from its start.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        // Schedules the slide-out exitDelay after the slide-in starts; only the latest show's hide runs.
        hideRunnable?.let { hideRunnable ->
            ThreadUtils.removeCallbacks(hideRunnable)
            ThreadUtils.runOnMain(exitDelay, hideRunnable)
        }
    }


    /**
     * JSON payload carrying the two members, the message text and the background URL that bindData
     * and bindText read.
     */
    class ViewData : JsonBean() {
        var text: String? = null
        var count: Long = 0

        var member1: Member? = null

        var member2: Member? = null

        var bgUrl: String? = null
    }

}
