/*
 * Shows an idle mouse animation panel and binds its playback to one LifecycleOwner at a time.
 * show() registers the view as an observer of the given owner, unhooking any previous owner first,
 * then makes the view visible and starts the idle Lottie asset. hide() hides the view, cancels the
 * floating job and pauses playback. The lifecycle callbacks pause playback in onPause, resume it
 * in onResume only while the view is visible, and run destroy() in onDestroy. startUpDownAnim runs
 * a separate coroutine that bounces the tip view only while the owner is at least STARTED.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.utils.sound.ButtonAnimations
import anim.setLottieAnimation
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.MiningAnimAssets
import com.velneto.game.mining.databinding.ViewFarmGameMouseIdleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FarmGameMouseIdleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver {

    var binding: ViewFarmGameMouseIdleBinding

    // 生命周期绑定互斥：同一视图同一时刻只绑定一个 owner。
    private var currentLifecycleOwner: LifecycleOwner? = null
    /**
     * Job of the floating loop from startUpDownAnim; it is cancelled before each restart so only
     * one loop runs at a time.
     */
    private var scaleAnimJob: Job? = null


    init {
        // 使用ViewBinding绑定布局
        val layoutInflater = LayoutInflater.from(context)
        // The two-argument inflate is given this view as the parent, so the layout's views become
        // children of this ConstraintLayout.
        binding = ViewFarmGameMouseIdleBinding.inflate(layoutInflater, this)

        // 关闭子视图裁切
        clipChildren = false
    }

    fun initView() {

    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // 此处仅恢复已暂停的动画（如从后台切回）
        if (visibility == View.VISIBLE && !binding.svgaMouse.isAnimating) {
            binding.svgaMouse.resumeAnimation()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // 退后台暂停动效，避免无效渲染；视图本身保持可见（后台停留不应清空画面）
        binding.svgaMouse.pauseAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // 生命周期销毁时执行完整的资源释放调用，确保没有泄漏
        destroy()
    }


    /**
     * 显示鼠鼠空闲状态
     */
    fun show(coroutineScope: CoroutineScope, owner: LifecycleOwner) {
        // 生命周期绑定互斥：新 owner 到来时解绑旧 owner，保证同一视图同一刻只绑定一个 owner
        if (currentLifecycleOwner != owner) {
            // Removing the old observer first means the old owner's onPause or onDestroy can no
            // longer pause or tear down this view once another owner has taken it over.
            currentLifecycleOwner?.lifecycle?.removeObserver(this)
            currentLifecycleOwner = owner
            owner.lifecycle.addObserver(this)
        }

        ViewUtils.show(this)
        binding.svgaMouse.apply {
            resumeAnimation()
            setLottieAnimation(binding.svgaMouse, MiningAnimAssets.MOUSE_IDLE)
        }

    }

    /**
     * 隐藏鼠鼠空闲状态
     */
    fun hide() {
        ViewUtils.hide(this)
        stopScaleAnim()
        // 暂停display动画，防止回收前继续消耗 GPU
        binding.svgaMouse.pauseAnimation()
    }




    /**
     * 上下浮动动画（2秒一轮）
     */
    fun startUpDownAnim(coroutineScope: CoroutineScope, owner: LifecycleOwner) {
        // 只保留一个浮动动画实例，避免多次启动叠加
        stopScaleAnim()
        // repeatOnLifecycle suspends until the owner reaches STARTED, cancels the inner block when
        // it drops below STARTED and restarts it on return, so each return to the foreground
        // starts a fresh bounce; cancelling scaleAnimJob ends the whole chain.
        scaleAnimJob = coroutineScope.launchSafe {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop ends on cancellation through isActive, or earlier when delay throws on
                // cancellation.
                while (isActive) {
                    // 前台才触发浮动；退后台暂停、切回前台的生命周期切换会自然拉起下一段
                    ButtonAnimations.bounceDownStep(binding.mouseIdleTip, ViewUtils.dp(10).toFloat()).start()
                    // 每2秒一段
                    delay(2 * 1000L)
                }
            }
        }
    }

    /**
     * 停止浮动动画
     */
    fun stopScaleAnim() {
        // The Job reference is kept here, and cancelling a job that has already finished or been
        // cancelled has no effect.
        scaleAnimJob?.cancel()
    }

    /**
     * 销毁视图，释放动画与生命周期绑定
     */
    fun destroy() {
        binding.svgaMouse.pauseAnimation()
        binding.svgaMouse.cancelAnimation()
        stopScaleAnim()
        // Cleared so that a later stopScaleAnim call has nothing to cancel.
        scaleAnimJob = null

        // 解绑持有的 LifecycleOwner
        currentLifecycleOwner?.lifecycle?.removeObserver(this)
        // Cleared so that a later show() call with the same owner registers the observer again.
        currentLifecycleOwner = null

    }
}
