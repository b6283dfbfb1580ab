/*
 * A live-room banner that slides in to announce two members together, showing both avatars and one
 * styled sentence, and then slides itself out. Callers call bindData first to fill in the
 * backgrounds, avatars, text and click handling from an OfficialAnnounceViewData. They then call
 * show, which starts the slide-in and posts hideRunnable to run after exitDelay. The slide-in's
 * end starts the text marquee, and the slide-out's end hides the view and calls detachParent. Both
 * constructors set up the same animations and listeners, and the view starts GONE so nothing shows
 * before show runs.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.router2.Router
import app.text.span.TextStyleSpan
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveOfficalAnnounceFloatViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UikitDynamicAddView

class PublicLiveOfficialAnnounceFloatView: UikitDynamicAddView {
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null

    private var mData : OfficialAnnounceViewData? = null
    /**
     * Posted by show. It clears any running animation, then starts the slide-out only while the
     * view is still VISIBLE, so a view that is already hidden is not animated again.
     */
    private var hideRunnable: Runnable? = null
    private var binding: PublicLiveOfficalAnnounceFloatViewBinding? =
        null

    constructor(context: Context): super(context){

        binding = PublicLiveOfficalAnnounceFloatViewBinding.inflate(LayoutInflater.from(context), this, true)

        slideInAnim = AnimationUtils.loadAnimation(getContext(), AnimResIds.official_announce_slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(getContext(), AnimResIds.official_announce_slide_out)
        // Visibility is switched on only when the slide-in actually starts, so the view stays GONE
        // until the animation runs; when the slide-in ends, the text starts to scroll.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            // GONE is set and detachParent is called only after the exit animation has finished,
            // so the view is not taken away while it is still sliding out.
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        // Starting GONE means the banner takes no space and shows nothing until show's slide-in
        // begins.
        visibility = View.GONE
    }


    /**
     * type picks the background pair and the middle phrase of the text, member1 fills the left
     * avatar and the first name, member2 fills the right avatar and the second name, and room_id
     * drives the click.
     */
    class OfficialAnnounceViewData(): JsonBean(){
        // selects the background and text variant: 0, 1 or 2
        var type: Int? = null
        var member1: Member? = null
        var member2: Member? = null
        var room_id: Int? = null
    }

    /**
     * Type 0 uses its own left background with the default right one, types 1 and 2 use matching
     * left and right pairs, and a null type or any other value falls back to the defaults on both
     * sides.
     */
    private fun bindBg(){
        binding?.apply {
            when(mData?.type){
                0 -> {
                    balloonContainerLeft.setBackgroundResource(DrawableIds.official_announce_bg_left_type_0)
                    balloonContainerRight.setBackgroundResource(DrawableIds.official_announce_bg_right_default)
                }
                1 -> {
                    balloonContainerLeft.setBackgroundResource(DrawableIds.official_announce_bg_left_type_1)
                    balloonContainerRight.setBackgroundResource(DrawableIds.official_announce_bg_right_type_1)
                }
                2 -> {
                    balloonContainerLeft.setBackgroundResource(DrawableIds.official_announce_bg_left_type_2)
                    balloonContainerRight.setBackgroundResource(DrawableIds.official_announce_bg_right_type_2)
                }
                else -> {
                    balloonContainerLeft.setBackgroundResource(DrawableIds.official_announce_bg_left_default)
                    balloonContainerRight.setBackgroundResource(DrawableIds.official_announce_bg_right_default)
                }
            }
        }
    }

    /**
     * Builds " A <between> B <after> <typeText> <suffix>". For example, nicknames Ann and Bo with
     * type 1 give " Ann <between> Bo <after> <type_1> <suffix>". With a null or unknown type no
     * phrase is added, which leaves two spaces before the suffix. A null nickname becomes an empty
     * string, so its span covers zero characters.
     */
    private fun bindText(tvContent: TextView?){
        val builder = SpannableStringBuilder()
        val nickname = SpannableString(mData?.member1?.nickname ?: "")
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to the text appended right
        // after the nickname.
        nickname.setSpan(NicknameSpan(Color.parseColor("#FEDB7C")), 0, nickname.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ")
        builder.append(nickname)
        builder.append(" ${LocaleManager.getString2(StringRes2.official_announce_between_names)} ")
        val partnerName = SpannableString(mData?.member2?.nickname ?: "")
        partnerName.setSpan(PartnerNameSpan(Color.parseColor("#FEDB7C")), 0, partnerName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(partnerName)
        builder.append(" ${LocaleManager.getString2(StringRes2.official_announce_after_names)} ")
        when(mData?.type){
            0 -> {
                builder.append("${LocaleManager.getString2(StringRes2.official_announce_type_0)}")
            }
            1 ->{
                builder.append("${LocaleManager.getString2(StringRes2.official_announce_type_1)}")
            }
            2->{
                builder.append("${LocaleManager.getString2(StringRes2.official_announce_type_2)}")
            }
        }
        builder.append(" ${LocaleManager.getString2(StringRes2.official_announce_suffix)}")
        // A LinkMovementMethod is what lets spans that define onClick receive taps inside the
        // TextView.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * A TextView scrolls its marquee only while it is selected, and a repeat limit of 1 makes it
     * scroll once. This runs from the end of the slide-in, so the text moves only once the banner
     * is in place.
     */
    private fun startMarQuee() {
        binding?.apply {
            tvContent.apply {
                isSelected = true
                isFocusable = true
                isFocusableInTouchMode = true
                marqueeRepeatLimit = 1
            }
        }
    }

    fun bindData(data: OfficialAnnounceViewData?){
        mData = data
        bindBg()
        // Both avatars are drawn as circles and show the default avatar while loading or when the
        // URL is null.
        ImageLoader.loadUrlWithDefaults(view = binding?.balloonPersonLeft as? ImageView, url = mData?.member1?.avatar_url, placeHolder = DrawableIds.default_avatar, isCircle = true)
        ImageLoader.loadUrlWithDefaults(view = binding?.balloonPersonRight as? ImageView, url = mData?.member2?.avatar_url, placeHolder = DrawableIds.default_avatar, isCircle = true)
        bindText(binding?.tvContent)

        // The listener reads the data passed to this call. When room_id is null, the apply block
        // is skipped and a tap does nothing.
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                data?.room_id?.apply {
                    Router.route("/friend/live")
                        .addParameter(
                            "live_params",
                            LiveParamsBean().apply {
                                room_id = data?.room_id
                                // n_type 1 and enter_type mark this announcement as the source of
                                // the live-room entry.
                                n_type = 1
                                enter_type = "top_official_announce"
                            }
                        )
                        .build()
                }
            }
        })
    }

    /*
    exitDelay 多久之后自动消失
     */
    fun show(exitDelay: Long) {
        // Resetting both animations lets animations that ran before start again from their first
        // frame.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)

        hideRunnable?.apply {
            // The delay is counted from this call, so it includes the time the slide-in takes.
            ThreadUtils.runOnMain(exitDelay, this)
        }
    }

    /**
     * Used when the view is built with attributes. It repeats the first constructor step for step,
     * so any change to one must be copied to the other.
     */
    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet){
        binding = PublicLiveOfficalAnnounceFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(getContext(), AnimResIds.official_announce_slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(getContext(), AnimResIds.official_announce_slide_out)
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }
        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {

            }
        })
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        visibility = View.GONE
    }


    class NicknameSpan(color: Int) : TextStyleSpan(color){
        /**
         * The span is used only for its colour, and a tap on the name does nothing.
         */
        override fun onClick(widget: View) {

        }
    }

    class PartnerNameSpan(color: Int) : TextStyleSpan(color) {

        override fun onClick(widget: View) {

        }
    }

}
