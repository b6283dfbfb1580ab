/*
 * Shows a badge notice as a floating top banner: showView fills in the icon, text and click
 * handlers, slides the view in, starts an on-screen seconds countdown and schedules an automatic
 * slide-out after ten seconds. Dismissal takes one of two paths that share the main-thread
 * handler, the animation objects and the dismissing flag: the timed hideViewRunnable, or moveView,
 * reached from the close button and from swipes. Both end in HideViewCallback, which hides and
 * detaches the view and posts a ShowTypeEvent with false unless isNullish reports mShowType empty.
 * Touch coordinates recorded in onInterceptTouchEvent are reused by onTouchEvent to classify
 * swipes.
 */
package com.velneto.badge.view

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
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import app.auth5.AuthManager
import com.cydanix.member.common.utils.NoDoubleClickListener
import com.alrivio.core.common.data.badge.BadgeBean
import com.alrivio.core.uikit.view.UikitDynamicAddView
import com.velneto.badge.databinding.FloatViewBadgeBinding
import router2.DeepLinkRouter
import app.event.EventBusHelper
import app.msg.event.ShowTypeEvent
import app.gift6.GiftConstants
import app.image2.ImageLoader
import kotlin.math.abs
import moment.Layouts
import moment.SlideAnimations
import app.queue.ThreadUtils
import app.router2.Router
import app.text.isNullish

