/*
 * Shows a prompt bubble made of a text view and an arrow view, inflated into this ConstraintLayout
 * and first set up from XML styled attributes at construction. Chainable setters restyle the text
 * and arrow afterwards. setArrowSeat places the arrow by rewriting the constraints between the
 * arrow and the text. The show and hide methods toggle visibility, optionally through an
 * Animation. A timed hide is posted on the view's handler and cancelled by clearing every pending
 * callback on that handler.
 */
package com.alrivio.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.uikit.AnimResource
import app.uikit.CircleProgressAttrs
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import app.util5.dpToPx
import com.alrivio.core.uikit.databinding.UikitViewPromptBubbleBinding

class UiKitPromptBubbleView : ConstraintLayout {

    private val TAG = UiKitPromptBubbleView::class.java.simpleName
    /**
     * Binding to the inflated layout; every access goes through safe calls, so a missing child
     * view silently skips the setting.
     */
    private var view: UikitViewPromptBubbleBinding? = null
    private var listener: PromptBubbleListener? = null

    /**
     * Each constructor funnels into init, passing 0 as defStyle when none is given.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot is true, so the binding's views become children of this layout; this must
        // run before the attribute reads below, which write into tvContent and bubbleArrow.
        view = UikitViewPromptBubbleBinding.inflate(LayoutInflater.from(context), this, true)

        val array = context.obtainStyledAttributes(
            attrs, CircleProgressAttrs.UiKitPromptBubbleView, defStyle, 0
        )

        array.getDrawable(CircleProgressAttrs.UiKitPromptBubbleView_contentBackground)?.let {
            view?.tvContent?.background = it
        }
        array.getText(CircleProgressAttrs.UiKitPromptBubbleView_contentText)?.let {
            view?.tvContent?.text = it
        }
        // The attribute is read as a plain float and passed to TextView's one-argument textSize,
        // which treats it as sp; the 0 default marks it unset, so only positive values replace the
        // layout's size.
        array.getFloat(CircleProgressAttrs.UiKitPromptBubbleView_contentTextSize, 0f).let {
            if (it > 0) {
                view?.tvContent?.textSize = it
            }
        }
        // A color of 0 is treated as absent, so the text keeps the layout's color; the arrow color
        // below follows the same rule.
        array.getColor(CircleProgressAttrs.UiKitPromptBubbleView_contentTextColor, 0).let {
            if (it != 0) {
                view?.tvContent?.setTextColor(it)
            }
        }

        val cbArrowColor = array.getColor(CircleProgressAttrs.UiKitPromptBubbleView_arrowColor, 0)
        UiKitLogs.logger.i(
            TAG, "init :: cbArrowColor = $cbArrowColor, bubbleArrow = ${view?.bubbleArrow}"
        )
        if (cbArrowColor != 0) {
            view?.bubbleArrow?.setPaintColor(cbArrowColor)
        }

        // getDimension yields pixels, truncated to Int; with the 0 defaults setArrowSize ignores
        // the pair and keeps the layout's arrow size.
        setArrowSize(
            array.getDimension(CircleProgressAttrs.UiKitPromptBubbleView_arrowWidth, 0f).toInt(),
            array.getDimension(CircleProgressAttrs.UiKitPromptBubbleView_arrowHeight, 0f).toInt()
        )
        // Seat defaults to 1 (arrow above, aligned to the end side), with no margin and no
        // centering.
        setArrowSeat(
            array.getInt(CircleProgressAttrs.UiKitPromptBubbleView_arrowSeat, 1),
            array.getDimension(CircleProgressAttrs.UiKitPromptBubbleView_arrowMarginWithSeat, 0f).toInt(),
            array.getBoolean(CircleProgressAttrs.UiKitPromptBubbleView_arrowInMiddle, false)
        )
        // Redraws the arrow after its color, size and direction may have changed.
        invalidateArrow()

        // Recycling must come after the last attribute read, since the array is invalid
        // afterwards.
        array.recycle()
    }

    fun createAlphaHideAnimation():Animation{
        return AnimationUtils.loadAnimation(context,AnimResource.anim_hide)
    }

    /**
     * Pivots are fractions of this view's own size, so 0.5f, 0.5f grows from the center;
     * AnimationSet(false) lets each child keep its own interpolator.
     */
    fun createScaleShowAnimation(
        fromX:Float,
        toX:Float,
        fromY:Float,
        toY:Float,
        pivotXValue:Float,
        pivotYValue:Float
    ): Animation {
        val set = AnimationSet(false)

        val scale1 = ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF,pivotXValue,Animation.RELATIVE_TO_SELF,pivotYValue)
        scale1.duration = 400

