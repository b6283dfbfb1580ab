/*
 * Delays and optionally holds back room messages before they reach one registered listener. Each
 * public method posts a task through ThreadUtils.runOnMainDelayed, and those tasks are the only
 * code that reads or changes the buffering flag and the pending list. While buffering is on,
 * arriving messages are queued, and a flush replays them in arrival order. A reset turns buffering
 * off, drops the listener and discards the queue.
 */
package app.dranolor.floatview

import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/**
 * 房间消息缓冲区
 *
 */
internal object DranoLorMsgBuffer {

    /**
     * 消息监听器
     *
     */
    private var listener: ((DranoLorRoomMsg) -> Unit)? = null

    /**
     * 待处理消息列表
     *
     */
    private var pendingMessages = mutableListOf<DranoLorRoomMsg>()

    /**
     * 处于缓冲模式
     *
     */
    private var buffering: Boolean = false

    /**
     * 投递消息至缓冲
     *
     * @param msg 房间消息
     */
    fun postMessage(msg: DranoLorRoomMsg) {
        // The message is delivered 200 ms after posting, and whether it is queued or delivered
        // depends on the buffering flag at that moment, not at posting time.
        ThreadUtils.runOnMainDelayed(200L, DispatchMsgAction(msg))
    }

    /**
     * 开启缓冲
     *
     */
    fun startBuffering() {
        ThreadUtils.runOnMainDelayed(action = EnableBufferAction)
    }

    /**
     * 刷新缓冲队列
     *
     */
    fun flushBuffer() {
        ThreadUtils.runOnMainDelayed(action = FlushBufferAction)
    }

    /**
     * 重置缓冲
     *
     */
    fun resetBuffer() {
        ThreadUtils.runOnMainDelayed(action = ResetBufferAction)
    }

    /**
     * 注册消息监听
     *
     * @param listener 消息监听器
     */
    fun setMessageListener(listener: (DranoLorRoomMsg) -> Unit) {
        // Assigned directly rather than posted, so the new listener is the one in place when
        // already scheduled tasks run.
        this.listener = listener
    }

    /**
     * 分发消息任务
     *
     */
    private class DispatchMsgAction(private val msg: DranoLorRoomMsg) : () -> Unit {
        override fun invoke() {
            // While buffering, the message is held, and only a flush or a reset releases or
            // discards it.
            if (buffering) {
                pendingMessages.add(msg)
                return
            }
            // With no listener registered, the message is dropped.
            listener?.invoke(msg)
        }
    }

    /**
     * 开启缓冲任务
     *
     */
    private object EnableBufferAction : () -> Unit {
        override fun invoke() {
            buffering = true
        }

    }

    /**
     * 刷新缓冲队列任务
     *
     */
    private object FlushBufferAction : () -> Unit {
        override fun invoke() {
            // Turning buffering off first means messages that arrive later go straight to the
            // listener instead of joining this batch.
            buffering = false
            for (pendingMsg in pendingMessages) {
                // Replays in insertion order. With a null listener, every queued message is lost
                // when the list is cleared below.
                listener?.invoke(pendingMsg)
            }
            pendingMessages.clear()
        }
    }

    /**
     * 重置缓冲任务
     *
     */
    private object ResetBufferAction : () -> Unit {
        override fun invoke() {
            buffering = false
            // After a reset, messages are dropped until setMessageListener is called again.
            listener = null
            pendingMessages.clear()
        }
    }
}
