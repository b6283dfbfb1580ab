/*
 * Holds the renderer list and a lazily built scheduled executor for subclasses, and routes every
 * state change through dispatchMaskState. That method forwards to the RTC service when one was
 * supplied, then calls the subclass hook. Subclasses supply onMaskStateChanged and MaskManager's
 * listener methods.
 */
package mask

import com.alrivio.core.rtc.service.IRtcService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicInteger
import rtc.log.RtcLogger

/**
 * Mask 控制器基类。
 *
 * 这个抽象类提供了 MaskController 应当具有的基础功能。
 */
abstract class BaseMaskController(private val rtcService: IRtcService?) : MaskManager {
    private val tag = BaseMaskController::class.java.simpleName

    protected var masks = ArrayList<MaskRenderer>()
    private val threadCounter = AtomicInteger(0)
    /**
     * Built only on first access; each new thread takes the counter's next value, so the first is
     * named MaskController-0.
     */
    protected val executor: ScheduledExecutorService by lazy {
        // 线程按递增序号命名。
        Executors.newScheduledThreadPool(0) { r ->
            Thread(r, "MaskController-${threadCounter.getAndIncrement()}")
        }
    }

    /**
     * 移除所有 Mask。
     */
    override fun clearAllMasks() {
        RtcLogger.getLogger().v(tag, "clearAllMask")
        masks.clear()
        // REMOVE is sent with the same list object, already emptied, so receivers get no
        // renderers.
        dispatchMaskState(MaskState.REMOVE, masks)
    }

    /**
     * 处理 Mask 状态改变。
     *
     * 这个函数会调用 `fun onMaskStateChanged(state)`。
     *
     * @param state Mask 的状态。
     */
    protected fun dispatchMaskState(state: MaskState, masks: List<MaskRenderer>) {
        RtcLogger.getLogger().v(tag, "dispatchMaskState :: state = $state, masks = $masks")
        rtcService?.dispatchMaskState(state, masks)
        onMaskStateChanged(state, masks)
    }

    /**
     * Mask 状态改变的回调。
     *
     * 子类可重写以便响应 Mask 状态改变。
     * @param state Mask 的状态。
     */
    protected abstract fun onMaskStateChanged(state: MaskState, masks: List<MaskRenderer>)
}
