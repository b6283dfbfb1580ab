/*
 * Shows a floating card for a couple achievement, with its reward items, an 11-second countdown
 * and a claim button, then slides it away and detaches it. The public show(bean) binds the data
 * through bindData, slides the card in and starts both a 10 s timed hide (hideViewRunnable) and
 * the countdown. The card can also leave through hiddenView/moveView: the close or countdown taps,
 * a successful claim, or a swipe. Both exit paths hide and detach the view after a fixed delay.
 * They post ShowTypeEvent(mShowType, false) when mShowType is not empty. Touch interception lets
 * swipes of more than 50 px reach onTouchEvent even when they start over a child button.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.net.ChatApi
import app.auth5.AuthManager
import com.cydanix.ViewUtils
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.cydanix.msg.msg_api.databinding.FloatViewCpAchievementBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.zalvonor.CpAchievementBean
import com.alrivio.core.common.data.zalvonor.CpRewardInfoBean
import com.alrivio.core.uikit.view.UikitDynamicAddView
import app.gift6.GiftConstants
import app.event.EventBusHelper
import app.event7.ShowWelvaLioEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.msg.event.ShowTypeEvent
import app.client.NetworkManager
import resources.AnimResIds
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import app.msgapi.ViewIds
import text.StringUtils2 as StringUtils
import app.queue.ThreadUtils
import app.common2.ToastUtils

class CpAchievementFloatView : UikitDynamicAddView {
    private var binding: FloatViewCpAchievementBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var out: Animation? = null
    private var timer: CountDownTimer? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Built once in init. show(duration) posts it, and moveView removes it so that a manual exit
     * cancels the pending timed hide.
     */
    private var hideViewRunnable: Runnable? = null
    /**
     * Set true by moveView and false by show. While it is true, onTouchEvent ignores swipes, so a
     * second swipe cannot restart the exit.
     */
    private var isMovingOut = false
    /**
     * When not empty, this value is sent in ShowTypeEvent(mShowType, false) as the view is
     * removed, by both the moveView and hideViewRunnable paths.
     */
    internal var mShowType: String = ""
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * A null achievementId gives the failure toast without a request. Success toasts and slides
     * the card out; failure and error only toast, so the card stays up for another try.
     */
    private fun achieveReward(bean: CpAchievementBean) {
        val id = bean.achievementId
        if (id == null) {
            ToastUtils.showTextToast(LocaleManager.getString(StringResIds.receive_reward_failed).toString())
            return
        }
        NetworkManager.createService(ChatApi::class.java).receiveCoupleAchieveReward(id).enqueueApi {
            onSuccess { call, t ->
                ToastUtils.showTextToast(LocaleManager.getString(StringResIds.receive_reward_success).toString())
                hiddenView()
            }
            onFailure { call, t ->
                ToastUtils.showTextToast(LocaleManager.getString(StringResIds.receive_reward_failed).toString())
            }
            onError { call, t ->
                ToastUtils.showTextToast(LocaleManager.getString(StringResIds.receive_reward_failed).toString())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(bean: CpAchievementBean, achievementId: Int) {
        val ctx = context ?: return
        binding?.apply {
            if (bean.level != null) {
                ImageLoader.loadUrlWithDefaults(ivIcon, "https://static.example/webview/src/img/app/lover_space/achievement/icon_${bean.achievementId}_${bean.level}.png")
            }
            tvTitle.text = bean.title.orEmpty()
            val bigList = ArrayList<AudioDisplayState>()
            // 奖励信息
            bean.reward?.let {
                // 金币
                if (it.gold_num > 0) bigList.add(AudioDisplayState().apply {
                    enabled = true
                    subtitle = LocaleManager.getString(StringResIds.gold).toString() + "\nx" + it.gold_num
                })
                // 碎片
                if (!StringUtils.isNullish(it.piece_icon) && it.piece_num > 0) bigList.add(AudioDisplayState().apply {
                    title = it.piece_icon.orEmpty()
                    subtitle = "${it.piece_name}x${it.piece_num}"
                })
                // 称号
                if (!StringUtils.isNullish(it.title_icon)) bigList.add(AudioDisplayState().apply {
                    title = it.title_icon.orEmpty()
                    subtitle = "${it.title_name}"
                })
                // 头像框
                if (!StringUtils.isNullish(it.frame_icon)) {
                    bigList.add(AudioDisplayState().apply {
                        title = it.frame_icon.orEmpty()
                        subtitle = "${it.frame_name}"
                    })
                    // 特效奖励
                    showAvatarWelvaLio(it)
                }
            }
            bigList.forEachIndexed { index, state ->
                val itemView = LayoutInflater.from(ctx).inflate(LayoutIds2.item_cp_achievement_reward, null)
                val ivGold = itemView.findViewById<ImageView>(ViewIds.iv_reward_icon)
                // The gold entry is the only one with enabled set, so it is drawn from
                // resourceId. The other entries load their title as an image URL.
                if (state.enabled) {
                    ivGold.setImageResource(state.resourceId)
                } else {
                    ImageLoader.loadUrlWithDefaults(ivGold, state.title)
                }
                itemView.findViewById<TextView>(ViewIds.tv_reward_text).text = state.subtitle
                val textViewLayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // The first item has no start margin, and each later one gets 6 dp, so the items
                // are spaced only between each other.
                if (index != 0) {
                    textViewLayoutParams.marginStart = ViewUtils.dp2px(6)
                }
                itemView.layoutParams = textViewLayoutParams
                llReward.addView(itemView)
            }

            // Closing and tapping the countdown both slide the card out upward. The receive button
            // calls achieveReward instead, which hides only on success.
            ivClose.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenView()
                }
            })
            tvCountdown.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenView()
                }
            })
            tvReceive.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    achieveReward(bean)
                }
            })
        }
    }

    internal fun hiddenView() {
        moveView(AnimResIds.slide_out_top)
    }

    /**
     * The chosen slide-out animation gets a fresh listener that hides and detaches the view at its
     * end. The 1000 ms delayed block is the only place on this path that posts ShowTypeEvent. It
     * also removes the view when the view is not VISIBLE, since no animation is started in that
     * case.
     */
    private fun moveView(id: Int) {
        isMovingOut = true
        slideOutAnim = AnimationUtils.loadAnimation(context, id)
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        // Cancels the timed hide so hideViewRunnable does not start a second exit over this one.
        hideViewRunnable?.let {
            mHandler.removeCallbacks(it)
        }
        clearAnimation()
        ThreadUtils.runOnMainDelayed(1000) {
            visibility = GONE
            detachParent()
            if (!StringUtils.isNullish(mShowType)) {
                EventBusHelper.post(ShowTypeEvent(mShowType, false))
            }
        }
        if (visibility == VISIBLE) {
            startAnimation(slideOutAnim)
        }
    }

    /**
     * Both animations are reset so a replayed card starts from its first frame. A negative
     * duration skips the timed hide; the public show passes 10000.
     */
    private fun show(duration: Long) {
        isMovingOut = false
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        visibility = VISIBLE
        if (duration >= 0) {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.postDelayed(it, duration)
            }
        }
        startCountDown()
    }

    /**
     * Sends an effect event whose target is the current member and whose gift is an
     * avatar-category Gift built from the frame fields. Nothing is posted when frame2gift_id is
     * null.
     */
    private fun showAvatarWelvaLio(cpRewardInfoBean: CpRewardInfoBean) {
        val frameId = cpRewardInfoBean.frame2gift_id ?: return
        val frameName = cpRewardInfoBean.frame_name

        EventBusHelper.post(ShowWelvaLioEvent(GiftSend().apply {
            // 动画目标
            target = AuthManager.getMemberManager().getCurrentMember()
            gift = Gift().apply {
                id = frameId
                name = frameName
                category = Gift.avatarType
                icon_url = cpRewardInfoBean.frame_icon
            }
        }))
    }

    private fun startCountDown() {
        timer?.cancel()
        // Runs for 11 s in 1 s steps. Integer division truncates, so a tick at 10999 ms shows
        // "10s". This is display only; the card is hidden by hideViewRunnable after 10 s.
        timer = object : CountDownTimer(11 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountdown?.text = "${millisUntilFinished / 1000}s"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding?.tvCountdown?.text = "0s"
            }

        }.start()
    }

    fun show(bean: CpAchievementBean) {
        // The context must be an Activity. When its window lacks focus, nothing is bound or shown.
        if (!(context as Activity).hasWindowFocus()) {
            return
        }
        val id = bean.achievementId ?: return
        binding ?: return
        // Any Throwable from binding or showing is logged under TAG and not rethrown, so the card
        // just stays hidden.
        try {
            bindData(bean, id)
            show(10000)
        } catch (t: Throwable) {
            GiftConstants.featureLogger.i(TAG, Log.getStackTraceString(t))
        }
    }

    var unique_id: Int? = null
    var notifyId: String? = null

    /**
     * The layout is inflated straight into this view, which starts GONE until show runs. The
     * background is loaded at 366 by 204 dp.
     */
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_out_top)
        binding = FloatViewCpAchievementBinding.bind(LayoutInflater.from(context).inflate(LayoutIds2.float_view_cp_achievement, this))
        visibility = GONE

        ImageLoader.loadBackgroundWithDefaults(binding?.ivBackground, AppResIds.cp_achievement_bg, ViewUtils.dp2px(366), ViewUtils.dp2px(204))
        // The slide-in listener makes the view VISIBLE as the animation starts.
        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                visibility = VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        // Used on the first exit only if nothing replaces it. Both moveView and hideViewRunnable
        // set their own listener.
        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}

            override fun onAnimationEnd(p0: Animation?) {
                visibility = GONE
                detachParent()
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })

        // Replaces the slide-out listener with an empty one, so the end of the animation does
        // nothing. The hide, detach and ShowTypeEvent all come from the 400 ms delayed block.
        hideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.slide_out_top)
            slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {}

                override fun onAnimationEnd(p0: Animation?) {}

                override fun onAnimationRepeat(p0: Animation?) {}
            })
            ThreadUtils.runOnMainDelayed(400) {
                visibility = GONE
                detachParent()
                if (!StringUtils.isNullish(mShowType)) {
                    EventBusHelper.post(ShowTypeEvent(mShowType, false))
                }
            }
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
    }

    /**
     * Stops the countdown so its ticks no longer write into a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    var x1: Float = 0f
    var x2: Float = 0f
    var y1: Float = 0f
    var y2: Float = 0f

    companion object {
        /**
         * Swipe threshold, compared against MotionEvent coordinates, which are in pixels.
         */
        private const val distance = 50
        public const val TAG = "CpAchFloatView"
    }

    /**
     * The down position is also recorded here because a child may consume ACTION_DOWN. Once a move
     * passes 50 px on either axis, returning true takes the gesture from the children, and
     * onTouchEvent handles the swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.x
                y1 = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (Math.abs(ev.x - x1) > distance || Math.abs(ev.y - y1) > distance) return true
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            x1 = event.x
            y1 = event.y
        }

        // Directions are checked in order: up, then left, then right. For example, a down at
        // (100,200) followed by a move to (30,120) gives y1-y2=80, so the card slides out the top
        // even though the leftward move is 70. A downward swipe matches none of these.
        if (!isMovingOut && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE)) {
            x2 = event.x
            y2 = event.y
            if (y1 - y2 > distance) { // Up
                moveView(AnimResIds.slide_out_top)
                return true
            } else if (x1 - x2 > distance) { // Left
                moveView(AnimResIds.slide_out_left)
                return true
            } else if (x2 - x1 > distance) { // Right
                moveView(AnimResIds.slide_out_right)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
