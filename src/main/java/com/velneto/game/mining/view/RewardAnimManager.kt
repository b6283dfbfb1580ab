/*
 * Plays reward fly animations one at a time from a FIFO queue. enqueue adds a request and calls
 * playNext only when nothing is playing. playNext takes the head, opens a fresh RewardFlyAnimator
 * and arms a timeout. Completion, a thrown exception and the timeout each dismiss that animator
 * and post the next playNext on the main-looper handler. destroy sets a permanent flag, empties
 * the queue and removes the handler's pending posts, after which requests are ignored. Posted
 * steps run on the main looper, and the queue and flags have no locking.
 */
package com.velneto.game.mining.view

import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.DrawableRes
import java.util.LinkedList
import java.util.Queue

/**
 * 通用奖励浮动动画管理器
 * 
 * 封装 RewardFlyAnimator 提供队列管理，按顺序逐个播放奖励动画。
 * 
 * 使用 Handler.postDelayed 管理超时防止卡死：
 * - 每个动画播放时启动 20 秒超时定时器
 * - 动画完成时取消定时器
 * 
 * 动画生命周期：
 * - 创建：在 playNext() 播放动画时新建（popup = RewardFlyAnimator(context)）
 * - 销毁：在 dismiss/超时/异常时销毁（dismiss(); popup = null）
 * - 复用：每个动画请求都是独立的，避免状态混乱
 * 
 * 使用示例：
 * ```
 * val manager = RewardAnimManager()
 * 
 * // 添加单个动画
 * manager.enqueue(
 *     anchorView = contentView,
 *     iconRes = R.drawable.icon1,
 *     startValue = 100,
 *     endValue = 200,
 *     flyIconRes = R.drawable.ic_gold,
 *     startPoint = clickPoint,
 *     rewardType = RewardAnimManager.RewardType.MINERAL
 * )
 * 
 * // 批量添加动画
 * manager.enqueueBatch(
 *     anchorView = contentView,
 *     startPoint = clickPoint,
 *     rewards = listOf(
 *         RewardInfo(R.drawable.icon2, R.drawable.ic_dust, 300, 400, RewardAnimManager.RewardType.RED_PACKET),
 *         RewardInfo(R.drawable.icon3, R.drawable.ic_diamond, 500, 600, RewardAnimManager.RewardType.MINERAL)
 *     )
 * )
 * 
 * // 销毁管理器（清理所有动画）
 * manager.destroy()
 * ```
 */
