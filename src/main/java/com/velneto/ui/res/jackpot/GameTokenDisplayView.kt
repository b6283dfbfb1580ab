/*
 * Shows a gold amount and a token amount, rolling the number from the old value to the new one and
 * briefly pulsing the matching coin area, and can show a toast text that starts just past the coin
 * row. Each amount begins at -1, so its first set writes the text directly and later sets animate.
 * The toast becomes visible only once a global layout listener on the coin row sees a positive row
 * width and sets the toast's start padding from it. Amount setters and the count end listener
 * re-run that padding update after the text changes, and detaching cancels animators, drops the
 * listener and resets scale.
 */
package com.velneto.ui.res.jackpot

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.util5.dpToPx
import resources.Layouts
import resources.ViewIds

/**
 * 金币与代币数值展示视图
 *
 */
class GameTokenDisplayView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // 动画参数
    companion object {
        private const val COUNT_ANIM_DURATION = 500L
        private const val BREATH_SCALE = 1.1f
        private const val BREATH_DURATION = 400L
    }

    private val tvGoldAmount: TextView
    private val tvTokenAmount: TextView
    private val tvToast: TextView
    private val coinsRow: LinearLayout
    private val layoutGoldCoin: View
    private val layoutSilverCoin: View
    private val ivGoldAdd: View   // 金币加号
    private val ivTokenAdd: View  // 代币加号
    // Set when a toast is requested and cleared by hide, so a layout callback that fires after
    // hide removes itself instead of showing the toast.
    private var pendingShowToast = false
    // Internal so CountAnimationEndListener can check it before refreshing the toast padding.
    internal var toastVisible = false

    init {
        LayoutInflater.from(context).inflate(Layouts.view_game_token_display, this, true)
        coinsRow = findViewById(ViewIds.coins_row)
        tvGoldAmount = findViewById(ViewIds.tv_gold_amount)
        tvTokenAmount = findViewById(ViewIds.tv_token_amount)
        tvToast = findViewById(ViewIds.tv_toast)
        layoutGoldCoin = findViewById(ViewIds.layout_gold_coin)
        layoutSilverCoin = findViewById(ViewIds.layout_silver_coin)
        ivGoldAdd = findViewById(ViewIds.iv_gold_add)
        ivTokenAdd = findViewById(ViewIds.iv_token_add)
    }

    // 当前显示的金币值
    private var currentGold = -1L
    // 当前显示的代币值
    private var currentToken = -1L

    // 金币数值动画
    private var goldCountAnimator: ValueAnimator? = null
    // The token counterpart of goldCountAnimator; animateCount cancels whichever one matches
    // isGold before starting a new roll.
    private var tokenCountAnimator: ValueAnimator? = null
    // 金币呼吸动画
    private var goldBreathAnimator: AnimatorSet? = null
    // 代币呼吸动画
    private var tokenBreathAnimator: AnimatorSet? = null
    // Toast 布局监听
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    // Toast 展示时上次的图标行宽度
    private var lastAppliedCoinsWidth = 0


    /** 按图标行宽度更新Toast内边距 */
    internal fun updateToastPadding() {
        val coinsWidth = coinsRow.width
        // A zero width means the row is not laid out yet, and an unchanged width would only
        // reapply the same padding.
        if (coinsWidth <= 0 || coinsWidth == lastAppliedCoinsWidth) return
        lastAppliedCoinsWidth = coinsWidth
        val leftGap = 10.dpToPx()
        val rightGap = 12.dpToPx()
        // The start padding is the row width plus the left gap, so the toast text begins after the
        // coins; a 200px row with a 10dp gap that is 30px on screen gives 230px.
        tvToast.setPaddingRelative(coinsWidth + leftGap, tvToast.paddingTop, rightGap, tvToast.paddingBottom)
    }

    /** 展示币商提示 */
    fun showCoinMerchantToast() {
        // When the toast is already showing, only its padding is refreshed.
        if (toastVisible) {
            updateToastPadding()
            return
        }
        pendingShowToast = true
        // INVISIBLE keeps the toast in layout while hiding it until its padding is known.
        tvToast.visibility = INVISIBLE
        // Drops any earlier listener so repeated calls do not stack callbacks.
        removeLayoutListener()
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (!pendingShowToast) {
                removeLayoutListener()
                return@OnGlobalLayoutListener
            }
            // Nothing happens until the coin row has a real width.
            if (coinsRow.width > 0) {
                val coinsWidth = coinsRow.width
                updateToastPadding()
                if (!toastVisible) {
                    toastVisible = true
                    tvToast.visibility = VISIBLE
                    tvToast.isSelected = true
                }
                // updateToastPadding has just stored this same width, so this holds on the first
                // pass with a positive width and the listener is removed then.
                if (coinsWidth == lastAppliedCoinsWidth) {
                    removeLayoutListener()
                }
            }
        }
        // Registered on the coin row's observer, the same observer removeLayoutListener removes it
        // from.
        coinsRow.viewTreeObserver.addOnGlobalLayoutListener(layoutListener!!)
    }

    /** 隐藏币商提示 */
    fun hideCoinMerchantToast() {
        pendingShowToast = false
        toastVisible = false
        // Clearing the stored width makes the next show apply padding again even if the row width
        // is unchanged.
        lastAppliedCoinsWidth = 0
        removeLayoutListener()
        tvToast.isSelected = false
        tvToast.visibility = View.GONE
    }

    /** 移除监听 */
    private fun removeLayoutListener() {
        val listener = layoutListener ?: return
        layoutListener = null
        coinsRow.viewTreeObserver.apply {
            // A ViewTreeObserver that is no longer alive throws on removal, so it is checked
            // first.
            if (isAlive) removeOnGlobalLayoutListener(listener)
        }
    }

    public override fun onDetachedFromWindow() {
        // 移除布局监听
        removeLayoutListener()
        // 动画取消
        goldCountAnimator?.cancel()
        // Cancelling also runs the end listeners, so the count text jumps to its final value and
        // the pulse references are cleared.
        tokenCountAnimator?.cancel()
        goldBreathAnimator?.cancel()
        tokenBreathAnimator?.cancel()
        // 缩放重置
        layoutGoldCoin.scaleX = 1f
        // Scale is reset because a cancelled pulse stops part way through.
        layoutGoldCoin.scaleY = 1f
        layoutSilverCoin.scaleX = 1f
        layoutSilverCoin.scaleY = 1f
        super.onDetachedFromWindow()
    }

    /**
     * 设置金币数量，触发数字滚动+呼吸动画
     */
    fun setGoldCoinAmount(amount: Long) {
        // Setting the same value again does nothing and starts no animation.
        if (currentGold == amount) return
        val oldValue = currentGold
        currentGold = amount
        // Any negative previous value, including the initial -1, writes the text directly with no
        // roll or pulse.
        if (oldValue < 0) {
            tvGoldAmount.text = amount.toString()
            // Posted so the padding uses the coin row width after the new text has been laid out.
            if (toastVisible) post { updateToastPadding() }
        } else {
            // For example, going from 100 to 600 rolls the text upward over 500 ms, then pulses
            // the gold area.
            animateCount(tvGoldAmount, oldValue, amount, isGold = true)
            playBreathAnimation(layoutGoldCoin, goldBreathAnimator) { goldBreathAnimator = it }
        }
    }

    /** 设置金币加号点击事件 */
    fun setOnGoldAddClickListener(listener: OnClickListener) {
        // The plus icon and the whole gold area share this listener; a later
        // setOnGoldCoinClickListener replaces the area's listener.
        ivGoldAdd.setOnClickListener(listener)
        layoutGoldCoin.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /** 设置金币区域点击事件 */
    fun setOnGoldCoinClickListener(listener: OnClickListener?) {
        layoutGoldCoin.apply {
            // A null listener also turns off clicking and focus for the area.
            isClickable = listener != null
            isFocusable = listener != null
            setOnClickListener(listener)
        }
    }

    /** 设置代币区域点击事件 */
    fun setOnSilverCoinClickListener(listener: OnClickListener?) {
        layoutSilverCoin.apply {
            isClickable = listener != null
            isFocusable = listener != null
            setOnClickListener(listener)
        }
    }

    /** 设置代币加号点击事件 */
    fun setOnTokenAddClickListener(listener: OnClickListener) {
        // The plus icon and the whole token area share this listener, as on the gold side.
        ivTokenAdd.setOnClickListener(listener)
        layoutSilverCoin.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener(listener)
        }
    }

    /** 设置代币数量，触发数字滚动+呼吸动画 */
    fun setTokenAmount(amount: Long) {
        if (currentToken == amount) return
        val oldValue = currentToken
        currentToken = amount
        if (oldValue < 0) {
            tvTokenAmount.text = amount.toString()
            if (toastVisible) post { updateToastPadding() }
        } else {
            animateCount(tvTokenAmount, oldValue, amount, isGold = false)
            playBreathAnimation(layoutSilverCoin, tokenBreathAnimator) { tokenBreathAnimator = it }
        }
    }

    /**
     * 显示整个视图，并控制金币/代币区域的显示隐藏
     *
     * @param showGold  是否显示金币区域
     * @param showSilver 是否显示代币区域
     */
    fun show(showGold: Boolean = true, showSilver: Boolean = true) {
        // bringToFront runs only when the view becomes visible, not on every call.
        if (visibility != VISIBLE) {
            visibility = VISIBLE
            bringToFront()
        }
        layoutGoldCoin.visibility = if (showGold) VISIBLE else GONE
        layoutSilverCoin.visibility = if (showSilver) VISIBLE else GONE
    }

    /** 数值滚动动画 */
    private fun animateCount(tv: TextView, from: Long, to: Long, isGold: Boolean) {
        (if (isGold) goldCountAnimator else tokenCountAnimator)?.cancel()
        val startValue = from
        val endValue = to
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = COUNT_ANIM_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { anim ->
                val percentage = anim.animatedFraction  // 0.0 ~ 1.0
                // animatedFraction already includes the decelerate curve; from 100 to 600 at
                // fraction 0.5 gives 100 + 250 = 350, and toLong truncates toward the start value.
                val value = startValue + ((endValue - startValue) * percentage).toLong()
                tv.text = "$value"
            }
            // The end listener writes the exact target, because truncated frames may not land on
            // it.
            addListener(CountAnimationEndListener(tv, endValue, this@GameTokenDisplayView))
            start()
        }

        // Kept so the next change for the same currency can cancel this roll.
        if (isGold) goldCountAnimator = animator
        else tokenCountAnimator = animator
    }

    /**
     * 呼吸动画（放大+恢复）
     */
    private fun playBreathAnimation(
        target: View,
        current: AnimatorSet?,
        setter: (AnimatorSet?) -> Unit,
    ) {
        // A pulse already running is left to finish, so quick repeated updates do not restart the
        // scale.
        if (current?.isRunning == true) return
        val scaleUpX = ObjectAnimator.ofFloat(target, "scaleX", 1f, BREATH_SCALE)
        val scaleUpY = ObjectAnimator.ofFloat(target, "scaleY", 1f, BREATH_SCALE)
        val breathIn = AnimatorSet().apply {
            playTogether(scaleUpX, scaleUpY)
            // Each half gets 200 ms, so a full pulse lasts 400 ms.
            duration = BREATH_DURATION / 2
            // The overshoot briefly pushes the scale past 1.1 before settling.
            interpolator = OvershootInterpolator(2f)
        }
        val scaleDownX = ObjectAnimator.ofFloat(target, "scaleX", BREATH_SCALE, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(target, "scaleY", BREATH_SCALE, 1f)
        val breathOut = AnimatorSet().apply {
            playTogether(scaleDownX, scaleDownY)
            duration = BREATH_DURATION / 2
            interpolator = DecelerateInterpolator()
        }
        AnimatorSet().apply {
            playSequentially(breathIn, breathOut)
            // The end listener clears the stored set through the setter, which lets the next
            // change start a new pulse.
            addListener(BreathAnimationEndListener(setter))
            start()
        }.also { setter(it) }
    }

    /** 呼吸动画结束后清空动画引用 */
    class BreathAnimationEndListener(private val setter: (AnimatorSet?) -> Unit) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Also runs on cancel, so the reference is cleared in both cases.
            setter(null)
        }
    }

    /** 滚动结束后显示最终数值，并在Toast可见时更新其内边距 */
    class CountAnimationEndListener(
        private val tv: TextView,
        private val target: Long,
        private val owner: GameTokenDisplayView
    ): AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            tv.text = target.toString()
            // Posted so the padding is measured after the final text has been laid out.
            if (owner.toastVisible) owner.post {
                owner.updateToastPadding()
            }
        }
    }
}
