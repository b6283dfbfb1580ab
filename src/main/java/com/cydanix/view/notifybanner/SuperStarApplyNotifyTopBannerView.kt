/*
 * A top banner that offers apply and reject buttons and is shown at most once per session for each
 * banner type. show() checks and sets the shared companion flags, slides the view in, and posts a
 * delayed runnable that reports dismissal and slides it out. A touch pauses that timer; releasing
 * the finger either dismisses the banner in the swipe direction or springs it back and reposts the
 * timer. Button clicks disable both buttons and call the listener, and the caller reports the
 * outcome through the onApply and onReject result methods. The dismissals shown here go through
 * dismissWithDirection, which cancels the timer, animates the view off-screen, then hides it and
 * detaches it from its parent.
 */
package com.cydanix.view.notifybanner

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import app.locale2.LocaleManager

import com.cydanix.widget.databinding.ViewNotifyTopBannerSuperstarApplyBinding
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.view.UikitDynamicAddView

import res.GiftTextIds
import res.GuideTask

/**
 * SuperStar Apply Notify Top Banner View
 * 超级明星申请提醒顶部横幅视图
 * 
 * 功能：
 * - 按会话显示：每个会话只能显示一次（SuperStar 和 Trainee 独立计数）
 * - 自动倒计时消失（默认60秒）
 * - 支持左滑、右滑、上滑关闭
 * - 支持申请按钮
 * - 支持拒绝按钮
 * - 动态适配 SuperStar/Trainee 两种模式
 * 
 * 消失机制：
 * - 自动倒计时结束
 * - 左滑、右滑、上滑
 * - 申请成功后1秒
 * - 拒绝后
 */
class SuperStarApplyNotifyTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UikitDynamicAddView(context, attrs) {

    /**
     * 横幅类型
     */
    enum class BannerType {
        SUPERSTAR,   // 超级明星申请
        TRAINEE      // 实习生申请
    }
    
    /**
     * The flags live in the companion, so they are shared by every instance in the process until
     * resetSession is called.
     */
    companion object {
        private const val TAG = "SuperStarApplyBanner"
        
        // 默认显示时长（毫秒）- 60秒
        private const val DEFAULT_DURATION = 60_000L
        
        // 申请成功后显示时长（毫秒）- 1秒
        private const val APPLIED_DURATION = 1000L
        
        // 滑动阈值（dp）
        private const val SWIPE_THRESHOLD_DP = 50
        
        // 按会话计数：每个会话只能显示一次
        @Volatile
        private var hasShownSuperStarInSession = false
        
        /**
         * This flag is separate from the SuperStar one, so a trainee banner can still appear after
         * a superstar banner was shown.
         */
        @Volatile
        private var hasShownTraineeInSession = false
        
        /**
         * 检查是否可以显示（按会话计数，每个会话只能显示一次）
         */
        fun canShow(type: BannerType): Boolean {
            // This only reads the flag; show() is what marks a type as shown.
            return when (type) {
                BannerType.SUPERSTAR -> !hasShownSuperStarInSession
                BannerType.TRAINEE -> !hasShownTraineeInSession
            }
        }
        
        /**
         * 重置会话计数
         */
        fun resetSession() {
            // Clears both flags, so the next show() succeeds for either type.
            hasShownSuperStarInSession = false
            hasShownTraineeInSession = false
        }
    }
    
    /**
     * 事件监听器
     */
    interface Listener {
        /**
         * 申请按钮点击
         */
        fun onApplyClicked()
        
        /**
         * 拒绝按钮点击
         */
        fun onRejectClicked()
        
        /**
         * 横幅消失（用户手动关闭或自动消失）
         */
        fun onDismissed()
    }
    
    // View 字段
    private var binding: ViewNotifyTopBannerSuperstarApplyBinding? = null
    
    // 事件监听器
    var listener: Listener? = null
    
    // 横幅类型
    var bannerType: BannerType = BannerType.SUPERSTAR
        set(value) {
            // Reapplies title, content and icon. Before the binding exists, updateTexts returns
            // without doing anything.
            field = value
            updateTexts()
        }
    
    // Handler 用于延迟消失
    private val handler = Handler(Looper.getMainLooper())
    
