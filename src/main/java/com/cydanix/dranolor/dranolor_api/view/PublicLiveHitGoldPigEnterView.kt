/*
 * Shows an entry banner saying a member hit a gold pig at some level. Tapping it posts a
 * GoldPigHitHolder event and tracks a popup click. startEnterAnimation makes this view visible and
 * animates the inner view d in. The end of that animation chains to startExitAnimation, which
 * waits 15000 before a 300 slide-out, then hides both views and calls the caller's end callback.
 * Both animation resources come from LiveLayoutResolver.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import app.event.EventBusHelper
import app.dranolor.model.GoldPigHitHolder
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.log2.LogFacade
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveHitGoldPigEnterViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver
import com.alrivio.core.common.listeners.NoDoubleClickListener
import module.lifecycle.ModuleLifecycle
import statistics.BaseEvent
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsApi

/**
 * 砸金猪
 */
class PublicLiveHitGoldPigEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Used only by the exit animation log lines.
     */
    private val TAG = "PublicLiveBlindBoxEnterView"

    private var mBinding: PublicLiveHitGoldPigEnterViewBinding? = null

    init {
        mBinding =
            PublicLiveHitGoldPigEnterViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
    }

    /**
     * Builds the prefix, the padded colored nickname and the formatted level text into tvContent.
     */
    private fun bindMessage(data: DranoLorRoomMsg?, tvContent: TextView) {
        // setFallbackLineSpacing exists from API 28. False stops glyphs from fallback fonts from
        // enlarging the line height.
        if (Build.VERSION.SDK_INT >= 28) {
            tvContent.setFallbackLineSpacing(false)
        }
        val content = SpannableStringBuilder()
        content.append(LocaleManager.getString2(StringRes2.broadcastPrefix))

        var len: Int

        // Kotlin string concatenation turns a null nickname into the text "null". For example,
        // "Bo" becomes " Bo ", so len is 4 and the span runs from 0 to 4.
        var nameStr = " " + data?.golden_pig_wrap?.member?.nickname + " "
        len = nameStr.length
        val nameText = SpannableString(nameStr)
        val nameColor = Color.parseColor("#FEDB7C")
        nameText.setSpan(
            GoldPigNameSpan(nameColor),
            0,
            len,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.append(nameText)
        // The level is passed to the format string as is and may be null.
        content.append(LocaleManager.getFormattedString(StringRes2.goldPigHitLevelFormat, data?.golden_pig_wrap?.golden_pig?.level))

        // Lets the click span receive taps, though its onClick does nothing.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setText(content, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each call rebinds the text and replaces b's click listener. The listener captures this msg.
     */
    fun bindData(msg: DranoLorRoomMsg?) {
        mBinding?.let {
            bindMessage(msg, it.e)
            it.b.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Posts msg's golden_pig_wrap, which is null if msg is null.
                    EventBusHelper.post2(GoldPigHitHolder(msg?.golden_pig_wrap))
                    // Records a popup click tagged with the current room's sensor type, popup type
                    // gold_pig_show and button go_pig.
                    val event = BaseEvent("common_popup_click")
                        .put("\$title", DranoLorState.currentRoom?.getSensorRoomType())
                        .put("popup_type", "gold_pig_show")
                        .put("popup_button_content", "go_pig")
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
                }
            })
        }
    }

    /**
     * Shows the banner, animates d in, and hands end on to the exit step.
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = VISIBLE
        // A new Animation is loaded on every call, so listeners never pile up on a shared
        // instance.
        val inAnim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatLayoutRes(context))
        inAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mBinding?.d?.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // fillAfter keeps d in its final entry state until the exit animation replaces it.
        inAnim?.fillAfter = true
        mBinding?.d?.startAnimation(inAnim)
    }

    fun startExitAnimation(end: () -> Unit) {
        // A fresh exit animation is loaded each time, with its timing overridden below.
        val outAnim = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatSpacingRes(context))
        // The 15000 start offset keeps the banner on screen before the 300 slide-out, whatever the
        // resource itself specifies.
        outAnim?.setStartOffset(15000)
        outAnim?.setDuration(300)
        outAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                mBinding?.d?.visibility = GONE
                visibility = GONE
                // end runs only after d and this view are both GONE.
                end()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mBinding?.d?.startAnimation(outAnim)
    }
}