class RewardAnimManager {
    /**
     * 奖励类型枚举
     */
    enum class RewardType {
        /** 红包 */
        RED_PACKET,
        /** 矿物 */
        MINERAL
    }
    /**
     * 动画请求数据类
     * 
     * @property anchorView 锚点视图（动画将以此为基准定位）
     * @property iconRes 显示的图标资源ID
     * @property flyIconRes 飞行动画使用的图标资源ID
     * @property startPoint 起始点坐标
     * @property startValue 起始数值（从哪个数值开始播放动画）
     * @property endValue 结束数值
     * @property rewardType 奖励类型（红包/矿物）
     * @property timestamp 创建时间戳
     */
    data class AnimRequest(
        val anchorView: View,
        @DrawableRes val iconRes: Int,
        @DrawableRes val flyIconRes: Int,
        val startPoint: PointF,
        val startValue: Long,
        val endValue: Long,
        val rewardType: RewardType = RewardType.MINERAL,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * 动画队列
     */
    private val queue: Queue<AnimRequest> = LinkedList()
    
    /**
     * 是否正在播放动画
     */
    private var playing = false
    
    /**
     * Popup 实例引用（播放时创建，完成时清理）
     */
    private var popup: RewardFlyAnimator? = null
    
    /**
     * Handler 实例（用于管理延迟和定时任务）
     */
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * 超时定时器（Runnable 实例）
     */
    private var timeoutTimer: Runnable? = null
    
    /**
     * 当前正在播放的动画请求
     */
    private var currentRequest: AnimRequest? = null
    
    /**
     * 标记管理器是否已被销毁
     */
    private var destroyed = false
    
    /**
     * Completion waits 200 ms before the next playNext, while failure and timeout use a fixed 100
     * ms. The timeout is 20 s, logged as 20 by integer division.
     */
    companion object {
        /**
         * 动画播放间隔（毫秒）
         */
        private const val ANIMATION_INTERVAL_MS = 200L
        
        /**
         * 动画超时时间（毫秒），如果动画在此时间内未完成则强制清理
         */
        private const val ANIMATION_TIMEOUT_MS = 20000L
    }
    
    /**
     * 日志工具方法（空实现）
     */
    private fun logInfo(message: String) {
    }
    
    private fun logWarning(message: String) {
    }
    
    private fun logError(message: String) {
    }

    /**
     * 添加动画请求到队列
     * 
     * @param anchorView 锚点视图
     * @param iconRes 显示的图标资源ID
     * @param startValue 起始数值
     * @param endValue 结束数值
     * @param flyIconRes 飞行动画图标资源ID
     * @param startPoint 起始点坐标
     * @param rewardType 奖励类型
     */
    fun enqueue(
        anchorView: View,
        @DrawableRes iconRes: Int,
        @DrawableRes flyIconRes: Int,
        startPoint: PointF,
        startValue: Long = 0,
        endValue: Long,
        rewardType: RewardType = RewardType.MINERAL
    ) {
        // 如果已销毁，不再接受新的动画请求
        if (destroyed) {
            logWarning("enqueue: ⚠️ Manager is destroyed, ignoring animation request")
            // Nothing resets the destroyed flag, so after destroy every later request is dropped
            // here.
            return
        }
        
        // timestamp takes its default from the clock here, at enqueue time rather than when
        // playback starts.
        val request = AnimRequest(
            anchorView = anchorView,
            iconRes = iconRes,
            flyIconRes = flyIconRes,
            startPoint = startPoint,
            startValue = startValue,
            endValue = endValue,
            rewardType = rewardType
        )

        queue.offer(request)
        val queueSize = queue.size
        logInfo("enqueue: ✅ Added to queue | iconRes=$iconRes | startValue=$startValue | endValue=$endValue | rewardType=$rewardType | queueSize=$queueSize")

        // 如果当前空闲，立即播放
        if (!playing) {
            logInfo("enqueue: Queue was idle, starting playback")
            // playNext runs synchronously here. If every queued request is skipped and the queue
            // empties, playing stays false, so the next enqueue starts playback again.
            playNext()
        } else {
            // Requests added while playing, including during the delay after a completion, wait
            // until a posted playNext drains them in order.
            logInfo("enqueue: Animation is playing, request queued")
        }
    }

    /**
     * 批量添加动画请求
     * 
     * @param anchorView 锚点视图
     * @param startPoint 起始点坐标
     * @param rewards 奖励列表
     */
    fun enqueueBatch(
        anchorView: View,
        startPoint: PointF,
        rewards: List<RewardInfo>
    ) {
        logInfo("enqueueBatch: Adding ${rewards.size} animations to queue")
        // Each reward goes through enqueue in list order with the shared anchor and start point.
        // When idle, the first starts playback and the rest queue behind it. An empty list does
        // nothing.
        rewards.forEach { reward ->
            enqueue(
                anchorView = anchorView,
                iconRes = reward.iconRes,
                flyIconRes = reward.flyIconRes,
                startPoint = startPoint,
                startValue = reward.startValue,
                endValue = reward.endValue,
                rewardType = reward.rewardType
            )
        }
    }

    /**
     * 奖励信息数据类
     */
    data class RewardInfo(
        @DrawableRes val iconRes: Int,
        @DrawableRes val flyIconRes: Int,
        val startValue: Long,
        val endValue: Long,
        val rewardType: RewardType
    )

    /**
     * 播放下一个动画
     */
    private fun playNext() {
        // 检查是否已销毁
        if (destroyed) {
            // Guards against playback after destroy: it clears the playing state and drops any
            // queued requests.
            logWarning("playNext: ⚠️ Manager is destroyed, stopping playback")
            playing = false
            popup = null
            queue.clear()
            return
        }
        
        // 取出下一个动画请求
        val req = queue.poll() ?: run {
            // An empty queue ends the chain. playing goes false so that the next enqueue restarts
            // it.
            logInfo("playNext: ⏹ Queue empty, stopping playback")
            playing = false
            popup = null
            return
        }

        // 检查 context 是否有效
        val context = req.anchorView.context
        /**
         * A request whose anchor context is not an Activity, or whose Activity is finishing or
         * destroyed, is dropped by recursing straight into playNext. A run of such requests is
         * therefore drained within this one call, with no delay.
         */
        if (context !is android.app.Activity) {
            logWarning("playNext: ⚠️ Context is not Activity, skipping animation")
            playNext()
            return
        }

        // 如果 Activity 已销毁，跳过此动画
        if (context.isDestroyed || context.isFinishing) {
            logWarning("playNext: ⚠️ Activity is destroyed/finishing, skipping animation")
            playNext()
            return
        }

        // 计算增量
        val delta = req.endValue - req.startValue
        val remainingQueueCount = queue.size
        logInfo("playNext: ▶️ Playing animation | iconRes=${req.iconRes} | ${req.startValue} → ${req.endValue} (+$delta) | rewardType=${req.rewardType} | remaining=$remainingQueueCount")

        /**
         * Set only after a playable request is found, so skipped requests never mark the manager
         * busy.
         */
        playing = true
        /**
         * The completion callback compares against this by reference to tell whether its request
         * is still the live one.
         */
        currentRequest = req

        // 创建新的 PopupWindow 实例
        val animator = RewardFlyAnimator(context)
        popup = animator
        logInfo("playNext: 🆕 Created new PopupWindow instance")
        
        // 启动超时定时器（20秒）
        timeoutTimer = Runnable {
            onAnimationTimeout(req)
        }
        /**
         * The non-null assertion holds because timeoutTimer was assigned just above.
         */
        handler.postDelayed(timeoutTimer!!, ANIMATION_TIMEOUT_MS)
        logInfo("playNext: ⏰ Started ${ANIMATION_TIMEOUT_MS/1000}s timeout timer (Handler)")
        
        /**
         * Only exceptions thrown synchronously by showRewardAnimation reach the catch below.
         */
        try {
            animator.showRewardAnimation(
                anchorView = req.anchorView,
                iconRes = req.iconRes,
                initialCount = req.startValue,
                flyIconRes = req.flyIconRes,
                startPoint = req.startPoint,
                addValue = delta,
                rewardType = req.rewardType,
                onComplete = {
                    logInfo("playNext: ✅ Animation complete | iconRes=${req.iconRes} | final=${req.endValue}")
                    if (currentRequest !== req) {
                        // Returning here ignores a late completion, either after the timeout
                        // cleared currentRequest or after a newer request took over, so the queue
                        // is not advanced twice.
                        return@showRewardAnimation
                    }
                    
                    // 取消超时定时器
                    timeoutTimer?.let {
                        // Cancelling the armed timeout keeps onAnimationTimeout from dismissing
                        // and advancing a second time.
                        handler.removeCallbacks(it)
                        logInfo("playNext: ⏰ Cancelled timeout timer (Handler)")
                    }
                    timeoutTimer = null
                    currentRequest = null
                    
                    // 销毁本次动画创建的 popup 实例（每次动画结束后都销毁）
                    try {
                        // A dismiss failure is swallowed so that the remaining cleanup and the
                        // next step still run.
                        animator.dismiss()
                        logInfo("playNext: 🗑️ PopupWindow dismissed and removed")
                    } catch (e: Exception) {
                        logError("playNext: ⚠️ Failed to dismiss PopupWindow: ${e.message}")
                    }
                    popup = null
                    
                    // 检查是否已销毁
                    if (destroyed) {
                        logWarning("playNext: ⚠️ Manager is destroyed, not playing next animation")
                        return@showRewardAnimation
                    }
                    
                    // 延迟后播放下一个（在主 Handler 中延迟）
                    handler.postDelayed({
                        // playing stays true through this 200 ms gap, so enqueue cannot start a
                        // parallel animation meanwhile.
                        playNext()
                    }, ANIMATION_INTERVAL_MS)
                }
            )
        } catch (e: Exception) {
            // The failure path mirrors completion: cancel the timeout, clear the current request,
            // dismiss, then go on with the queue after 100 ms. The failed request is not requeued.
            logError("playNext: ❌ Animation failed: ${e.message}")
            
            // 取消超时定时器
            timeoutTimer?.let {
                handler.removeCallbacks(it)
                logInfo("playNext: ⏰ Cancelled timeout timer after error (Handler)")
            }
            timeoutTimer = null
            currentRequest = null
            
            // 动画失败，清理并继续下一个
            try {
                animator.dismiss()
            } catch (ex: Exception) {
                logError("playNext: Failed to dismiss PopupWindow after error: ${ex.message}")
            }
            popup = null
            
            if (destroyed) {
                logWarning("playNext: ⚠️ Manager is destroyed, not playing next animation after error")
                return
            }
            
            handler.postDelayed({
                playNext()
            }, 100)
        }
    }
    
    /**
     * 动画超时处理
     * 
     * 当动画播放超过 20 秒未完成时调用，强制清理并继续下一个动画
     * 
     * @param request 超时的动画请求
     */
    private fun onAnimationTimeout(request: AnimRequest) {
        // Runs on the handler once 20 s pass. It dismisses through the popup field rather than a
        // captured animator, and uses the request only for the log.
        logWarning("playNext: ⏰ Animation timeout (${ANIMATION_TIMEOUT_MS/1000}s) | iconRes=${request.iconRes} | forcing cleanup")
        
        // 强制销毁 popup
        try {
            popup?.dismiss()
            logInfo("playNext: 🗑️ PopupWindow dismissed due to timeout")
        } catch (e: Exception) {
            logError("playNext: ⚠️ Failed to dismiss PopupWindow on timeout: ${e.message}")
        }
        popup = null
        
        // 清理定时器和请求
        timeoutTimer = null
        currentRequest = null
        
        if (destroyed) {
            logWarning("playNext: ⚠️ Manager is destroyed, stopping playback after timeout")
            // On the destroyed path playing is reset here. Otherwise it stays true until the
            // posted playNext runs.
            playing = false
            return
        }
        
        // 继续播放下一个动画
        handler.postDelayed({
            playNext()
        }, 100)
    }

    /**
     * 销毁管理器，清理所有资源
     * 
     * 调用此方法后：
     * - 所有待处理的动画请求将被清理
     * - 当前正在播放的 popup 将被销毁
     * - 停止所有 Handler 定时任务
     * - 管理器将不再接受新的动画请求
     */
    fun destroy() {
        // Set first, so any enqueue or playNext reached during or after teardown bails out.
        destroyed = true
        
        // 清空队列
        val queueSize = queue.size
        // Queued requests are discarded without playing. The size is kept only for the log.
        queue.clear()
        
        // 停止播放状态
        playing = false
        
        // 取消超时定时器
        timeoutTimer?.let { timer ->
            handler.removeCallbacks(timer)
            timeoutTimer = null
            logInfo("destroy: ⏰ Cancelled timeout timer (Handler)")
        }
        
        // 清理所有 Handler 定时任务
        handler.removeCallbacksAndMessages(null)
        logInfo("destroy: 🧹 Cleared all Handler callbacks and messages")
        
        // 清理当前播放的动画请求
        currentRequest = null
        
        // 销毁当前播放的 popup
        try {
            // Dismissing the live animator ends it on screen. If its onComplete still fires,
            // currentRequest is already null, so it returns before posting anything.
            popup?.dismiss()
            popup = null
            logInfo("destroy: ⏹ Destroyed RewardAnimManager | cleared=$queueSize animations | isDestroyed=true")
        } catch (e: Exception) {
            logError("destroy: Failed to dismiss PopupWindow: ${e.message}")
        }
    }
}
