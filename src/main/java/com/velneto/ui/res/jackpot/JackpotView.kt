/*
 * Builds a jackpot panel from an inflated binding. The constructor pads the top below the status
 * bar, sets the images, wires the clicks and rescales every child to the screen width. Each size
 * is a dp figure multiplied by screenWidthDp / 411 and converted to pixels, so at 411 dp wide the
 * figures are used unchanged. The arrow toggles an expandable section whose height is animated by
 * one shared ValueAnimator, which expand, collapse and detachment all cancel first. Amounts arrive
 * through the update methods or a bean; the total and mega are fully grouped, and the lower three
 * levels use a suffixed short form.
 */
package com.velneto.ui.res.jackpot

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util5.NumberFormatter
import app.util5.ScreenUtils2
import app.util5.dpToPx
import com.velneto.ui.res.R
import com.velneto.ui.res.databinding.ViewJackpotBinding
import java.util.Locale

/**
 * Jackpot/奖池UI组件
 *
 * 支持展开/收起功能
 */
class JackpotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewJackpotBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Tracks which state the arrow shows; expand and collapse flip it at their start, before the
     * animation runs.
     */
    private var expanded = false
    /**
     * Holds the single height animation so that a new toggle or detachment can cancel it.
     */
    private var expandAnimator: ValueAnimator? = null
    /**
     * Stored separately so that the help click handler, wired once in init, calls whichever
     * listener was assigned most recently.
     */
    private var onHelpClickListener: OnClickListener? = null

    init {
        // 顶部内边距：状态栏高度 + 按比例缩放的20dp
        val screenWidthDp = Resources.getSystem().configuration.screenWidthDp
        // Scale is the screen width relative to 411 dp; for example 450 dp gives about 1.095, so
        // the extra top padding is (20 * 1.095).toInt() = 21 dp. A constant is used when the width
        // is reported as 0.
        val scale = if (screenWidthDp > 0) screenWidthDp / 411f else 0.8759124f

        setPadding(
            paddingLeft,
            ScreenUtils2.getStatusBarHeight() + dpToPx((20 * scale).toInt()),
            paddingRight,
            paddingBottom
        )

        // Images are set first, then the clicks, then the sizes, all before the view is first laid
        // out.
        setupImages()
        setupTouchListeners()
        adaptLayoutSizes()
    }

    /**
     * 按屏幕宽度比例调整各视图尺寸（px）
     */
    private fun adaptLayoutSizes() {
        // Uses the same formula as init; the two must stay in step so the padding and the sizes
        // agree.
        val screenWidthDp = Resources.getSystem().configuration.screenWidthDp
        val scale = if (screenWidthDp > 0) screenWidthDp / 411f else 0.8759124f

        // 背景
        binding.ivMainBg.adaptSize(width = dpToPx((368.5f * scale).toInt()), height = dpToPx((100.5f * scale).toInt()))

        // 帮助图标
        binding.ivHelp.adaptSize(width = dpToPx((25 * scale).toInt()), height = dpToPx((25 * scale).toInt()))

        // 展开/收起按钮
        binding.ivArrow.adaptSize(width = dpToPx((49 * scale).toInt()), height = dpToPx((30 * scale).toInt()))

        // 帮助图标边距
        (binding.ivHelp.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Each dp figure is truncated to a whole dp before conversion; at scale 1, 36.5
            // becomes 36.
            marginEnd = dpToPx((36.5f * scale).toInt())
            bottomMargin = dpToPx((11.5f * scale).toInt())
        }

        // 展开按钮上边距
        (binding.ivArrow.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // A negative top margin shifts the arrow up by the scaled amount.
            topMargin = dpToPx((-12 * scale).toInt())
        }

        // 奖池总额下边距
        (binding.tvPoolTotal.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            bottomMargin = dpToPx((7 * scale).toInt())
        }
        // 奖池总额字号
        binding.tvPoolTotal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f * scale)

        // MEGA背景
        binding.layoutMega.adaptSize(width = dpToPx((310 * scale).toInt()), height = dpToPx((52 * scale).toInt()))
        (binding.layoutMega.getChildAt(0) as? ImageView)?.adaptSize(
            width = dpToPx((310 * scale).toInt()), height = dpToPx((52 * scale).toInt())
        )
        (binding.layoutMega.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = dpToPx((1 * scale).toInt())
        }

        // MEGA金额上边距、左内边距和字号
        (binding.tvMega.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = dpToPx((7 * scale).toInt())
        }
        binding.tvMega.setPadding(
            dpToPx((25 * scale).toInt()), binding.tvMega.paddingTop, binding.tvMega.paddingRight, binding.tvMega.paddingBottom
        )
        binding.tvMega.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f * scale)

        // 底部三个奖池尺寸
        val majorWidth = dpToPx((139.5f * scale).toInt())
        val majorHeight = dpToPx((35 * scale).toInt())
        val minorWidth = dpToPx((135 * scale).toInt())
        val minorHeight = dpToPx((31 * scale).toInt())
        val miniWidth = dpToPx((135 * scale).toInt())
        val miniHeight = dpToPx((35.5f * scale).toInt())

        // The text's left padding differs per level: 35, 15 and 20 dp before scaling.
        adaptBottomItem(binding.layoutMajor, majorWidth, majorHeight, binding.tvMajor, 35, scale)
        adaptBottomItem(binding.layoutMinor, minorWidth, minorHeight, binding.tvMinor, 15, scale)
        adaptBottomItem(binding.layoutMini, miniWidth, miniHeight, binding.tvMini, 20, scale)

        // 底部数值宽度
        binding.tvMajor.layoutParams?.width = majorWidth
        binding.tvMinor.layoutParams?.width = minorWidth
        binding.tvMini.layoutParams?.width = miniWidth

        // 中间项左右负边距
        (binding.layoutMinor.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Negative side margins shrink the space the middle item takes, so its neighbours sit
            // closer to it.
            leftMargin = dpToPx((-17 * scale).toInt())
            rightMargin = dpToPx((-17 * scale).toInt())
        }

        (binding.layoutBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = dpToPx((35 * scale).toInt())
        }

        // 底部数值字号
        binding.tvMajor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scale)
        binding.tvMinor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scale)
        binding.tvMini.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * scale)
    }

    /**
     * 适配单个底部项（容器+子图片尺寸，文字左内边距）
     */
    private fun adaptBottomItem(
        container: FrameLayout, width: Int, height: Int, text: TextView, textLeftPadding: Int, scale: Float
    ) {
        // Expects the background image to be the container's first child; if that child is not an
        // ImageView, the safe cast skips it and only the container and the text padding change.
        container.adaptSize(width, height)
        (container.getChildAt(0) as? ImageView)?.adaptSize(width, height)
        text.setPadding(dpToPx((textLeftPadding * scale).toInt()), text.paddingTop, text.paddingRight, text.paddingBottom)
    }

    /**
     * 设置视图宽高（px）
     */
    private fun View.adaptSize(width: Int, height: Int) {
        // Does nothing while the view has no layout params, since only existing params are edited.
        layoutParams?.apply {
            this.width = width
            this.height = height
        }
    }

    private fun setupImages() {
        binding.ivMainBg.setImageResource(R.drawable.jackpot_main_bg)
        binding.ivHelp.setImageResource(R.drawable.jackpot_help_icon)
        // Starts with the collapsed arrow to match expanded = false.
        binding.ivArrow.setImageResource(R.drawable.jackpot_arrow_collapsed)

        (binding.layoutMega.getChildAt(0) as? ImageView)?.setImageResource(R.drawable.jackpot_mega_bg)
        (binding.layoutMajor.getChildAt(0) as? ImageView)?.setImageResource(R.drawable.jackpot_major_bg)
        (binding.layoutMinor.getChildAt(0) as? ImageView)?.setImageResource(R.drawable.jackpot_minor_bg)
        (binding.layoutMini.getChildAt(0) as? ImageView)?.setImageResource(R.drawable.jackpot_mini_bg)
    }

    private fun setupTouchListeners() {
        // 展开/收起按钮
        binding.ivArrow.setOnClickListener {
            toggleExpand()
        }

        // 帮助按钮
        binding.ivHelp.setOnClickListener {
            // Calls the listener held at click time; a click does nothing when none is set.
            onHelpClickListener?.onClick(it)
        }
    }

    private fun toggleExpand() {
        if (expanded) {
            collapse()
        } else {
            expand()
        }
    }

    private fun expand() {
        expanded = true
        binding.ivArrow.setImageResource(R.drawable.jackpot_arrow_expanded)

        val expandLayout = binding.layoutExpand
        // The section is made visible before it is measured.
        expandLayout.visibility = View.VISIBLE

        // 测量展开内容的高度
        expandLayout.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // The measure call above caps the width at this view's width and leaves the height
        // unlimited, giving the section's natural height as the target.
        val targetHeight = expandLayout.measuredHeight

        // 设置初始高度为0
        expandLayout.layoutParams.height = 0
        // Forcing the height to 0 keeps the section from appearing at full size before the first
        // frame.
        expandLayout.requestLayout()

        // 取消之前的动画
        expandAnimator?.cancel()

        // 创建展开动画
        expandAnimator = ValueAnimator.ofInt(0, targetHeight).apply {
            duration = ANIM_DURATION
            interpolator = DecelerateInterpolator()
            // Each frame writes the animated height and requests a new layout.
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                expandLayout.layoutParams.height = animatedValue
                expandLayout.requestLayout()

                // 动画结束后设置为WRAP_CONTENT
                if (animatedValue == targetHeight) {
                    // Returning to WRAP_CONTENT at the final value lets the section resize later
                    // if its content changes.
                    expandLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            start()
        }
    }

    private fun collapse() {
        expanded = false
        binding.ivArrow.setImageResource(R.drawable.jackpot_arrow_collapsed)

        val expandLayout = binding.layoutExpand
        // Starts from the height on screen, so collapsing during an expansion continues from that
        // height instead of from the full height.
        val currentHeight = expandLayout.height

        // 取消之前的动画
        expandAnimator?.cancel()

        // 创建收起动画
        expandAnimator = ValueAnimator.ofInt(currentHeight, 0).apply {
            duration = ANIM_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val animatedValue = animator.animatedValue as Int
                expandLayout.layoutParams.height = animatedValue
                expandLayout.requestLayout()

                // 动画结束后隐藏
                if (animatedValue == 0) {
                    // At zero the section is hidden and its height reset to WRAP_CONTENT, so the
                    // next expand measures it again.
                    expandLayout.visibility = GONE
                    expandLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            start()
        }
    }

    fun setOnHelpClickListener(listener: OnClickListener?) {
        this.onHelpClickListener = listener
    }

    /**
     * 更新奖池总额
     */
    fun updatePoolTotal(amount: Long) {
        binding.tvPoolTotal.text = formatAmount(amount)
    }

    /**
     * 更新各级别奖池金额
     */
    fun updateLevelRewards(mega: Long, major: Long, minor: Long, mini: Long) {
        binding.tvMega.text = formatAmount(mega)
        // The lower levels use the suffixed form, while mega and the total stay fully grouped.
        binding.tvMajor.text = formatScaledAmount(major)
        binding.tvMinor.text = formatScaledAmount(minor)
        binding.tvMini.text = formatScaledAmount(mini)
    }

    /**
     * 更新完整数据
     */
    fun updateFromBean(bean: JackpotInfoBean?) {
        // A null bean leaves all text unchanged; a null levelRewards updates only the total.
        bean ?: return

        updatePoolTotal(bean.poolTotal)

        bean.levelRewards?.let { rewards ->
            updateLevelRewards(rewards.mega, rewards.major, rewards.minor, rewards.mini)
        }
    }

    /**
     * 隐藏组件
     */
    fun hideJackpot() {
        visibility = GONE
    }

    /**
     * 显示组件
     */
    fun showJackpot() {
        visibility = VISIBLE
        // Moves this view to the end of its parent's children so that it draws above its siblings.
        bringToFront()
    }

    override fun onDetachedFromWindow() {
        // Stops frame updates so the animator no longer writes layout params after detachment.
        expandAnimator?.cancel()
        expandAnimator = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Expand and collapse duration in milliseconds.
         */
        private const val ANIM_DURATION = 250L

        /**
         * 格式化金额（千分位）
         */
        fun formatAmount(amount: Long): String = String.format(Locale.ENGLISH, "%,d", amount)

        /**
         * 格式化带单位后缀的金额（为后缀前的整数部分加千分位）
         */
        fun formatScaledAmount(amount: Long): String = NumberFormatter.formatWithSuffix(amount).let { formatted ->
            formatted.indexOfFirst { it.isLetter() }.takeIf { it >= 0 }?.let { letterIndex ->
                val numComma = formatted.substring(0, letterIndex)
                // Splits at the first letter and regroups the digits before it; for example
                // "1234K" becomes "1,234K".
                val suffix = formatted.substring(letterIndex)
                // A prefix with a decimal point is returned unchanged; for example "1.5K" stays
                // "1.5K".
                if (numComma.contains('.')) {
                    return@let formatted
                }
                try {
                    "${String.format(Locale.ENGLISH, "%,d", numComma.toLong())}$suffix"
                } catch (e: NumberFormatException) {
                    // A prefix that does not parse as a Long falls back to the original string.
                    formatted
                }
            } ?: run {
                // With no letter, the whole string is regrouped if it parses as a Long and is
                // otherwise returned unchanged.
                try {
                    String.format(Locale.ENGLISH, "%,d", formatted.toLong())
                } catch (e: NumberFormatException) {
                    formatted
                }
            }
        }
    }
}
