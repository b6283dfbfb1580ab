/*
 * Shows a floating top banner built from a ViewData: bindData fills the background, button image,
 * HTML text, zero to two avatars and an optional coin count, and show runs the slide-in animation.
 * The view starts GONE and becomes visible only when slide-in starts, and the text marquee begins
 * when slide-in ends. hideRunnable starts the slide-out, and the slide-out's end sets the view
 * GONE and calls detachParent. Both constructors attach the same listeners to the two animations
 * loaded in the property initializers.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.cydanix.dp
import com.cydanix.dranolor.dranolor_api.AnimResIds
import com.cydanix.dranolor.dranolor_api.databinding.GlobalCommonTopFloatViewBinding
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.view.UikitDynamicAddView
import app.image2.ImageLoader
import app.queue.ThreadUtils
import router2.DeepLinkRouter
import app.text.isNullish

class GlobalCommonFloatView: UikitDynamicAddView {

    /**
     * Payload for one banner; every field is optional, and bindData turns a missing URL or text
     * into an empty string. coinCount is displayed only when module is "receive_coin" and the
     * count is above zero.
     */
    class ViewData : JsonBean() {
        var bg_url: String? = null
        var btn_url: String? = null
        var content: String? = null
        var target: Member? = null
        var sender: Member? = null
        var single_avatar_bg: String? = null
        var jump_path: String? = null
        var coinCount: Long = 0
        var module: String? = null
    }


    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child. Property
     * initializers run before either constructor body, so the binding and both animations already
     * exist when the constructors attach listeners.
     */
    private var binding: GlobalCommonTopFloatViewBinding? = GlobalCommonTopFloatViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var slideInAnim: Animation? = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)

    private var slideOutAnim: Animation? = AnimationUtils.loadAnimation(context, AnimResIds.slideOut)
    /**
     * Built in the constructors; show passes it to ThreadUtils.runOnMain together with the exit
     * delay.
     */
    private var hideRunnable: Runnable? = null

    /**
     * The setup in this body is repeated in the two-argument constructor, so a change to the
     * animation listeners or to hideRunnable must be made in both.
     */
    constructor(context: Context) : super(context) {
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The banner stays GONE until slide-in actually starts, so a bound but not yet
                // shown banner takes no layout space.
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // The marquee is started only after the banner has finished sliding in.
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
            // Cancels a slide-in still in progress, so an exit delay shorter than the slide-in
            // still leads to a slide-out. If the view never became visible, no slide-out runs and
            // its end listener never fires.
            this@GlobalCommonFloatView.clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }


        visibility = View.GONE
    }

    private fun bindText(tvContent: TextView?) {
        // Null content becomes an empty string, so the text view is cleared rather than left
        // showing an earlier banner's text.
        val keepSpaceText = mData?.content ?: ""

        // API 24 and above use the fromHtml overload with legacy mode; older versions fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent?.text =
                Html.fromHtml(keepSpaceText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvContent?.text = Html.fromHtml(keepSpaceText)
        }
    }

    private fun startMarQuee() {
        binding?.apply {
            marqueeContent?.apply {
                // A TextView marquee scrolls only while the view is selected or focused; the
                // repeat limit of 1 makes it scroll once.
                isSelected = true
                isFocusable = true
                isFocusableInTouchMode = true
                setMarqueeRepeatLimit(1)
            }
        }
    }

    private var mData: ViewData? = null

    fun bindData(data: ViewData?) {
        // Stored first because bindText reads mData, not the parameter.
        mData = data

        binding?.apply {

            ImageLoader.loadUrlIntoViewWithDefaults(
                ivBg, data?.bg_url, dp(332), dp(56)
            )

            ImageLoader.loadUrl(ivBtn, data?.btn_url)

            bindText(marqueeContent)

            val senderAvatarUrl = data?.sender?.avatar_url ?: ""
            val targetAvatarUrl = data?.target?.avatar_url ?: ""

            // Counts the avatar URLs that are not nullish. For example, a sender URL with an empty
            // target URL gives 1, and both set gives 2.
            var avatarCount = 0

            if (!targetAvatarUrl.isNullish()) {
                avatarCount++
            }

            if (!senderAvatarUrl.isNullish()) {
                avatarCount++
            }

            var marginLayoutParams: MarginLayoutParams? = null

            // Margins are changed only when the text's layout params are MarginLayoutParams;
            // otherwise the branches below still toggle views but skip setMargins.
            marqueeContent.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = it
                }
            }


            // Layout depends on how many of sender/target have an avatar
            when (avatarCount) {
                // With both avatars, the paired avatar layouts are shown and the single-avatar
                // views are hidden.
                2 -> {
                    layoutAvatar1.show()
                    layoutAvatar2.show()
                    ivSingleAvatar.hide()
                    ivSingleAvatarBg.hide()
                    marginLayoutParams?.setMargins(dp(5), dp(7), dp(6), dp(0))

                    ImageLoader.loadUrlWithDefaults(ivTargetAvatar, data?.target?.avatar_url, isCircle = true)

                    ImageLoader.loadUrlWithDefaults(ivSenderAvatar, data?.sender?.avatar_url, isCircle = true)
                }
                1 -> {
                    layoutAvatar1.hide()
                    layoutAvatar2.hide()
                    ivSingleAvatar.show()
                    ivSingleAvatarBg.show()

                    // A count of 1 means exactly one URL is present; the sender's URL is checked
                    // first, and otherwise the target's URL is used.
                    val avatarUrl =
                        if (!senderAvatarUrl.isNullish()) senderAvatarUrl else targetAvatarUrl
                    marginLayoutParams?.setMargins(dp(5), dp(7), dp(6), dp(0))
                    ImageLoader.loadUrlWithDefaults(ivSingleAvatar, avatarUrl, isCircle = true)
                    ImageLoader.loadUrl(ivSingleAvatarBg, data?.single_avatar_bg,)
                }
                else -> {
                    layoutAvatar1.hide()
                    layoutAvatar2.hide()
                    ivSingleAvatar.hide()
                    ivSingleAvatarBg.hide()

                    // The only margin difference from the avatar cases is the left margin, dp(15)
                    // instead of dp(5).
                    marginLayoutParams?.setMargins(dp(15), dp(7), dp(6), dp(0))
                }
            }

            // The listener is set only when jump_path is not nullish. It reads mData at click
            // time, so it opens the path from the most recent bindData call.
            if (!mData?.jump_path.isNullish()) {
                setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        DeepLinkRouter.open(mData?.jump_path)
                    }
                })
            }

            val coinCount = mData?.coinCount ?: 0L
            // Elvis binds tighter than ==, so this compares (module ?: "") with "receive_coin".
            // For example, module "receive_coin" with coinCount 3 shows "3", while a coinCount of
            // 0 or any other module hides the label.
            if(mData?.module?:"" == "receive_coin" && coinCount > 0){
                tvReceiveCoinCount.text = coinCount.toString()
                tvReceiveCoinCount.show()
            }else{
                tvReceiveCoinCount.hide()
            }

        }
    }

    fun show(exitDelay: Long) {
        // Both animations are reset so they replay from the start when the same view is shown
        // again.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        hideRunnable?.let { ThreadUtils.runOnMain(exitDelay, it) }
    }

    /**
     * Used when the view is inflated from XML; it performs the same setup as the single-argument
     * constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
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
            this@GlobalCommonFloatView.clearAnimation()
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }


        visibility = View.GONE
    }

}
