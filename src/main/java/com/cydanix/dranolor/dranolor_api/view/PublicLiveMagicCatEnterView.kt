/*
 * Shows an announcement banner for a room message. bindData writes styled text into the message
 * TextView, and startEnterAnimation plays an entry animation on the content layout. When that
 * animation ends, it calls startExitAnimation, which waits, plays the exit, hides the content
 * layout and this view, then runs the caller's callback. Every access to the binding is null-safe,
 * so a null binding leaves the content untouched.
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
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.text.span.TextStyleSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMagicCatEnterViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver

/**
 * LiveMagicCat 弹出框
 */
class PublicLiveMagicCatEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveBlindBoxEnterView"

    /**
     * Inflated once at construction and attached directly to this RelativeLayout.
     */
    private var mBinding: PublicLiveMagicCatEnterViewBinding? = PublicLiveMagicCatEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Its click handler only passes the tapped view to
     * SensorsDataAutoTrackHelper.trackViewOnClick.
     */
    class ClickableColorSpan(color: Int) : TextStyleSpan(color) {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    private fun bindMagicCat(data: DranoLorRoomMsg?, tvContent: TextView) {
        // 版本不低于28时关闭该属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            tvContent.isFallbackLineSpacing = false
        }
        val sb = SpannableStringBuilder()
        sb.append(LocaleManager.getString(StringRes2.magicCatEnterPrefix))
        // The nickname is padded with a space on each side. A null message or member gives the
        // literal text "null" here, because Kotlin string concatenation prints null values as
        // "null".
        val userInfo = " " + (data?.member?.nickname) + " "
        val userInfoLen = userInfo.length
        SpannableString(userInfo).apply {
            // The color span covers the whole padded string, spaces included; for the nickname
            // "Ann" the text is " Ann " and the span runs from 0 to 5.
            setSpan(ClickableColorSpan(Color.parseColor("#FEDB7C")), 0, userInfoLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sb.append(this)
        }
        // 获取礼物价格
        val price = data?.gift_price ?: 0L
        sb.append(LocaleManager.getFormattedString(StringRes2.magicCatGiftPriceFormat, price))
        val giftName = data?.gift_name ?: ""
        sb.append(" $giftName")
        // Without LinkMovementMethod, the clickable span would never receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans on the stored text.
        tvContent.setText(sb, TextView.BufferType.SPANNABLE)
    }

    fun bindData(msg: DranoLorRoomMsg?) {
        mBinding?.tvMessage?.let { bindMagicCat(msg, it) }
    }

    fun startEnterAnimation(end: () -> Unit) {
        this.visibility = View.VISIBLE
        val animView = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatLayoutRes(context))
        animView.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mBinding?.contentLayout?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The exit is chained here, so it is only scheduled once the entry has finished.
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        // fillAfter keeps the content in its end state during the wait before the exit.
        animView.fillAfter = true
        mBinding?.contentLayout?.startAnimation(animView)
    }

    fun startExitAnimation(end: () -> Unit) {
        val animView = AnimationUtils.loadAnimation(context, LiveLayoutResolver.getSeatSpacingRes(context))
        // The exit starts 15000 ms after it is scheduled and runs for 300 ms, so the banner
        // disappears about 15.3 s after the entry ends.
        animView.startOffset = 15000 // 15秒后开始退出
        animView.duration = 300
        animView.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

            override fun onAnimationEnd(animation: Animation?) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                mBinding?.contentLayout?.visibility = View.GONE
                this@PublicLiveMagicCatEnterView.visibility = View.GONE
                // The callback runs only after both the content layout and this view are GONE.
                end.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        mBinding?.contentLayout?.startAnimation(animView)
    }

}
