/*
 * Shows a floating banner saying a sender sent a high-priced gift in a named room, with a
 * background image and a round avatar. A caller fills it with bindData and then calls show. show
 * slides the view in, starts the text marquee once the slide-in ends, and posts hideRunnable to
 * the main thread after exitDelay. That runnable slides the view out only if the view is still
 * visible. When the slide-out ends, the view is hidden and detachParent is called. Both
 * constructors build the same animations and runnable, and each starts the view as GONE.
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
import image.loadUrlIntoViewWithDefaults
import image.loadUrlWithDefaults
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.text.isNullish
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHighPriceGiftFloatViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.UikitDynamicAddView

//高价礼物送出浮层
class PublicLiveHighPriceGiftFloatView : UikitDynamicAddView {
    private var binding: PublicLiveHighPriceGiftFloatViewBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * Built once per instance, so every show call posts this same runnable.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Last payload passed to bindData. bindText reads the sender and room name from it.
     */
    private var mData: HighPriceGiftViewData? = null

    constructor(context: Context) : super(context) {
        binding = PublicLiveHighPriceGiftFloatViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideOut)

        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view starts GONE, so it must become visible when the slide-in starts.
                // hideRunnable later checks this visibility.
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The marquee starts only after the slide-in has finished.
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                // Hides the view first, then calls detachParent, which comes from
                // UikitDynamicAddView.
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hideRunnable = Runnable {
            // Cancels a slide-in that is still running. The visibility check skips the slide-out
            // if the view is already GONE.
            clearAnimation()
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * Builds the prefix, the bracketed sender name, the joiner, the bracketed room name, a space
     * and the suffix. The two names get coloring spans.
     */
    private fun bindText(tvContent: TextView?) {
        val content = SpannableStringBuilder()
        content.append(LocaleManager.getString2(StringRes2.broadcastPrefix))
        // A null payload or nickname gives an empty name, so the text shows an empty pair of
        // brackets.
        var nameText = "${mData?.sender?.nickname ?: ""}"
        val senderName = SpannableString("【$nameText】")
        val labelColor = Color.parseColor("#FEDB7C")
        // The span covers the brackets too. For example, "Ann" becomes "【Ann】" with length 5, so
        // the span runs from 0 to 5.
        senderName.setSpan(
            SenderNameSpan(labelColor),
            0,
            senderName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.append(senderName)
        content.append(LocaleManager.getString2(StringRes2.senderRoomJoiner))
        // Reuses nameText for the room name. A null room_name also gives an empty pair of
        // brackets.
        nameText = mData?.room_name ?: ""
        val roomName = SpannableString("【$nameText】")
        val roomColor = Color.parseColor("#FEDB7C")
        roomName.setSpan(
            RoomNameSpan(roomColor),
            0,
            roomName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.append(roomName)
        content.append(" ")
        content.append(LocaleManager.getString2(StringRes2.highPriceGiftSuffix))
        // LinkMovementMethod sends taps to the click spans, whose onClick does nothing here.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(content, TextView.BufferType.SPANNABLE)
        tvContent?.visibility = VISIBLE
    }

    private fun startMarQuee() {
        // f is the same TextView that bindData fills through bindText.
        binding?.f?.let {
            it.isSelected = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            // A TextView marquee scrolls only while it is selected or focused. -1 makes it repeat
            // without limit.
            it.setMarqueeRepeatLimit(-1)
        }
    }

    /**
     * Same setup as the context-only constructor, used when the view is inflated with attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = PublicLiveHighPriceGiftFloatViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideOut)
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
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
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = GONE
    }

    /**
     * Stores the payload before bindText runs, because bindText reads mData rather than its
     * argument.
     */
    fun bindData(data: HighPriceGiftViewData?) {
        mData = data
        bindText(binding?.f)
        // The background loads only when bg_url is not nullish. Otherwise d is left as it was. The
        // image is sized to 332 by 56 dp.
        if (!isNullish(data?.bg_url)) {
            binding?.d.loadUrlIntoViewWithDefaults(
                url = data?.bg_url,
                width = ViewUtils.dpToPx(332),
                height = ViewUtils.dpToPx(56),
            )
        }
        // The avatar load always runs, even when the sender or its URL is null.
        binding?.b.loadUrlWithDefaults(data?.sender?.avatar_url, circleCrop = true)
    }

    fun show(exitDelay: Long) {
        // Resetting both animations lets a repeated show restart from the beginning.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        // exitDelay counts from this call, not from the end of the slide-in, so it includes the
        // slide-in time.
        hideRunnable?.let {
            ThreadUtils.runOnMain(exitDelay, it)
        }
    }

    /**
     * Payload for the banner. Only sender, room_name and bg_url are read in this view.
     */
    class HighPriceGiftViewData : JsonBean() {
        var sender: Member? = null
        var target: Member? = null
        var gift: Gift? = null
        var room_name: String? = null
        var room_id: Int? = null
        var bg_url: String? = null
    }
}
