/*
 * Shows a full-screen overlay that dims the screen except for a cut-out around an anchor view, and
 * can add a looping hand hint and a bouncing tip bubble beside it. The companion `show` runs some
 * gate checks and adds the view to a container. It fades the view in, then posts a layout step
 * that cuts the mask and starts a 500 ms check that dismisses the overlay when the home tab is no
 * longer visible. The last anchors and offsets are kept in fields, so an `UpdateStrongGuide` event
 * can replay the mask, hand and tip placement. All coroutines run in `viewScope`, which is
 * cancelled when the view leaves the window.
 */
package com.velneto.game.mining.view

import analytics.Analytics
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.common2.AppState
import com.cydanix.AnimationUtils2
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.GameMiningModule
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameStrongGuideFullScreenBinding
import com.velneto.game.mining.dialog.MiningGameDialog
import app.mining.model.MiningEvent
import app.event.FlowEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.router2.Router
import service.ServiceLocator
import app.utils.sound.HintAnimations
import app.utils.sound.SpanTextUtils
import app.gift3.ViewLocationHelper
import app.util5.dpToPx
import app.gift3.locationToRelative
import log.xlog.Logger

class MiningGameStrongGuideFullScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * `ALL` makes any touch on the overlay count as a click. `GUIDE_AREA` counts only touches
     * strictly inside the expanded anchor rectangle, and any non-`ALL` value also turns on
     * back-key dismissal in `dispatchKeyEventPreIme`.
     */
    enum class ClickArea {
        ALL, GUIDE_AREA
    }

    /**
     * Chooses the tip bubble's background drawable and its vertical placement: the three `BOTTOM_`
     * values put the tip near the anchor's lower edge, and the rest put it above the anchor.
     */
    enum class TipsBgShowType {
        TOP_CENTER, TOP_LEFT, TOP_RIGHT, TOP, BOTTOM_START, BOTTOM_END, BOTTOM_CENTER,
    }

    /**
     * Called at the start of `dismissGuide`, before the fade-out begins.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {

        private val IS_TEST = false

        private const val TAG = "StrongGuide"

        /**
         * Padding added to every side of the anchor when cutting the mask hole: 40 dp, converted
         * to pixels.
         */
        private val DEFAULT_EXTEND = 40.dpToPx()

        fun getDefaultExtend() = DEFAULT_EXTEND

        /**
         * Returns null and shows nothing if any gate fails: `isRiskManagementClose` is false, the
         * mining dialog is showing, home-only display is asked for while the home tab is hidden,
         * or the context is not an Activity.
         */
        fun show(
            context: Context,
            guideAnchorView: View,
            extend: Int = getDefaultExtend(),
            isShowInHomeGameOnly: Boolean = true,
            clickArea: ClickArea = ClickArea.ALL
        ): MiningGameStrongGuideFullScreenView? {
            LogFacade.debug(
                "TAG-guide",
                "showStrongGuide: 3--1 isRiskManagementClose=${MiningGameInfoBean.isRiskManagementClose()}"
            )
            if (MiningGameInfoBean.isRiskManagementClose().not()) {
                return null
            }
            if (MiningGameDialog.isShowing()) {
                return null
            }
            if (isShowInHomeGameOnly && GameMiningModule.isHomeTabShowing().not()) {
                return null
            }
            // An Activity is needed because the overlay goes into its Window.
            return (context as? Activity)?.let {
                showInWindow(it.window, guideAnchorView, extend, isShowInHomeGameOnly, clickArea)
            }
        }

        private fun showInWindow(
            window: Window,
            guideAnchorView: View,
            extend: Int,
            isShowInHomeGameOnly: Boolean,
            clickArea: ClickArea
        ): MiningGameStrongGuideFullScreenView {
            // Uses MATCH_PARENT for both sizes, so the overlay covers its whole container and can
            // catch every touch on it.
            val strongGuideView = MiningGameStrongGuideFullScreenView(window.context)
            strongGuideView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The container is either the router's main-fragment container or the window's
            // decorView, as `findContainerGroup` decides.
            val container = this.findContainerGroup(window)
            container?.addView(strongGuideView)
            strongGuideView.viewScope.launchSafe {
                AnimationUtils2.fadeIn(strongGuideView)
            }
            strongGuideView.isShowing = true
            // Posting waits for the first layout pass, so the anchor's location relative to this
            // view can be measured before the mask hole is cut.
            strongGuideView.post {
                updateOrDismiss(
                    isShowInHomeGameOnly, strongGuideView, guideAnchorView, extend, clickArea
                )
            }
            strongGuideView.subscribeEvent()
            return strongGuideView
        }

        /**
         * Asks the router for a container and accepts the result only if it is a ViewGroup.
         * Otherwise it falls back to the window's decorView, writes a debug log and tracks an
         * analytics error event that carries the same message.
         */
        private fun findContainerGroup(window: Window): ViewGroup? {
            val result = Router.route("/main/fragment/get/container").get()
            var container: ViewGroup? = if (result is ViewGroup) {
                result
            } else {
                null
            }
            if (container == null) {
                container = (window.decorView as? ViewGroup)

                val log = "MainFragment未获取到，使用window.decorView=${window.decorView}"
                ServiceLocator.getService(Logger::class.java)?.debug("tag-mining", log)
                Analytics.getInstance().track("/main/fragment/get/container/error",
                    mapOf("log" to log))
            }
            return container
        }

        /**
         * Checks the home-tab condition again, because the tab can change between `show` and the
         * posted call. It either dismisses the overlay or lays it out and starts the periodic
         * visibility check.
         */
        private fun updateOrDismiss(
            isShowInHomeGameOnly: Boolean,
            strongGuideView: MiningGameStrongGuideFullScreenView,
            guideAnchorView: View,
            extend: Int,
            clickArea: ClickArea
        ) {
            if (isShowInHomeGameOnly && GameMiningModule.isHomeTabShowing().not()) {
                // 1.页面要跳到其他tab（非主页首页）
                strongGuideView.dismissGuide()
            } else {
                strongGuideView.update(
                    guideAnchorView, extend, isShowInHomeGameOnly, clickArea
                )
                strongGuideView.checkShouldShowing(isShowInHomeGameOnly)
            }
        }
    }

    /**
     * Called on ACTION_UP for an accepted touch, before the overlay dismisses itself.
     */
    var onClickGuideAreaListener: OnClickListener? = null
    /**
     * Set to true in `showInWindow` and to false in `dismissGuide`. `performClickEvent` and
     * `onDestroy` read it so they do not dismiss twice.
     */
    var isShowing: Boolean = false
        private set

    /**
     * This field and the `m*` fields after it hold the arguments of the last `update`,
     * `showHandAnim` and `showTipsAnim` calls, so `subscribeEvent` can replay them.
     */
    var mMainAnchorView: View? = null

    private var mExtend = DEFAULT_EXTEND

    private var mIsShowInHomeGameOnly = true

    var mHandAnchorView: View? = null

    var mTipsAnchorView: View? = null

    var mTipsText1: String = ""

    var mTipsText2: String? = null

    private var mClickArea = ClickArea.ALL

    private var mHandExtraXOffset = 0

    private var mHandExtraYOffset = 0

    private var mTipsExtraXOffset = 0

    private var mTipsExtraYOffset = 0

    private var mTipsIsMatchRedPackage = false

    private var mTipsBgShowType = TipsBgShowType.TOP

    /**
     * MainScope runs these coroutines on the main thread, so they can touch views directly.
     * `onDestroy` cancels it, which also stops every loop job below.
     */
    private val viewScope: CoroutineScope = MainScope()

    private var eventJob: Job? = null

    private var checkShouldShowingJob: Job? = null

    private var handAnimJob: Job? = null

    private var tipsAnimJob: Job? = null

    private var tipsAnimator: AnimatorSet? = null

    var onDismissListener: OnDismissListener? = null

    private var binding: ViewMiningGameStrongGuideFullScreenBinding

    /**
     * Inflating with `this` as the parent attaches the layout into this FrameLayout. Taking focus
     * lets the back key reach `dispatchKeyEventPreIme`.
     */
    init {
        binding =
            ViewMiningGameStrongGuideFullScreenBinding.inflate(LayoutInflater.from(context), this)
        isFocusableInTouchMode = true
        requestFocus()
    }

    // 检查一下是否可以显示当前view
    private fun checkShouldShowing(isShowInHomeGameOnly: Boolean) {
        // Cancels an earlier check loop first, so only one loop polls at a time.
        checkShouldShowingJob?.cancel()
        checkShouldShowingJob = viewScope.launchSafe {
            // Using `!= false` treats a still-unassigned (null) job field as active. The loop ends
            // only when a later call or `viewScope.cancel` cancels the job.
            while (checkShouldShowingJob?.isActive != false) {
                delay(500)
                if (isShowInHomeGameOnly && !GameMiningModule.isHomeTabShowing()) {
                    this@MiningGameStrongGuideFullScreenView.dismissGuide()
                }
            }
        }
    }

    private fun handleBackPress() {
        dismissGuide()
    }

    /**
     * Runs on detach. It dismisses the overlay if it is still marked as showing, then cancels the
     * scope, which stops the event subscription and all animation loops.
     */
    private fun onDestroy() {
        if (isShowing) {
            dismissGuide()
        }
        this.viewScope.cancel()
    }

    /**
     * Acts only on ACTION_UP, so down and move events are consumed without any effect. The
     * listener is called on every accepted touch, but `dismissGuide` runs only while `isShowing`
     * is true.
     */
    private fun performClickEvent(event: MotionEvent, v: View) {
        if (event.action == MotionEvent.ACTION_UP) {
            onClickGuideAreaListener?.onClick(v)
            if (isShowing) {
                dismissGuide()
            }
        }
    }

    /**
     * Places the hand at the anchor's centre. In LTR, x = anchorX + width/2 + extraX. In RTL, the
     * hand's width and extraX are subtracted instead, so the hand mirrors to the left. Example:
     * anchor x=100, width=200, hand width 60, extra 10 gives 210 in LTR and 130 in RTL. The y
     * value is anchorY + height/2 + extraY.
     */
    private fun showSvgaHandAnim(anchorView: View, extraXOffset: Int = 0, extraYOffset: Int = 0) {
        binding.svgaHand.hide()
        post {
            if (!AppState.isForeground) { // 不处理进程到后台的代码
                return@post
            }
            val location = ViewLocationHelper.getViewLocation(anchorView)
            val relativeLocation = location.locationToRelative(this)
            val x = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                relativeLocation.width / 2 - binding.svgaHand.width - extraXOffset
            } else {
                relativeLocation.width / 2 + extraXOffset
            }
            binding.svgaHand.x = relativeLocation.x.toFloat() + x
            binding.svgaHand.y = relativeLocation.y.toFloat() + relativeLocation.height / 2 + extraYOffset
            binding.svgaHand.show()

            binding.svgaHand.setmLoops(-1)
            binding.svgaHand.showEffect("hand_ripple_guide.svga")
        }
    }


    private fun showViewHandAnim(anchorView: View, extraXOffset: Int = 0) {
        binding.handView.hide()
        post {
            val location = ViewLocationHelper.getViewLocation(anchorView)
            val relativeLocation = location.locationToRelative(this)
            val x = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                relativeLocation.width / 2 - binding.handView.width - extraXOffset
            } else {
                relativeLocation.width / 2 + extraXOffset
            }
            binding.handView.x = relativeLocation.x.toFloat() + x
            binding.handView.y = relativeLocation.y.toFloat() + relativeLocation.height / 2

            handAnimJob?.cancel()
            handAnimJob = viewScope.launchSafe {
                while (handAnimJob?.isActive != false) {
                    delay(750)
                    HintAnimations.pulseHand(binding.handView).start()
                    delay(1250)
                }
            }
            binding.handView.show()
        }
    }

    /**
     * For each `UpdateStrongGuide` event, it redraws only the parts that were set up before (mask,
     * hand, tip), using the stored arguments, so they follow anchors that have moved.
     */
    private fun subscribeEvent() {
        eventJob = viewScope.launchSafe {
            FlowEventBus.subscribe(MiningEvent.UpdateStrongGuide::class).collect {
                mMainAnchorView?.let { mainAnchorView ->
                    update(mainAnchorView, mExtend, mIsShowInHomeGameOnly, mClickArea)
                }
                mHandAnchorView?.let {
                    showHandAnim(it, mHandExtraXOffset, mHandExtraYOffset)
                }
                mTipsAnchorView?.let {
                    showTipsAnim(
                        it, mTipsText1, mTipsText2, mTipsExtraXOffset, mTipsExtraYOffset,
                        mTipsIsMatchRedPackage, mTipsBgShowType
                    )
                }
            }
        }
    }

    private fun test_handleRedPackageText(): CharSequence {
        return SpanTextUtils.highlightMatch(context, "Claim gold and Xred packets.", "red packets")
    }

    /**
     * Stores the arguments for replay, measures the anchor relative to this view and grows the
     * rectangle by `extend` on every side. Example: an anchor at (100,200) sized 80x40 with extend
     * 40 becomes (60,160) sized 160x120. The same rectangle drives both the mask hole and the
     * `GUIDE_AREA` hit test.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun update(
        guideAnchorView: View,
        extend: Int = DEFAULT_EXTEND,
        isShowInHomeGameOnly: Boolean = true,
        clickArea: ClickArea = ClickArea.ALL
    ) {
        this@MiningGameStrongGuideFullScreenView.mMainAnchorView = guideAnchorView
        this@MiningGameStrongGuideFullScreenView.mExtend = extend
        this@MiningGameStrongGuideFullScreenView.mIsShowInHomeGameOnly = isShowInHomeGameOnly
        this@MiningGameStrongGuideFullScreenView.mClickArea = clickArea
        val location = ViewLocationHelper.getViewLocation(guideAnchorView)
        val relativeLocation = location.locationToRelative(this)
        // 向外拓展像素
        relativeLocation.x -= extend
        relativeLocation.y -= extend
        relativeLocation.width += 2 * extend
        relativeLocation.height += 2 * extend
        // Each call replaces the previous listener, and the listener captures this call's
        // rectangle and click area.
        binding.root.setOnTouchListener { v, event ->
            when (clickArea) {
                ClickArea.ALL -> {
                    this@MiningGameStrongGuideFullScreenView.performClickEvent(event, v)
                }

                ClickArea.GUIDE_AREA -> {
                    // The edges use strict inequalities, so a touch exactly on the rectangle's
                    // border does not count as a click.
                    if (event.x > relativeLocation.x && event.x < (relativeLocation.x + relativeLocation.width) && event.y > relativeLocation.y && event.y < (relativeLocation.y + relativeLocation.height)) {
                        this@MiningGameStrongGuideFullScreenView.performClickEvent(event, v)
                    }
                }

                else -> {
                    // do nothing
                }
            }
            // Returning true consumes every touch, even ones outside the guide area, so views
            // under the overlay get none while it is attached.
            true
        }

        binding.maskView.updateShowAreaByDrawable(
            MiningDrawables.strongGuideMask,
            relativeLocation.x.toFloat(),
            relativeLocation.y.toFloat(),
            relativeLocation.width,
            relativeLocation.height
        )
    }

    /**
     * Clears `isShowing` and notifies the listener at once, then fades out and removes the view.
     * Removal leads to `onDetachedFromWindow` and `onDestroy`, which sees `isShowing` as false and
     * only cancels the scope. This method does not check `isShowing` itself, so every call
     * notifies the listener again.
     */
    fun dismissGuide() {
        this.isShowing = false
        this.onDismissListener?.onDismiss()
        // 独立Job，不随viewScope取消
        viewScope.launchSafe(SupervisorJob()) {
            AnimationUtils2.fadeOut(this@MiningGameStrongGuideFullScreenView)
            (parent as? ViewGroup)?.removeView(this@MiningGameStrongGuideFullScreenView)
        }
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // Handles the back key only when the click area is not `ALL`, and only on key-up.
        // Otherwise the key goes through normal dispatch.
        if (mClickArea != ClickArea.ALL && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            handleBackPress()
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Every detach ends here, whether it comes from `dismissGuide` or from the container being
     * removed some other way.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this@MiningGameStrongGuideFullScreenView.onDestroy()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Stores the anchor and offsets for event replay, then shows the SVGA hand.
     */
    fun showHandAnim(anchorView: View, extraXOffset: Int = 0, extraYOffset: Int = 0) {
        this.mHandAnchorView = anchorView
        this.mHandExtraXOffset = extraXOffset
        this.mHandExtraYOffset = extraYOffset
        showSvgaHandAnim(anchorView, extraXOffset, extraYOffset)
    }

    /**
     * Stores all arguments for replay and builds the tip text. With `isMatchRedPackage`, the
     * localized match string is highlighted inside `text1`. Otherwise a money span is built from
     * `text1` and `moneyText`. The background is chosen from `tipsBgShowType`, and placement waits
     * for a posted runnable.
     */
    fun showTipsAnim(
        anchorView: View,
        text1: String,
        moneyText: String? = null,
        extraXOffset: Int = 0,
        extraYOffset: Int = 0,
        isMatchRedPackage: Boolean = false,
        tipsBgShowType: TipsBgShowType = TipsBgShowType.TOP
    ) {
        this.mTipsAnchorView = anchorView
        this.mTipsText1 = text1
        this.mTipsText2 = moneyText
        this.mTipsExtraXOffset = extraXOffset
        this.mTipsExtraYOffset = extraYOffset
        this.mTipsIsMatchRedPackage = isMatchRedPackage
        this.mTipsBgShowType = tipsBgShowType
        binding.tips.hide()
        val tipText = if (isMatchRedPackage) {
            val match2 = LocaleManager.getString2(MiningStrings.redPackageMatch)
            SpanTextUtils.highlightMatch(context, text1, match2)
        } else {
            SpanTextUtils.buildMoneySpan(context, text1, moneyText)
        }
        binding.tips.text = tipText

        when (tipsBgShowType) {
            TipsBgShowType.BOTTOM_CENTER -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgBottomCenter)
            }

            TipsBgShowType.TOP_CENTER -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgTopCenter)
            }

            TipsBgShowType.TOP_LEFT -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgTopLeft)
            }

            TipsBgShowType.TOP_RIGHT -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgTopRight)
            }

            TipsBgShowType.TOP -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgTop)
            }

            TipsBgShowType.BOTTOM_START -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgBottomStart)
            }

            TipsBgShowType.BOTTOM_END -> {
                binding.tips.setBackgroundResource(MiningDrawables.tipsBgBottomEnd)
            }
        }

        this@MiningGameStrongGuideFullScreenView.post {
            val location = ViewLocationHelper.getViewLocation(anchorView)
            val relativeLocation = location.locationToRelative(this@MiningGameStrongGuideFullScreenView)
            // Stops the previous bounce animation and its loop before moving the tip, so the old
            // animation does not keep running while the tip is repositioned.
            tipsAnimator?.cancel()
            tipsAnimJob?.cancel()
            // Centres the tip horizontally on the anchor, then shifts it by `extraXOffset`
            // (mirrored in RTL). Example: anchor x=100, width=200, tip width 120 gives 140, then
            // 150 in LTR or 130 in RTL with an offset of 10.
            binding.tips.x = relativeLocation.x.toFloat() + relativeLocation.width / 2 - binding.tips.width / 2
            if (ViewCompat.getLayoutDirection(this@MiningGameStrongGuideFullScreenView) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                binding.tips.x -= extraXOffset
            } else {
                binding.tips.x += extraXOffset
            }
            // By default the tip sits 20 dp above the anchor's top. The bottom types instead use
            // anchor bottom − 30 dp + `extraYOffset`, and the top types ignore `extraYOffset`.
            // Example in pixels with 20 dp = 60: anchor y=500 and tip height 60 give 380.
            binding.tips.y = relativeLocation.y.toFloat() - binding.tips.height - 20.dpToPx()
            when (tipsBgShowType) {
                TipsBgShowType.BOTTOM_CENTER, TipsBgShowType.BOTTOM_START, TipsBgShowType.BOTTOM_END -> {
                    binding.tips.y = relativeLocation.y.toFloat() + relativeLocation.height - 30.dpToPx() + extraYOffset
                }

                TipsBgShowType.TOP_CENTER, TipsBgShowType.TOP_LEFT, TipsBgShowType.TOP_RIGHT -> {
                    binding.tips.y = relativeLocation.y.toFloat() - binding.tips.height - 20.dpToPx()
                }

                TipsBgShowType.TOP -> {
                    binding.tips.y = relativeLocation.y.toFloat() - binding.tips.height - 20.dpToPx()
                }
            }

            // Starts a bounce every 2000 ms and keeps the latest animator, so the next
            // `showTipsAnim` call can cancel it.
            tipsAnimJob = viewScope.launchSafe {
                while (tipsAnimJob?.isActive != false) {
                    val animator = HintAnimations.bounceDown(binding.tips)
                    animator.start()
                    tipsAnimator = animator
                    delay(2000)
                }
            }
            binding.tips.show()
        }
    }
}
