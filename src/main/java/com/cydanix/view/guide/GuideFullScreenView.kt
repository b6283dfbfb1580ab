/*
 * Dims the window except a padded rectangle around an anchor view, and turns touches into a click
 * followed by a dismiss. The companion show() builds the view and attaches it to the given parent
 * or the window's decor view. It then fades the view in and posts update(), which measures the
 * anchor relative to this view, pads the rectangle, installs the touch handling and hands the
 * rectangle to the overlay child. dismissGuide() clears isShowing, notifies the listener, fades
 * out and removes the view; detaching from the window also cancels viewScope, where every fade and
 * hint coroutine runs.
 */
package com.cydanix.view.guide

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.common2.AppState
import app.gift3.ViewLocationHelper
import app.util5.dpToPx
import app.gift3.locationToRelative
import com.cydanix.AnimationUtils2
import com.cydanix.ViewUtils
import com.cydanix.widget.databinding.ViewGuideFullScreenBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import res.GuideTask

class GuideFullScreenView @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "FullScreenStrongGuide"
        /**
         * Padding in pixels added on every side of the anchor rectangle when update() gets no
         * explicit extend.
         */
        private val DEFAULT_EXTEND = 40.dpToPx()
        fun show(
            window: Window,
            guideAnchorView: View,
            guideParentView: ViewGroup?,
            extend: Int,
            clickArea: ClickArea
        ): GuideFullScreenView {
            val guideFullScreenView = GuideFullScreenView(window.context)
            guideFullScreenView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // When resolveParentView returns null the view is not added, but isShowing is still
            // set and the fade-in and update are still scheduled.
            resolveParentView(guideParentView, window)?.addView(guideFullScreenView)
            guideFullScreenView.viewScope.launchSafe {
                AnimationUtils2.fadeIn(guideFullScreenView)
            }
            guideFullScreenView.isShowing = true
            // Posting defers update() until after the pending layout pass, so the anchor's
            // location and this view's size have been measured.
            guideFullScreenView.post {
                guideFullScreenView.update(guideAnchorView, extend, clickArea)
            }
            return guideFullScreenView
        }

        private fun resolveParentView(parentView: ViewGroup?, window: Window): ViewGroup? {
            if (parentView != null) {
                return parentView
            }
            // The safe cast yields null when the decor view is not a ViewGroup.
            return window.decorView as? ViewGroup
        }
    }

    enum class ClickArea {
        ALL, GUIDE_AREA
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    private var mMainAnchorView: View? = null
    private var mHandAnchorView: View? = null
    private var mTipsAnchorView: View? = null
    private var mSvgaAnchorView: View? = null

    private var mExtend: Int = DEFAULT_EXTEND
    var onClickGuideAreaListener: OnClickListener? = null
    var onDismissListener: OnDismissListener? = null
    private var mTipsText1: String = ""
    private var mTipsText2: String? = null
    private var mIsShowInHomeGameOnly: Boolean = true
    private var mClickArea = ClickArea.ALL
    /**
     * CoroutineScope tied to this [View].
     * This scope will be canceled when [onDestroy] is called
     */
    private val viewScope = MainScope()
    /**
     * Each showHandAnim pass cancels the previous job before storing a new one, so hand loops
     * never stack.
     */
    private var handAnimJob: Job? = null
    private var tipsAnimJob: Job? = null
    var isShowing: Boolean = false
        private set
    private var tipsAnimator: AnimatorSet? = null
    /**
     * Inflated during construction, so overlay, handView and svgaTip exist before show() posts
     * update().
     */
    private var binding =
        ViewGuideFullScreenBinding.inflate(LayoutInflater.from(context), this)


    private fun handleBackPress() {
        dismissGuide()
    }

    /**
     * Runs from onDetachedFromWindow; cancelling the scope stops any fade or hand job still
     * running, including a dismiss fade in progress.
     */
    private fun onDestroy() {
        if (isShowing) {
            dismissGuide()
        }
        viewScope.cancel()
    }

    init {
        // Focusable in touch mode and focused so that dispatchKeyEventPreIme receives the back key
        // while the guide is up.
        isFocusableInTouchMode = true
        requestFocus()

    }

    private fun performClickEvent(
        event: MotionEvent,
        view: View
    ) {
        // Down and move events are consumed by the touch listener but ignored here, so one press
        // fires the listener once.
        if (event.action == MotionEvent.ACTION_UP) { // click complete
            onClickGuideAreaListener?.onClick(view)

            // dismiss after click
            if (isShowing) {
                // The isShowing check skips a second dismiss when the click listener already
                // dismissed the guide.
                dismissGuide(
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun update(anchorView: View, extend: Int = DEFAULT_EXTEND, clickArea: ClickArea = ClickArea.ALL) {
        mMainAnchorView = anchorView
        this.mExtend = extend
        mClickArea = clickArea
        // Example: an anchor at (100,200) sized 80x40 with extend 40 becomes x=60, y=160, width
        // 160, height 120.
        val absoluteAnchorMarginRect = ViewLocationHelper.getViewLocation(anchorView).locationToRelative(this)
        absoluteAnchorMarginRect.x -= extend
        absoluteAnchorMarginRect.y -= extend
        absoluteAnchorMarginRect.width += extend * 2
        absoluteAnchorMarginRect.height += extend * 2
        // The rectangle is captured now, so the hit area does not follow the anchor if it moves
        // later; the listener returns true in both modes, so touches outside the area in
        // GUIDE_AREA mode still never reach views underneath, and a touch exactly on an edge does
        // not count.
        binding.root.setOnTouchListener { view, event ->
            when (clickArea) {
                ClickArea.ALL -> {
                    performClickEvent(event, view)
                }
                ClickArea.GUIDE_AREA -> {
                    if (event.x > absoluteAnchorMarginRect.x && event.x < absoluteAnchorMarginRect.x + absoluteAnchorMarginRect.width && event.y > absoluteAnchorMarginRect.y && event.y < absoluteAnchorMarginRect.y + absoluteAnchorMarginRect.height) {
                        performClickEvent(event, view)
                    }
                }
            }
            return@setOnTouchListener true
        }
        // The overlay gets the same padded rectangle, so the drawn highlight and the touch area
        // match.
        binding.overlay.updateShowAreaByDrawable(
            GuideTask.guideHighlight,
            absoluteAnchorMarginRect.x.toFloat(),
            absoluteAnchorMarginRect.y.toFloat(),
            absoluteAnchorMarginRect.width,
            absoluteAnchorMarginRect.height,
        )
    }

    fun dismissGuide() {
        this.isShowing = false
        onDismissListener?.onDismiss()
        // The listener fires and isShowing clears immediately; removal from the parent happens
        // only after fadeOut returns.
        viewScope.launchSafe(SupervisorJob()) {
            AnimationUtils2.fadeOut(this@GuideFullScreenView)
            val parent = parent
            if (parent is ViewGroup) {
                parent.removeView(this@GuideFullScreenView)
            }
        }
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // 当用户点击指定区域的时候，要响系统按键逻辑
        if (mClickArea != ClickArea.ALL && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Back is handled here only in GUIDE_AREA mode and only on key up; in ALL mode the key
            // goes to the superclass.
            handleBackPress()
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The hand's left edge sits at the anchor's horizontal centre plus extraXOffset, or in RTL its
     * right edge sits at the centre minus the offset; with anchor x=100, width 80, offset 10 and
     * hand width 50 that is x=150 in LTR and x=80 in RTL, while y is always the anchor's vertical
     * centre.
     */
    fun showHandAnim(anchorView: View, extraXOffset: Int = 0) {
        mHandAnchorView = anchorView
        binding.handView.let { handAnimView ->
            ViewUtils.hide(handAnimView)

            val doOnPreDrawBlock: () -> Unit = block@{
                val absoluteAnchorMarginRect =
                    ViewLocationHelper.getViewLocation(anchorView).locationToRelative(this@GuideFullScreenView)
                if (ViewCompat.getLayoutDirection(this@GuideFullScreenView) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    handAnimView.x =
                        (absoluteAnchorMarginRect.x + absoluteAnchorMarginRect.width / 2 - handAnimView.width - extraXOffset).toFloat()
                } else {
                    handAnimView.x =
                        (absoluteAnchorMarginRect.x + absoluteAnchorMarginRect.width / 2 + extraXOffset).toFloat()
                }

                handAnimView.y =
                    (absoluteAnchorMarginRect.y + absoluteAnchorMarginRect.height / 2).toFloat()

                handAnimJob?.cancel()
                handAnimJob = viewScope.launchSafe {
                    while (true) {
                        // Delay throws on cancellation, so cancelling handAnimJob ends this loop
                        // at the next suspension.
                        val job = handAnimJob
                        if (job != null && !job.isActive) {
                            return@launchSafe
                        }
                        delay(750L)
                        delay(1250L)
                    }
                }
                ViewUtils.show(handAnimView)
            }
            // Posted so the anchor and the hand view have their measured sizes when the position
            // is computed.
            post(doOnPreDrawBlock)
        }
    }

    fun showSvgaTip(anchorView: View, extraXOffset: Int = 0) {
        mSvgaAnchorView = anchorView
        binding.svgaTip.let { svga ->
            ViewUtils.hide(svga)
            val doOnPreDrawBlock: () -> Unit = block@{
                // When the app is in the background the ripple stays hidden and is not retried.
                if (!AppState.isForeground) return@block
                val absoluteAnchorMarginRect =
                    ViewLocationHelper.getViewLocation(anchorView).locationToRelative(this@GuideFullScreenView)
                if (ViewCompat.getLayoutDirection(this@GuideFullScreenView) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    // Only half of the centre offset is added: with anchor x=100, width 80 and
                    // offset 0 in LTR, x = 100 + 40/2 = 120; y places the ripple's top one anchor
                    // height above the anchor's top.
                    svga.x =
                        (absoluteAnchorMarginRect.x + (absoluteAnchorMarginRect.width / 2 - svga.width - extraXOffset) / 2).toFloat()
                } else {
                    svga.x =
                        (absoluteAnchorMarginRect.x + (absoluteAnchorMarginRect.width / 2 + extraXOffset) / 2).toFloat()
                }
                svga.y =
                    (absoluteAnchorMarginRect.y - absoluteAnchorMarginRect.height).toFloat()

                ViewUtils.show(svga)
                svga.setmLoops(-1)
                svga.showEffect("hand_ripple_guide.svga")

            }
            post(doOnPreDrawBlock)
        }
    }
}
