/*
 * Floating banner that announces a high-level gift with a sender line, a wealth badge, a
 * background and an avatar. bindData stores the payload, builds the spanned text and starts the
 * image loads; show() then slides the banner in and schedules a hide after exitDelay. When the
 * slide-in ends, the marquee starts; the hide runnable triggers the slide-out, and when that ends
 * the view goes GONE and calls detachParent. bindData should run before show, because show only
 * animates whatever content is already bound.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.gift3.DensityUtil
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import app.text.isNullish
import app.textspan.AutoHeightImageSpan
import app.image2.ImageLoader
import app.util5.dpToPx
import app.wealth.WealthBadgeMapper
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.ColorIds
import com.cydanix.dranolor.dranolor_api.StringResIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHighLevelFloatViewBinding
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.view.UikitDynamicAddView
import kotlin.math.abs

class PublicLiveHighLevelGiftFloatView :UikitDynamicAddView{
    /**
     * wealth_lv and wealth_class default to 0; drawLevel treats any level below 1 as "no badge".
     */
    class HighLevelViewData :JsonBean(){
        var sender:Member? =null
        var bg_url:String? =null
        var room_id:Int? =null
        var gift:Gift? =null
        var target:Member? =null
        var wealth_lv :Int? =0
        var wealth_class :Int? =0
    }
    /**
     * Set by bindData and read by bindText; when it is null the nickname renders as empty brackets
     * and no badge is drawn.
     */
    private var mData: HighLevelViewData? =null

    private var binding: PublicLiveHighLevelFloatViewBinding? =
        PublicLiveHighLevelFloatViewBinding.inflate(LayoutInflater.from(context),this, true)


    /**
     * Each animation is loaded once per view and reused on every show call, which resets both
     * before starting.
     */
    private var slideInAnim: Animation? = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)

    private var slideOutAnim: Animation? =
        AnimationUtils.loadAnimation(context, AnimResIds.slideOut)
    private var hideRunnable : Runnable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * The view stays GONE until the slide-in actually starts, and the marquee begins only after
     * the slide-in has finished.
     */
    init {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                startMarQuee()
            }

            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

        })
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
                // This runs only after the slide-out completes, so the view stays attached while
                // it animates out.
                detachParent()
            }

            override fun onAnimationStart(animation: Animation) {
            }

        })
        // clearAnimation cancels a slide-in that is still running; the slide-out starts only if
        // the view became visible, so a banner that never appeared is not animated out.
        hideRunnable = Runnable{
            clearAnimation()
            if (visibility == View.VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
        // The banner starts hidden; only the slide-in's onAnimationStart makes it visible.
        visibility = View.GONE
    }
    /**
     * Builds, in order: the prefix string, the bracketed nickname colored through
     * LevelNameClickSpan, the suffix string, and the wealth badge.
     */
    private fun bindText(tvContent: TextView?) {
        val mSb = SpannableStringBuilder()
        mSb.append(LocaleManager.getString(StringResIds.senderPrefix))
        val levelName = "【${mData?.sender?.nickname ?: ""}】"
        val levelNameSpan = SpannableString(levelName)
        val colorText = Color.parseColor("#FEDB7C")
        levelNameSpan.setSpan(
            LevelNameClickSpan(
                colorText
            ),
            0,
            levelNameSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mSb.append(levelNameSpan)
        mSb.append(LocaleManager.getString(StringResIds.senderSuffix))
        // Missing data maps to -1, which drawLevel rejects as below 1.
        val wealthLv = mData?.wealth_lv ?: -1
        val wealthClass = mData?.wealth_class ?: -1
        mSb.append(drawLevel(wealthLv,wealthClass))
        // A LinkMovementMethod is required for taps to reach the click span's onClick.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(mSb, TextView.BufferType.SPANNABLE)
    }
    /**
     * Draws the mapped badge drawable into a 46x14 dp bitmap and overlays "LvN" text on it. It
     * returns "Lv.N " with an image span over the text part; for example, level 12 gives a span
     * over the five characters "Lv.12", followed by a plain space as a gap.
     */
    private fun drawLevel(levelInt :Int,levelClass: Int): SpannableStringBuilder {
        val levelSb = SpannableStringBuilder()
        if(levelInt< 1) return levelSb
        val content = context ?: return levelSb
        val levelKeyText = "Lv.$levelInt"
        val levelValuePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        levelValuePaint.color = content.resources.getColor(ColorIds.secondColor)
        val scale = content.resources.displayMetrics.density
        // The text is 8 dp in pixels; for example, a density of 3 gives 24 px.
        levelValuePaint.textSize = 8 * scale
        val boundsLevelValue = Rect()
        levelValuePaint.getTextBounds(levelKeyText, 0, levelKeyText.length, boundsLevelValue)
        val mWidthResLevel = DensityUtil.dp2px(46f)
        val mHeightResLevel = DensityUtil.dp2px(14f)
        // A width of 0 would make Bitmap.createBitmap throw, so an empty builder is returned
        // instead.
        if (mWidthResLevel > 0) {
            val resultBitmap =
                Bitmap.createBitmap(mWidthResLevel, mHeightResLevel, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap)
            val drawable = content.resources
                ?.getDrawable(WealthBadgeMapper.mapToBadge(levelClass))
            drawable?.bounds = Rect(
                0,
                0,
                mWidthResLevel,
                mHeightResLevel
            )
            drawable?.draw(canvas)

            levelValuePaint.isFakeBoldText = true
            levelValuePaint.textSkewX = -0.15f
            // x centers the measured text width in the badge, then shifts it right by 3 dp. y puts
            // the baseline at mid-height plus (|ascent| - descent) / 2 to center the glyphs; for
            // example, height 42, ascent -18 and descent 5 give 21 + 6.5 = 27.5.
            canvas.drawText(
                levelKeyText,
                (mWidthResLevel - boundsLevelValue.width()) / 2f + 3.dpToPx(),
                canvas.height / 2f + (abs(levelValuePaint.ascent()) - levelValuePaint.descent()) / 2,
                levelValuePaint
            )
            val imageSpanLevel = AutoHeightImageSpan(content, resultBitmap)
            levelSb.append(levelKeyText)
            levelSb.append(" ")
            // The span covers only the "Lv" text, so the trailing space stays as ordinary text.
            levelSb.setSpan(
                imageSpanLevel,
                0,
                levelKeyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return levelSb
    }

    /**
     * Setting isSelected is what lets a TextView marquee scroll, and a repeat limit of -1 keeps it
     * scrolling indefinitely.
     */
    private fun startMarQuee(){
        binding?.tvContent?.apply {
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            setMarqueeRepeatLimit(-1)
        }

    }

    /**
     * The background loads only when bg_url is non-nullish, so a missing URL leaves the previous
     * background in place; the avatar load always runs, even with a null URL.
     */
    fun bindData(data: HighLevelViewData?) {
        mData = data
        bindText(binding?.tvContent)
        if(!data?.bg_url.isNullish()){
            ImageLoader.loadUrlIntoViewWithDefaults(binding?.ivBg,data?.bg_url,332.dpToPx(),56.dpToPx())
        }
        ImageLoader.loadUrlWithDefaults(binding?.ivAvatar,data?.sender?.avatar_url, isCircle = true)
    }

    /**
     * Calling show again restarts the slide-in. Removing the pending hide before reposting it
     * keeps a single hide scheduled and restarts its delay from this call.
     */
    fun show(exitDelay : Long){
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let {
            ThreadUtils.removeCallbacks(it)
            ThreadUtils.runOnMain(exitDelay, it)
        }
    }
}
