/*
 * Shows a live-room banner announcing that a member won a reward from a blind box. bindData picks
 * the CP, friend or normal layout by comparing the message's box name with names in the app
 * configuration. It then writes the message with the nickname highlighted and wires the try button
 * to post an event and send an analytics record. startEnterAnimation shows and animates the
 * content and, when that ends, chains into startExitAnimation. The exit waits 15 seconds, hides
 * the view and calls the caller's callback. Every method reaches the inflated layout through the
 * binding created at construction.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView

import analytics.AnalyticsApi
import app.config2.ConfigManager
import app.event.EventBusHelper
import holder.PayloadHolder
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.analytics3.AnalyticsSdk
import app.dranolor.state.DranoLorState
import statistics.BaseEvent

import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBlindBoxEnterViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration

class PublicLiveBlindBoxEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveBlindBoxEnterView"

    /**
     * Assigned once in init, so it is non-null afterwards; callers still use null-safe access.
     */
    private var mBinding: PublicLiveBlindBoxEnterViewBinding? = null

    init {
        val from = LayoutInflater.from(context)
        mBinding = PublicLiveBlindBoxEnterViewBinding.inflate(
            from,
            this,
            true
        )

    }

    /**
     * Formats the reward text and colours the nickname inside it; nickname, box name and reward
     * name are substituted into the locale format string.
     */
    private fun bindMessage(data: DranoLorRoomMsg?, tvContent: TextView) {
        val nickName = data?.member?.nickname
        // The spaces around the nickname become part of both the inserted argument and the text
        // searched for below, so the highlight covers the padded name.
        val stringFormat = " $nickName "
        val blindBoxName = data?.blind_box_name ?: ""
        val rewardName = data?.reward_name ?: ""
        val locale: String = LocaleManager.getFormattedString(
            StringRes2.blindBoxRewardFormat,
            stringFormat,
            blindBoxName,
            rewardName
        )
        val spannableStringBuilder = SpannableStringBuilder()

        // range of the nickname inside the formatted text, to be highlighted
        val name = locale.indexOf(stringFormat)

        val name2 = locale.indexOf(stringFormat) + stringFormat.length
        val spannableString = SpannableString(locale)
        val className = "#FEDB7C"

        spannableString.setSpan(
            ColorClickableSpan(Color.parseColor(className)),
            name,
            name2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(spannableString)
        // The clickable span only receives taps when the TextView uses a link movement method.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Call this before startEnterAnimation so the content is filled in before it appears.
     */
    fun bindData(msg: DranoLorRoomMsg?) {
        val friendBoxName =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.friend_blind_box_base_config?.name

        val cpBoxName =
            (ConfigManager.getModuleConfig().get() as AppConfiguration?)?.cp_blind_box_base_config?.name

        // Both comparisons ignore case, and Kotlin's nullable equals treats a null box name and a
        // null config name as equal.
        val isCpBlindBox = msg?.blind_box_name.equals(cpBoxName, true)

        val isFriendBox = msg?.blind_box_name.equals(friendBoxName, true)


        // The CP check runs first, so a name that matches both configured names gets the CP
        // background.
        if (isCpBlindBox) {
            //CP盲盒
            mBinding?.layoutSpecialBox?.visibility = VISIBLE
            mBinding?.layoutNormalBox?.visibility = GONE
            mBinding?.layoutSpecialBox?.setBackgroundResource(DrawableIds.cpBlindBoxEnterBg)

        } else if (isFriendBox) {
            //好友盲盒
            mBinding?.layoutSpecialBox?.visibility = VISIBLE
            mBinding?.layoutNormalBox?.visibility = GONE
            mBinding?.layoutSpecialBox?.setBackgroundResource(DrawableIds.friendBlindBoxEnterBg)

        } else {
            //普通盲盒
            mBinding?.layoutSpecialBox?.visibility = GONE
            mBinding?.layoutNormalBox?.visibility = VISIBLE
            // Unlike the checks above, this comparison is case-sensitive and requires a non-null
            // box name.
            val isLuckyBox =
                msg?.blind_box_name != null && msg.blind_box_name == (ConfigManager.getModuleConfig()
                    .get() as AppConfiguration?)?.lucky_blind_box_base_config?.name
            mBinding?.layoutNormalBox?.setBackgroundResource(
                if (isLuckyBox) {
                    DrawableIds.luckyBlindBoxEnterBg
                } else {
                    DrawableIds.blindBoxEnterBg
                }
            )
            mBinding?.btnTry?.setBackgroundResource(
                if (isLuckyBox) {
                    DrawableIds.luckyBlindBoxButtonBg
                } else {
                    DrawableIds.blindBoxButtonBg
                }
            )

        }

        mBinding?.run {
            // Uses the text view inside whichever layout was made visible above.
            val tvContent = if (!isCpBlindBox && !isFriendBox) tvNormalContent else tvSpecialContent
            // isFallbackLineSpacing exists only from API 28, so older devices keep their default
            // line spacing.
            if (Build.VERSION.SDK_INT >= 28) {
                tvContent.isFallbackLineSpacing = false
            }
            bindMessage(msg, tvContent)
            // Each bind sets a new listener. A tap posts a PayloadHolder event and sends a
            // "common_popup_click" analytics event tagged with the current room type.
            val listener: NoDoubleClickListener = object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    EventBusHelper.post(PayloadHolder())
                    BaseEvent("common_popup_click").put(
                        "\$title",
                        DranoLorState.currentRoom?.getSensorRoomType()
                    )
                        .put("popup_type", "wish_angel_post")
                        .put("popup_button_content", "try").apply {
                            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(this)
                        }
                }
            }
            btnTry.setOnClickListener(listener)
        }
    }

    /**
     * The enter animation resource comes from LiveLayoutResolver.getSeatLayoutRes, and end is
     * passed through to the exit step.
     */
    fun startEnterAnimation(end: () -> Unit) {
        visibility = VISIBLE
        val animation = AnimationUtils.loadAnimation(
            context,
            LiveLayoutResolver.getSeatLayoutRes(context)
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                mBinding?.layoutContent?.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // Keeps the content at its final animated state instead of letting it snap back before the
        // exit animation starts.
        animation.fillAfter = true
        mBinding?.layoutContent?.startAnimation(animation)
    }


    /**
     * Also called directly from the end of the enter animation; replacing the content's animation
     * cancels any animation still running.
     */
    fun startExitAnimation(end: () -> Unit) {
        val seatSpacingRes = LiveLayoutResolver.getSeatSpacingRes(context)
        val loadAnimation3 = AnimationUtils.loadAnimation(
            context,
            seatSpacingRes
        )
        // The exit waits 15,000 ms and then runs for 300 ms, so end fires about 15.3 s after the
        // enter animation finishes.
        loadAnimation3.startOffset = 15 * 1000L
        loadAnimation3.duration = 300
        loadAnimation3.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

            override fun onAnimationEnd(animation: Animation) {

                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                // Hides both the content and this view before calling end, so the callback sees
                // the banner already gone.
                mBinding?.layoutContent?.visibility = GONE
                visibility = GONE
                end.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        mBinding?.layoutContent?.startAnimation(loadAnimation3)
    }

}