    // 滑动手势相关
    private var touchStartX: Float = 0f
    private var touchStartY: Float = 0f
    private var touchStartTranslationX: Float = 0f
    private var touchStartTranslationY: Float = 0f
    /**
     * 50 dp in pixels, e.g. 150 px at density 3.0; a release past this distance dismisses the
     * banner.
     */
    private val swipeThreshold by lazy { (SWIPE_THRESHOLD_DP * context.resources.displayMetrics.density).toInt() }
    /**
     * 10 dp (e.g. 30 px at density 3.0) of travel on either axis locks the gesture to one
     * direction.
     */
    private val directionThreshold by lazy { (10 * context.resources.displayMetrics.density).toInt() }
    /**
     * Set at most once per gesture and reset to 0 on each ACTION_DOWN.
     */
    private var swipeDirection: Int = 0  // 0: 未确定, 1: 垂直, 2: 水平
    
    // 自动消失任务
    private var dismissRunnable: Runnable? = null
    
    // 当前自动消失任务的延迟时长
    private var dismissDelay: Long = DEFAULT_DURATION
    
    init {
        // The layout is inflated and attached to this view. If inflation throws, the exception is
        // swallowed and binding stays null, so every method that needs the binding returns early
        // and the banner stays empty.
        try {
            val inflater = LayoutInflater.from(context)
            binding = ViewNotifyTopBannerSuperstarApplyBinding.inflate(inflater, this, true)
            setupViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 设置 ViewGroup.LayoutParams（支持 ConstraintLayout）
     */
    override fun designLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // Inside a ConstraintLayout the banner is pinned to the parent's top, start and end with a
        // 50 dp top margin (e.g. 150 px at density 3.0). Other LayoutParams types are left to the
        // superclass.
        val p = if (lp is ConstraintLayout.LayoutParams) {
            // ConstraintLayout 的 LayoutParams，只设置约束和 margin
            lp.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = (50 * context.resources.displayMetrics.density).toInt()
            }
        } else {
            // 其他类型的 LayoutParams，使用父类处理
            super.designLayoutParams(lp)
        }
        return p
    }
    
    /**
     * 设置视图
     */
    private fun setupViews() {
        val binding = this.binding ?: return
        updateTexts()
        
        // 申请按钮
        binding.btnApply.setOnNoDoubleClickListener {
            // Disabling both buttons before notifying means neither can be tapped again until a
            // failure callback re-enables them.
            setButtonsEnabled(false)
            listener?.onApplyClicked()
        }
        
        // 拒绝按钮
        binding.btnReject.setOnNoDoubleClickListener {
            setButtonsEnabled(false)
            listener?.onRejectClicked()
        }
    }
    
    /**
     * 显示横幅（按会话计数，每个会话只能显示一次）
     * 
     * @param duration 显示时长（毫秒），0 表示不自动消失
     */
    fun show(duration: Long = DEFAULT_DURATION) {
        // 检查是否已经在当前会话中显示过
        if (!canShow(bannerType)) {
            // The call returns without changing visibility or starting a timer.
            return
        }
        
        // 标记为已显示
        when (bannerType) {
            // The flag is set before the view appears, so the type counts as shown even if it is
            // dismissed at once.
            BannerType.SUPERSTAR -> hasShownSuperStarInSession = true
            BannerType.TRAINEE -> hasShownTraineeInSession = true
        }
        
        // 显示横幅
        visibility = android.view.View.VISIBLE
        
        // 动画显示
        animateIn()
        
        // 延迟消失
        if (duration > 0) {
            // With a duration of 0 or less no timer is posted. This timeout runnable reports
            // onDismissed before it animates out.
            dismissRunnable = Runnable {
                // 自动消失
                listener?.onDismissed()
                dismissWithAnimation()
            }
            dismissDelay = duration
            // dismissDelay is stored so resetPosition can repost the same delay after a drag that
            // does not dismiss.
            handler.postDelayed(dismissRunnable!!, duration)
        }
    }
    
    
    /**
     * 显示（带弹入动画）
     */
    private fun animateIn() {
        // The start offset is one view height plus 100 px above the resting position, e.g. height
        // 200 gives -300. Before layout the height is 0, so the start is -100.
        translationY = -height.toFloat() - 100
        val animator = ObjectAnimator.ofFloat(this, "translationY", translationY, 0f)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }
    
    /**
     * 带动画消失
     */
    fun dismissWithAnimation() {
        // Programmatic dismissal always exits upward and does not call the listener.
        dismissWithDirection(SwipeDirection.UP)
    }
    
    /**
     * 滑动方向枚举
     */
    enum class SwipeDirection {
        UP,      // 向上滑动
        LEFT,    // 向左滑动
        RIGHT    // 向右滑动
    }
    