class BadgeTopFloatView : UikitDynamicAddView {
    /**
     * Runs the timed hideViewRunnable on the main thread; show and moveView both remove its
     * pending posts, so only the latest schedule can fire.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var hideViewRunnable: Runnable? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var out: Animation? = null
    private var binding: FloatViewBadgeBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * True from the start of any moveView dismissal until the next show; onTouchEvent checks it so
     * one swipe triggers only one dismissal.
     */
    private var dismissing = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }



    /**
     * A null bean or an activity without window focus goes through hiddenView, while a null
     * binding does nothing at all. The ten seconds passed to show is the delay before
     * hideViewRunnable fires, and errors thrown while binding or showing are logged under TAG
     * instead of propagating.
     */
    fun showView(bean: BadgeBean?) {
        if (bean == null) {
            hiddenView()
            return
        }
        if (!(context as Activity).hasWindowFocus()) {
            hiddenView()
            return
        }
        if (binding == null) {
            return
        }
        try {
            bindData(bean)
            show(10 * 1000.toLong())
        } catch (e: Throwable) {
            GiftConstants.featureLogger.i(TAG, Log.getStackTraceString(e))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(bean: BadgeBean) {
        binding?.let {
            ImageLoader.loadUrlWithDefaults(it.imageFirst, bean.badgeIcon)
            it.textSecond.text = bean.text
            it.imageThird.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hiddenView()
                }
            })
            it.layout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    if (bean.jumpRoute.isNullish().not()) {
                        DeepLinkRouter.open(bean.jumpRoute)
                    } else {
                        Router.route("/badge/main").addParameter("target_id", AuthManager.getUserId()).build()
                    }
                }
            })
        }
    }

    private fun hiddenView() {
        moveView(SlideAnimations.SLIDE_OUT)
    }

    /**
     * Loads a fresh animation for the given id, so the swipe direction decides how the banner
     * leaves, and gives it a listener that hides and detaches the view when it ends.
     */
    private fun moveView(id: Int) {
        dismissing = true
        slideOutAnim = AnimationUtils.loadAnimation(context, id)
        slideOutAnim?.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                setVisibility(GONE)
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Cancels the pending auto-hide so it can't later rerun the slide-out with its no-op
        // listener; clearAnimation then stops any slide-in still running.
        hideViewRunnable?.let { mHandler.removeCallbacks(it) }
        clearAnimation()
        // Fallback that hides, detaches and posts the event after one second, even when the view
        // isn't visible and no animation starts.
        ThreadUtils.runOnMainDelayed(1000, HideViewCallback(this))
        if (visibility == VISIBLE) {
            startAnimation(slideOutAnim)
        }
    }

    /**
     * A negative ts skips scheduling the auto-hide; otherwise any earlier post is removed before
     * reposting, so repeated showView calls restart the ten-second wait instead of stacking.
     */
    private fun show(ts: Long) {
        if (slideOutAnim != null) {
            slideOutAnim!!.reset()
        }
        if (slideInAnim != null) {
            slideInAnim!!.reset()
        }
        dismissing = false
        startAnimation(slideInAnim)
        setVisibility(VISIBLE)
        if (ts >= 0) {
            hideViewRunnable?.let {
                mHandler.removeCallbacks(it)
                mHandler.postDelayed(it, ts)
            }
        }
        startCountDown()
    }

    private fun startCountDown() {
        timer?.cancel()
        // Runs 11000 ms in 1000 ms steps; the label floors to whole seconds, so 9,400 ms left
        // shows 9s. Cancelling the old timer first keeps only one timer writing to the label.
        timer = object : CountDownTimer(11000,1000){
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.textFirst?.text = "${millisUntilFinished / 1000}s"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                binding?.textFirst?.text = "0s"
            }
        }
        timer?.start()
    }

    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, SlideAnimations.SLIDE_IN)
        slideOutAnim = AnimationUtils.loadAnimation(context, SlideAnimations.SLIDE_OUT)
        // Inflating with this as root attaches the layout to the view, and the binding wraps that
        // inflated tree.
        binding = FloatViewBadgeBinding.bind(LayoutInflater.from(context).inflate(Layouts.FLOAT_VIEW_BADGE, this))
        setVisibility(GONE)
        slideInAnim?.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                setVisibility(VISIBLE)
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        slideOutAnim?.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                setVisibility(GONE)
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Swaps the slide-out listener for one that does nothing, so the end of this animation no
        // longer detaches the view; hiding, detaching and the event come from HideViewCallback
        // after 400 ms instead.
        hideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, SlideAnimations.SLIDE_OUT)
            }
            slideOutAnim?.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            ThreadUtils.runOnMainDelayed(400, HideViewCallback(this))
            if (visibility == VISIBLE) {
                startAnimation(slideOutAnim)
            }
        }
    }

    /**
     * Held as a function value so ThreadUtils can run it later on the main thread; it keeps a
     * reference to the view until then.
     */
    private class HideViewCallback(private val view: BadgeTopFloatView) : () -> Unit {
        override fun invoke() {
            view.visibility = GONE
            view.detachParent()
            if (!view.mShowType.isNullish()) {
                EventBusHelper.postV2(ShowTypeEvent(view.mShowType, false))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so it no longer updates the label after the view leaves the window.
        timer?.cancel()
    }

    /**
     * Set by callers; HideViewCallback posts it with false when the banner goes away, unless
     * isNullish reports it empty.
     */
    var mShowType:String = ""
    /**
     * Swipe threshold in pixels, the unit of MotionEvent coordinates, checked on either axis.
     */
    private val distance = 50
    var x1 = 0.0f
    var x2 = 0.0f
    var y1 = 0.0f
    var y2 = 0.0f
    /**
     * The down point is recorded here because a child such as the close button or the layout may
     * consume ACTION_DOWN, and then onTouchEvent never sees it. Once a move passes 50 px,
     * returning true takes the gesture from the child and later events go to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = ev.x
                y1 = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.x - x1) > distance || abs(ev.y - y1) > distance) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    // Swiping up, left or right dismisses the view with the matching animation
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                y1 = event.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                x2 = event.x
                y2 = event.y
                // Consumes further moves while dismissing, so the same swipe doesn't call moveView
                // again.
                if (dismissing) return true
                // Upward travel wins over sideways travel: from a down at (100, 200) to (40, 120),
                // y1 - y2 is 80, so the view slides out upward even though x moved 60 to the left.
                // Downward swipes never dismiss.
                if (y1 - y2 > distance) {
                    moveView(SlideAnimations.SLIDE_OUT)
                    return true
                } else if (x1 - x2 > distance) {
                    moveView(SlideAnimations.SLIDE_LEFT)
                    return true
                } else if (x2 - x1 > distance) {
                    moveView(SlideAnimations.SLIDE_RIGHT)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }
    companion object {
        /**
         * Log tag for errors caught in showView.
         */
        const val TAG = "CpAchFloatView"
    }

}
