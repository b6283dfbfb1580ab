/*
 * Shows a floating banner announcing that two members bound an intimacy relation. bindData loads
 * both avatars, picks a background by intimacy level and builds the spanned marquee text. show
 * then slides the view in and schedules its exit. The slide-in listener makes the view visible and
 * starts the marquee. After exitDelay the hide runnable plays the slide-out, and when that ends
 * the view is hidden and detachParent is called. The view starts GONE, and bindData should run
 * before show.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRelationBindFloatViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.UikitDynamicAddView

/**
 * @Describe: 亲密度绑定后 提示浮层效果view
 */
class PublicLiveRelationBindFloatView : UikitDynamicAddView {

    private var binding : PublicLiveRelationBindFloatViewBinding? = null
    private var mData: RelationBindViewData? = null
    /**
     * The animations and the hide runnable are created once in init and reused by every show call.
     */
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var hideRunnable: Runnable? = null

    init {
        binding = PublicLiveRelationBindFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
        slideInAnim = AnimationUtils.loadAnimation(
            context, AnimResIds.float_view_slide_in
        )
        // The view is GONE until the slide-in begins, so the listener sets it VISIBLE at the start
        // and starts the marquee only once the view has finished moving in.
        if (slideInAnim != null) slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startMarquee()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        slideOutAnim = AnimationUtils.loadAnimation(
            context, AnimResIds.float_view_slide_out
        )
        if (slideOutAnim != null) slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Hiding happens only when the slide-out finishes, and detachParent follows it.
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Runs on the main thread after the show delay. clearAnimation stops a slide-in that is
        // still running, and the slide-out starts only if the view is still visible, so a view
        // that is already GONE is not animated.
        hideRunnable = Runnable {
            clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        // Starts hidden so nothing appears until show runs the slide-in.
        visibility = GONE
    }

    constructor(context: Context) : super(context)

    /**
     * Levels 6 and 7 use the mid background, 8 and above the top one, and 0 to 5 or a missing
     * level the default. For example, level 7 gives mid and level 8 gives top.
     */
    private fun bindBg() {
        binding?.let {
            val intimacyLevel = mData?.intimacyLevel ?: 0
            if (intimacyLevel in 6..7) {
                it.contentLayout.setBackgroundResource(DrawableIds.relation_bind_bg_level_mid)
            } else if (intimacyLevel > 7) {
                it.contentLayout.setBackgroundResource(DrawableIds.relation_bind_bg_level_top)
            } else {
                it.contentLayout.setBackgroundResource(DrawableIds.relation_bind_bg_default)
            }
        }
    }

    /**
     * Builds the prefix, the first nickname, the joiner, the second nickname, a low- or high-level
     * phrase, then the level name, the relation name and "~", with spaces between the pieces and
     * both nicknames colored by their spans.
     */
    private fun bindText(tvContent: TextView?) {

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(LocaleManager.getString(StringRes2.relation_bind_prefix))
        stringBuilder.append(" ")

        val name1: String = mData?.member1?.nickname ?: " "
        val nameSpan1 = SpannableString(name1)
        val color1: Int = Color.parseColor("#FEDB7C")
        // The span covers the whole nickname; an empty nickname gives a zero-length span.
        nameSpan1.setSpan(ClickableSpanMember1(color1), 0, nameSpan1.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        stringBuilder.append(" ")
        stringBuilder.append(nameSpan1)
        stringBuilder.append(LocaleManager.getString(StringRes2.relation_bind_joiner))

        stringBuilder.append(" ")
        val name2: String = mData?.member2?.nickname ?: ""
        val nameSpan2 = SpannableString(name2)
        val color2: Int = Color.parseColor("#FEDB7C")
        nameSpan2.setSpan(ClickableSpanMember2(color2), 0, nameSpan2.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        stringBuilder.append(" ")
        stringBuilder.append(nameSpan2)

        val level: Int = mData?.intimacyLevel ?: 0
        // Levels 0 and 1 take the low-level phrase, including a missing level that defaults to 0;
        // level 2 and above take the high-level phrase.
        if(level <= 1){
            stringBuilder.append(LocaleManager.getString(StringRes2.relation_bind_low_level_text))
        }else{
            stringBuilder.append(LocaleManager.getString(StringRes2.relation_bind_high_level_text))
        }

        stringBuilder.append(" ")
        // For example, level 10 with relationType 1 appends the level-10 relation-1 name followed
        // by "Soulmate~", while level 1 with type 5 appends just "~".
        stringBuilder.append(getLevelName() + getRelationName(mData?.relationType) + "~")

        // LinkMovementMethod lets the clickable nickname spans receive touches in this TextView.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(stringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Level 1 and any level outside 2 to 10, including null, map to an empty name; only level 10
     * also depends on relationType.
     */
    private fun getLevelName() : String {
        return when(mData?.intimacyLevel){
            1 -> ""
            2 -> LocaleManager.getString(StringRes2.intimacy_level_name_2)
            3 -> LocaleManager.getString(StringRes2.intimacy_level_name_3)
            4 -> LocaleManager.getString(StringRes2.intimacy_level_name_4)
            5 -> LocaleManager.getString(StringRes2.intimacy_level_name_5)
            6 -> LocaleManager.getString(StringRes2.intimacy_level_name_6)
            7 -> LocaleManager.getString(StringRes2.intimacy_level_name_7)
            8 -> LocaleManager.getString(StringRes2.intimacy_level_name_8)
            9 -> LocaleManager.getString(StringRes2.intimacy_level_name_9)
            10 -> {
                if(mData?.relationType == 1){
                    LocaleManager.getString(StringRes2.intimacy_level_name_10_relation_1)
                }else LocaleManager.getString(StringRes2.intimacy_level_name_10)
            }
            else -> ""
        }
    }

    /**
     * Type 1 returns a fixed literal rather than a LocaleManager string; unknown or null types
     * return an empty string.
     */
    private fun getRelationName(type: Int?) : String {
        return when(type){
            1 -> "Soulmate"
            2 -> LocaleManager.getString(StringRes2.relation_name_2)
            3 -> LocaleManager.getString(StringRes2.relation_name_3)
            4 -> LocaleManager.getString(StringRes2.relation_name_4)
            else -> ""
        }
    }

    private fun startMarquee() {
        // A TextView marquee scrolls only while it is selected and focusable; the repeat limit of
        // 1 makes it scroll once.
        binding?.relationMarquee?.let { marqueeView ->
            marqueeView.isSelected = true
            marqueeView.isFocusable = true
            marqueeView.isFocusableInTouchMode = true
            marqueeView.setMarqueeRepeatLimit(1)
        }
    }

    /**
     * The text and background are built from the data at bind time, so later changes to the same
     * object do not show until bindData is called again.
     */
    fun bindData(data: RelationBindViewData?) {
        mData = data
        ImageLoader
            .loadUrlWithDefaults(binding?.relationImage1, mData?.member1?.avatar_url, DrawableIds.ft_default_image, true)
        ImageLoader
            .loadUrlWithDefaults(binding?.relationImage2, mData?.member2?.avatar_url, DrawableIds.ft_default_image, true)
        //绑定背景和文案
        bindBg()
        bindText(binding?.relationMarquee)
    }

    /**
     * Both animations are reset so a repeated call restarts the slide-in from the beginning. The
     * pending hide is removed before being posted again, so only the latest exitDelay applies:
     * show(3000) followed by show(5000) hides 5000 ms after the second call.
     */
    fun show(exitDelay: Long) {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            ThreadUtils.removeCallbacks(it)
            ThreadUtils.runOnMain(exitDelay, it)
        }
    }

    /**
     * Payload for bindData. intimacyLevel defaults to 0, which selects the default background, the
     * low-level phrase and an empty level name.
     */
    class RelationBindViewData : JsonBean() {
        var member1: Member? = null
        var member2: Member? = null
        var intimacyLevel :Int? = 0
        var relationType: Int? = null
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}