    /**
     * 向指定方向消失
     */
    private fun dismissWithDirection(direction: SwipeDirection) {
        // When the view is not attached, nothing happens, including cancelling the timer.
        if (!isAttachedToWindow) return
        
        try {
            // Cancelling first stops the timer from starting a second dismissal while this
            // animation runs.
            dismissRunnable?.let { handler.removeCallbacks(it) }
            dismissRunnable = null
            
            // The target clears the view by 100 px past its own size, e.g. width 1080 gives -1180
            // for LEFT and 1180 for RIGHT.
            val (property, target) = when (direction) {
                SwipeDirection.UP -> "translationY" to (-height.toFloat() - 100)
                SwipeDirection.LEFT -> "translationX" to (-width.toFloat() - 100)
                SwipeDirection.RIGHT -> "translationX" to (width.toFloat() + 100)
            }
            
            // With only a target value, the animation starts from the current translation, so a
            // swipe continues from where the finger left the view.
            val animator = ObjectAnimator.ofFloat(this, property, target)
            animator.duration = 250
            animator.interpolator = AccelerateInterpolator()
            animator.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // The view is hidden and detached only if it is still attached when the
                    // animation ends.
                    if (isAttachedToWindow) {
                        visibility = android.view.View.GONE
                        // 从父容器移除
                        detachParent()
                    }
                }
            })
            animator.start()
        } catch (e: Exception) {
            // If setting up the animation throws, the banner is hidden and detached at once,
            // without animation.
            visibility = android.view.View.GONE
            detachParent()
        }
    }
    
    
    /**
     * 恢复位置
     */
    private fun resetPosition() {
        // Both axes return to 0 over 150 ms, whichever axis was dragged.
        val animatorX = ObjectAnimator.ofFloat(this, "translationX", translationX, 0f)
        animatorX.duration = 150
        animatorX.interpolator = DecelerateInterpolator()
        animatorX.start()
        
        val animatorY = ObjectAnimator.ofFloat(this, "translationY", translationY, 0f)
        animatorY.duration = 150
        animatorY.interpolator = DecelerateInterpolator()
        animatorY.start()
        
        // 重新启动自动消失任务
        dismissRunnable?.let {
            // Reposts the full delay of the current timer, not the time left before the touch.
            handler.postDelayed(it, dismissDelay)
        }
    }
    
    /**
     * 设置按钮状态
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        val binding = this.binding ?: return
        binding.btnApply.isEnabled = enabled
        binding.btnReject.isEnabled = enabled
        // Disabled buttons are drawn at half opacity.
        binding.btnApply.alpha = if (enabled) 1.0f else 0.5f
        binding.btnReject.alpha = if (enabled) 1.0f else 0.5f
    }
    
    /**
     * 更新文本（根据 bannerType）
     */
    private fun updateTexts() {
        val binding = this.binding ?: return
        when (bannerType) {
            BannerType.SUPERSTAR -> {
                // Strings come from LocaleManager when this runs, so the texts change only when
                // updateTexts runs again.
                binding.tvTitle.text = LocaleManager.getString2(GiftTextIds.superstarTitle)
                binding.tvContent.text = LocaleManager.getString2(GiftTextIds.superstarDesc)
                binding.ivIcon.setImageResource(GuideTask.superstarIcon)
            }
            BannerType.TRAINEE -> {
                binding.tvTitle.text = LocaleManager.getString2(GiftTextIds.traineeTitle)
                binding.tvContent.text = LocaleManager.getString2(GiftTextIds.traineeDesc)
                binding.ivIcon.setImageResource(GuideTask.traineeIcon)
            }
        }
        
        // 按钮文本
        binding.btnReject.text = LocaleManager.getString2(GiftTextIds.rejectText)
        binding.btnApply.text = LocaleManager.getString2(GiftTextIds.applyText)
        // This text is always filled in, but tvApplied is shown only by showAppliedState.
        binding.tvApplied.text = LocaleManager.getString2(GiftTextIds.appliedText)
    }
    
    /**
     * 显示申请成功后的状态（显示已申请文本，1秒后消失）
     */
    private fun showAppliedState() {
        val binding = this.binding
        if (binding != null) {
            // 隐藏按钮区域，显示已申请文本
            binding.layoutButtons.visibility = android.view.View.GONE
            // The button row is swapped for the applied label; without a binding only the timer
            // change below happens.
            binding.tvApplied.visibility = android.view.View.VISIBLE
        }
        
        // 取消之前的自动消失计时器
        dismissRunnable?.let { handler.removeCallbacks(it) }
        
        // 申请成功后1秒自动消失
        dismissRunnable = Runnable {
            // Unlike the timer posted in show(), this runnable does not call onDismissed.
            dismissWithAnimation()
        }
        // Setting the delay to 1000 means a touch released during the applied state reposts a 1 s
        // timer, not 60 s.
        dismissDelay = APPLIED_DURATION
        handler.postDelayed(dismissRunnable!!, APPLIED_DURATION)
    }
    
    /**
     * 申请成功回调
     */
    fun onApplySuccess() {
        // 显示已申请文本并启动1秒自动消失
        showAppliedState()
    }
    
    /**
     * 申请失败回调
     */
    fun onApplyFailed() {
        // 恢复按钮状态
        setButtonsEnabled(true)
        // 倒计时由 dismissRunnable 继续处理
    }
    
    /**
     * 拒绝成功回调
     */
    fun onRejectSuccess() {
        // 隐藏通知（动画）
        dismissWithAnimation()
    }
    
    /**
     * 拒绝失败回调
     */
    fun onRejectFailed() {
        // 1. 恢复按钮状态
        setButtonsEnabled(true)
        // 2. 隐藏通知（动画）
        dismissWithAnimation()
    }
    
    /**
     * 触摸事件处理（滑动关闭）
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // event.action is compared without masking, so multi-touch actions fall through to the
        // superclass.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used so the view's own movement during the drag does
                // not shift the reference point.
                touchStartX = event.rawX
                touchStartY = event.rawY
                touchStartTranslationX = translationX
                touchStartTranslationY = translationY
                swipeDirection = 0
                // 停止自动消失计时器
                dismissRunnable?.let { handler.removeCallbacks(it) }
                // Returning true on DOWN claims the gesture, so the MOVE and UP events for it
                // reach this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - touchStartX
                val deltaY = event.rawY - touchStartY
                
                // 确定滑动方向（只允许一个方向）
                if (swipeDirection == 0) {
                    // The larger axis wins once either one passes the threshold, e.g. dx=40,
                    // dy=-20 with a 30 px threshold locks the gesture to horizontal.
                    if (kotlin.math.abs(deltaX) > directionThreshold || kotlin.math.abs(deltaY) > directionThreshold) {
                        swipeDirection = if (kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY)) {
                            2  // 水平
                        } else {
                            1  // 垂直
                        }
                    }
                }
                
                // 根据方向移动
                when (swipeDirection) {
                    1 -> {
                        // 垂直方向：只允许向上
                        if (deltaY < 0) {
                            // Downward drags leave the view where it is; upward drags follow the
                            // finger.
                            translationY = touchStartTranslationY + deltaY
                        }
                    }
                    2 -> {
                        // 水平方向：允许向左或向右
                        translationX = touchStartTranslationX + deltaX
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The deltas measure the total distance from the DOWN position, not from the last
                // MOVE.
                val deltaX = event.rawX - touchStartX
                val deltaY = event.rawY - touchStartY
                
                when (swipeDirection) {
                    1 -> {
                        // 垂直滑动
                        if (deltaY < -swipeThreshold) {
                            // 向上滑动超过阈值，向上消失
                            listener?.onDismissed()
                            dismissWithDirection(SwipeDirection.UP)
                        } else {
                            // 未达到阈值，恢复位置
                            resetPosition()
                        }
                    }
                    2 -> {
                        // 水平滑动
                        when {
                            // Left and right use the same threshold, e.g. deltaX = -160 with 150
                            // px exits left.
                            deltaX < -swipeThreshold -> {
                                // 向左滑动超过阈值，向左消失
                                listener?.onDismissed()
                                dismissWithDirection(SwipeDirection.LEFT)
                            }
                            deltaX > swipeThreshold -> {
                                // 向右滑动超过阈值，向右消失
                                listener?.onDismissed()
                                dismissWithDirection(SwipeDirection.RIGHT)
                            }
                            else -> {
                                // 未达到阈值，恢复位置
                                resetPosition()
                            }
                        }
                    }
                    else -> {
                        // 无滑动方向，恢复位置
                        resetPosition()
                    }
                }
                return true
            }
        }
        // Only actions not handled above reach the superclass.
        return super.onTouchEvent(event)
    }
    
    /**
     * 从窗口分离时清理
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理
        dismissRunnable?.let { handler.removeCallbacks(it) }
        // This clears every pending callback on this handler, including the 1 s applied timer.
        handler.removeCallbacksAndMessages(null)
        // Clearing the listener means a reused view needs its listener set again.
        listener = null
        mParent = null
    }
}