        // Both children start together, so the 300 ms fade-in completes 100 ms before the 400 ms
        // scale.
        val alpha1 = AlphaAnimation(0.0f, 1.0f)
        alpha1.duration = 300

        set.addAnimation(scale1);
        set.addAnimation(alpha1);
        return set;
    }

    fun createTranslateShowAnimation(): Animation {
        // Moves the view up by 15 dp in pixels; with 5 repeats in REVERSE mode it makes six 500 ms
        // passes (3000 ms), and the even count of passes ends back at the start position.
        val toYDelta = dpToPx(15).toFloat()
        UiKitLogs.logger.i(TAG, "createTranslateShowAnimation :: toYDelta = $toYDelta")
        val animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -toYDelta
        )
        animation.duration = 500
        animation.repeatCount = 5
        animation.repeatMode = Animation.REVERSE
        return animation
    }

    fun createVerticalTranslateShowAnimation(heightRatio: Float, defaultYDelta: Float): Animation {
        UiKitLogs.logger.i(
            TAG,
            "createVerticalTranslateShowAnimation :: height = $height, heightRatio = $heightRatio, defaultYDelta = $defaultYDelta"
        )
        // The offset is a share of the current height, for example 120 px times 0.25 gives 30 px
        // downward; it is 0 when the view is not laid out yet or the ratio is 0.
        var toYDelta = height.toFloat() * heightRatio
        if (toYDelta == 0f) {
            // Fallback: a default of 0 gives a fixed 15 raw pixels, not converted from dp; any
            // other default is converted from dp.
            toYDelta = if (defaultYDelta == 0f) 15f else dpToPx(defaultYDelta).toFloat()
        }
        UiKitLogs.logger.i(TAG, "createVerticalTranslateShowAnimation :: toYDelta = $toYDelta")
        // Unlike createTranslateShowAnimation, the positive delta moves the view downward, with
        // the same six-pass bounce.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, toYDelta
        )
        animation.duration = 500
        animation.repeatCount = 5
        animation.repeatMode = Animation.REVERSE
        return animation
    }

    /**
     * Exposes the inner text view for styling that the setters do not cover.
     */
    fun getContentText(): TextView? {
        return view?.tvContent
    }

    /**
     * Acts only on a VISIBLE view; an INVISIBLE view is left as it is.
     */
    fun hideView() {
        if (visibility == View.VISIBLE) {
            handler?.removeCallbacksAndMessages(null)
            clearAnimation()
            visibility = View.GONE
        }
    }

    fun hideViewWithAnim(animation: Animation?) {
        // Cancels pending posts, including a scheduled timed hide, before deciding how to hide.
        handler?.removeCallbacksAndMessages(null)
        UiKitLogs.logger.i(TAG, "hideViewWithAnim :: visibility = $visibility")
        // With no animation, or a view that is not visible, it falls back to the immediate hide.
        if (visibility != View.VISIBLE || animation == null) {
            hideView()
        } else {
            clearAnimation()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // GONE is set only when the animation ends, so the view stays visible while
                    // the animation plays.
                    visibility = View.GONE
                    listener?.run {

                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(animation)
        }
    }

    fun invalidateArrow(): UiKitPromptBubbleView {
        view?.bubbleArrow?.invalidate()
        return this
    }

    fun setArrowColor(@ColorInt color: Int): UiKitPromptBubbleView {
        view?.bubbleArrow?.setPaintColor(color)
        return this
    }

    /**
     * Seat 0/1: arrow above the content (start/end), 2/3: arrow below the content (start/end),
     * 4: arrow left of the content, 5: arrow right of the content.
     */
    fun setArrowSeat(seat: Int, marginWithSeat: Int, inMiddle: Boolean): UiKitPromptBubbleView {
        UiKitLogs.logger.i(
            TAG, "setArrowSeat :: seat = $seat, marginWithSeat = $marginWithSeat, inMiddle = $inMiddle"
        )
        var arrowDirection: Int
        // The safe cast yields null when the child's params are not ConstraintLayout params, and
        // then every change for that child is skipped.
        val contentParams = view?.tvContent?.layoutParams as? LayoutParams
        val arrowParams = view?.bubbleArrow?.layoutParams as? LayoutParams
        // Direction codes passed to the arrow: 0 for seats 0 and 1, 1 for seats 2 and 3, 2 for
        // seat 4, 3 for seat 5.
        when (seat) {
            0, 1 -> {
                arrowDirection = 0
                contentParams?.leftToLeft = LayoutParams.PARENT_ID
                // The text hangs below the arrow, and the arrow is pinned to the parent's top
                // instead of the text's bottom.
                contentParams?.topToBottom = ViewIds.bubble_arrow
                contentParams?.topToTop = LayoutParams.UNSET

                arrowParams?.topToBottom = LayoutParams.UNSET
                arrowParams?.topToTop = LayoutParams.PARENT_ID
                // Constraining both sides of the arrow to the text with zero margins centers it
                // horizontally over the text.
                if (inMiddle) {
                    arrowParams?.leftToLeft = ViewIds.tv_content
                    arrowParams?.rightToRight = ViewIds.tv_content
                    arrowParams?.marginStart = 0
                    arrowParams?.marginEnd = 0
                } else {
                    // Seat 0 aligns the arrow's left edge with the text and offsets it by
                    // marginStart; seat 1 aligns the right edges and offsets by marginEnd.
                    if (seat == 0) {
                        arrowParams?.leftToLeft = ViewIds.tv_content
                        arrowParams?.rightToRight = LayoutParams.UNSET
                        arrowParams?.marginStart = marginWithSeat
                        arrowParams?.marginEnd = 0
                    } else {
                        arrowParams?.leftToLeft = LayoutParams.UNSET
                        arrowParams?.rightToRight = ViewIds.tv_content
                        arrowParams?.marginStart = 0
                        arrowParams?.marginEnd = marginWithSeat
                    }
                }
            }
            2, 3 -> {
                arrowDirection = 1
                contentParams?.leftToLeft = LayoutParams.PARENT_ID
                contentParams?.topToTop = LayoutParams.PARENT_ID

                // Here the arrow sits under the text's bottom, and the horizontal placement
                // mirrors seats 0 and 1.
                arrowParams?.topToBottom = ViewIds.tv_content
                if (inMiddle) {
                    arrowParams?.leftToLeft = ViewIds.tv_content
                    arrowParams?.rightToRight = ViewIds.tv_content
                    arrowParams?.marginStart = 0
                    arrowParams?.marginEnd = 0
                } else {
                    if (seat == 2) {
                        arrowParams?.leftToLeft = ViewIds.tv_content
                        arrowParams?.rightToRight = LayoutParams.UNSET
                        arrowParams?.marginStart = marginWithSeat
                        arrowParams?.marginEnd = 0
                    } else {
                        arrowParams?.leftToLeft = LayoutParams.UNSET
                        arrowParams?.rightToRight = ViewIds.tv_content
                        arrowParams?.marginStart = 0
                        arrowParams?.marginEnd = marginWithSeat
                    }
                }
            }
            4 -> {
                arrowDirection = 2
                contentParams?.leftToLeft = LayoutParams.UNSET
                contentParams?.topToTop = LayoutParams.PARENT_ID
                // The text starts at the arrow's right edge, while the arrow is pinned to the
                // parent's left and to the text's top.
                contentParams?.leftToRight = ViewIds.bubble_arrow

                arrowParams?.leftToLeft = LayoutParams.PARENT_ID
                arrowParams?.rightToRight = LayoutParams.UNSET
                arrowParams?.topToBottom = LayoutParams.UNSET
                arrowParams?.topToTop = ViewIds.tv_content
                arrowParams?.marginStart = 0
                if (inMiddle) {
                    // Adding a bottom constraint to the text centers the arrow vertically;
                    // otherwise topMargin pushes it down from the text's top.
                    arrowParams?.bottomToBottom = ViewIds.tv_content
                } else {
                    arrowParams?.topMargin = marginWithSeat
                }
            }
            5 -> {
                arrowDirection = 3
                contentParams?.leftToLeft = LayoutParams.PARENT_ID
                contentParams?.topToTop = LayoutParams.PARENT_ID

                arrowParams?.leftToLeft = LayoutParams.UNSET
                arrowParams?.rightToRight = LayoutParams.UNSET
                arrowParams?.topToBottom = LayoutParams.UNSET
                arrowParams?.topToTop = ViewIds.tv_content
                // The arrow starts at the text's right edge, and its vertical placement follows
                // the same rule as seat 4.
                arrowParams?.leftToRight = ViewIds.tv_content
                arrowParams?.marginStart = 0
                if (inMiddle) {
                    arrowParams?.bottomToBottom = ViewIds.tv_content
                } else {
                    arrowParams?.topMargin = marginWithSeat
                }
            }
            else -> {
                // Any other seat keeps the current constraints and only resets the direction to 0.
                arrowDirection = 0
            }
        }
        UiKitLogs.logger.i(TAG, "setArrowSeat :: arrowDirection = $arrowDirection")
        view?.bubbleArrow?.setDirection(arrowDirection)
        return this
    }

    fun setArrowSize(width: Int, height: Int): UiKitPromptBubbleView {
        // Non-positive sizes, such as the 0 defaults from XML, leave the current size unchanged.
        if (width > 0 && height > 0) {
            view?.bubbleArrow?.layoutParams?.width = width
            view?.bubbleArrow?.layoutParams?.height = height
        }
        return this
    }

    fun setContentBackground(@DrawableRes resId: Int): UiKitPromptBubbleView {
        view?.tvContent?.setBackgroundResource(resId)
        return this
    }

    fun setContentText(text: String?): UiKitPromptBubbleView {
        view?.tvContent?.text = text
        return this
    }

    fun setContentTextColor(@ColorRes resId: Int): UiKitPromptBubbleView {
        view?.tvContent?.setTextColor(ContextCompat.getColor(context, resId))
        return this
    }

    fun setContentTextSize(size: Float): UiKitPromptBubbleView {
        // The unit is given explicitly as sp, so the size does not depend on the one-argument
        // overload.
        view?.tvContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }

    fun setCustomPromptBubbleViewListener(listener: PromptBubbleListener) {

    }

    fun showView() {
        // Acts only on a GONE view; an INVISIBLE view is not made visible here.
        if (visibility == View.GONE) {
            handler?.removeCallbacksAndMessages(null)
            clearAnimation()
            visibility = View.VISIBLE
        }
    }

    /**
     * 显示并展示动画
     *
     * @param animation 动画效果
     */
    fun showViewWithAnim(animation: Animation?) {
        // Passes no hide animation and 0 ms, so no hide is scheduled.
        showViewWithAnim(animation, null, 0)
    }

    /**
     * 显示并展示动画，达到指定的延迟毫秒数之后再to执行hide的动画效果
     *
     * @param showAnimation 展示控件的动画
     * @param hideAnimation 隐藏控件的动画
     * @param hideMillis    控件展示时机延续的时间(单位ms)
     */
    fun showViewWithAnim(showAnimation: Animation?, hideAnimation: Animation?, hideMillis: Long) {
        UiKitLogs.logger.i(
            TAG, "showViewWithAnim :: visibility = $visibility, hideMillis = $hideMillis"
        )
        // Runs only when the view is not visible and a show animation is given; otherwise nothing
        // changes, not even for a hidden view with a null animation.
        if (visibility != View.VISIBLE && showAnimation != null) {
            // Visibility is set before starting so the animation is drawn from its first frame.
            visibility = View.VISIBLE
            clearAnimation()
            showAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    listener?.run {

                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(showAnimation)

            // The delay counts from the start of the show animation, so with hideMillis 3000 the
            // hide begins about 3000 ms after the show starts, whatever the show animation's
            // length.
            if (hideMillis > 0 && hideAnimation != null) {
                if (handler == null) {
                    // A detached view has no handler, and View.postDelayed holds the runnable
                    // until the view is attached.
                    postDelayed({ hideViewWithAnim(hideAnimation) }, hideMillis)
                } else {
                    handler?.postDelayed({ hideViewWithAnim(hideAnimation) }, hideMillis)
                }
            }
        }
    }


    interface PromptBubbleListener {

    }
}
