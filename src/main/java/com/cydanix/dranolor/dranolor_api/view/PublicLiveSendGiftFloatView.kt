/*
 * Shows a one-off banner announcing that one member sent a gift to another. bindData stores the
 * payload, renders a colored "sender, send-to text, target, gift name" line into the marquee text
 * and picks the gift icon, and makes the banner open the live room on tap when a room id is
 * present. show plays the slide-in animation, and its end starts the marquee; show also posts a
 * delayed runnable on the main thread that slides the banner out. When the slide-out ends, the
 * view is hidden and detachParent is called. Both constructors wire identical listeners and leave
 * the view GONE, so nothing is visible until show runs, and bindData should precede it so the text
 * is ready.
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
import app.router2.Router
import app.text.isNullish
import app.text.span.TextStyleSpan
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveSendGiftFloatViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UikitDynamicAddView

class PublicLiveSendGiftFloatView : UikitDynamicAddView {
    /**
     * Inflated and attached to this view during construction, before either constructor body runs.
     */
    private var binding: PublicLiveSendGiftFloatViewBinding? = PublicLiveSendGiftFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val slideInAnim: Animation? = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)
    private val slideOutAnim: Animation? = AnimationUtils.loadAnimation(context, AnimResIds.slideOut)
    /**
     * Built in the constructor and posted by show; it is kept as a field so each show reuses the
     * same instance.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Set by bindData and read by bindText; a null value yields empty name segments.
     */
    private var mData: SendGiftViewData? = null

    constructor(context: Context) : super(context) {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view stays GONE until the slide-in actually begins, so it never flashes in
                // place before animating.
                this@PublicLiveSendGiftFloatView.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // Scrolling starts only after the view has settled, so the text does not move
                // while the view slides.
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Hiding before detachParent means the view is already invisible when it leaves
                // its parent.
                this@PublicLiveSendGiftFloatView.visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hideRunnable = Runnable {
            // Cancels a slide-in that may still be running, because the delay can be shorter than
            // the slide-in. The visibility check skips the slide-out for a banner that never
            // became visible.
            this@PublicLiveSendGiftFloatView.clearAnimation()
            if (this@PublicLiveSendGiftFloatView.visibility == VISIBLE) {
                this@PublicLiveSendGiftFloatView.startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * Used for XML inflation; it wires the same listeners and initial state as the context-only
     * constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                this@PublicLiveSendGiftFloatView.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Inside the listener object this resolves to the outer view's visibility, as in
                // the other constructor.
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hideRunnable = Runnable {
            this@PublicLiveSendGiftFloatView.clearAnimation()
            if (this@PublicLiveSendGiftFloatView.visibility == VISIBLE) {
                this@PublicLiveSendGiftFloatView.startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * Builds e.g. sender "Ann", target "Bo", gift "Rose" into "Ann <sendTo> Bo Rose". Both names
     * are tinted #802C77 and the gift name is white. Each part becomes its own span class so the
     * segments stay distinguishable.
     */
    private fun bindText(tvContent: TextView?) {
        val resColor = "#802C77"
        val builder = SpannableStringBuilder()
        val content0 = SpannableString(mData?.sender?.nickname ?: "")
        val color = Color.parseColor(resColor)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color confined to this segment, so it does not spread
        // into text appended after it.
        content0.setSpan(SenderNameSpan(color), 0, content0.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(content0)
        builder.append(" ${LocaleManager.getString2(StringRes2.sendTo)} ")
        val content1 = SpannableString(mData?.target?.nickname ?: "")
        val color1 = Color.parseColor(resColor)
        content1.setSpan(TargetNameSpan(color1), 0, content1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(content1)
        builder.append(" ")
        val content2 = SpannableString(mData?.gift?.name ?: "")
        val color2 = Color.parseColor("#FFFFFF")
        content2.setSpan(GiftNameSpan(color2), 0, content2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(content2)
        // LinkMovementMethod lets taps reach the spans' onClick handlers, which here do nothing.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * A TextView only runs its marquee while selected and focusable. A repeat limit of 1 scrolls
     * the text a single time.
     */
    private fun startMarQuee() {
        binding?.marqueeView?.apply {
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            marqueeRepeatLimit = 1
        }
    }

    fun bindData(data: SendGiftViewData?) {
        mData = data
        bindText(binding?.marqueeView)
        if (data != null && data.gift?.id == 1359) { // 礼物 1359 使用专用图标，有背景图时再加载背景图
            binding?.giftIcon?.setImageResource(DrawableIds.specialGiftIcon)
            if (!isNullish(data.bg_url)) {
                ImageLoader.loadUrlWithDefaults(binding?.giftIcon, data.bg_url)
            }
        } else {
            ImageLoader.loadUrlWithDefaults(binding?.giftIcon, data?.bg_url)
        }
        // 房间点击事件
        if (data?.room_id != null) {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // room_id is a mutable property, so it is read again when the tap happens
                    // rather than relying on the value seen at bind time.
                    if (data.room_id != null) {
                        // Opens the live room screen with the gift's room id. enter_type records
                        // that the entry came from this banner.
                        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
                            room_id = data.room_id
                            n_type = 1
                            enter_type = "top_send_gift"
                        }).build()
                    }
                }
            })
        }
    }

    /**
     * Resetting both animations lets a reused banner replay from the start. With show(3000), the
     * slide-out is posted 3000 ms after this call, so the delay includes the slide-in time.
     */
    fun show(exitDelay: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            ThreadUtils.runOnMain(exitDelay, it)
        }
    }

    /**
     * Payload for one banner. Every field is nullable, and bindData and bindText tolerate each
     * field being missing.
     */
    class SendGiftViewData : JsonBean() {
        var sender: Member? = null
        var target: Member? = null
        var gift: Gift? = null
        var bg_url: String? = null
        var room_id: Int? = null
    }

    /**
     * These spans exist only to color their segment; their onClick is empty, so tapping a name
     * does nothing.
     */
    private class SenderNameSpan(color: Int) : TextStyleSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    private class TargetNameSpan(color: Int) : TextStyleSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    private class GiftNameSpan(color: Int) : TextStyleSpan(color) {
        override fun onClick(widget: View) {
        }
    }
}
