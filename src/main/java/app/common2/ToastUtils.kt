/*
 * Shows toasts from a string resource or from text by enqueuing each one on a TaskQueue created
 * with ThreadMode2.UI. Every public show method funnels into postResToast or postTextToast with
 * centered gravity and zero offsets. The enqueued task builds a YDToast from AppState's context,
 * sets its gravity and shows it. On API level 25, the toast's internal handler is first swapped by
 * reflection for a SafeToastHandler, which logs exceptions thrown while handling messages so they
 * are not rethrown.
 */
package app.common2

import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import app.queue.RateLimiter
import app.queue.TaskQueue
import app.queue.createQueue
import app.queue.ThreadMode2
import com.alrivio.core.common.utils.toast.YDToast
import core.common.ServiceLocator

object ToastUtils {
    private val logTag = ToastUtils::class.java.simpleName

    /**
     * The queue is started in init, so the first access to ToastUtils starts it before anything is
     * enqueued.
     */
    private val toastExecutor: TaskQueue = createQueue(10, ThreadMode2.UI, RateLimiter.ZERO)

    init {
        toastExecutor.start()
    }

    // 包装Toast内部的Handler，捕获handleMessage中抛出的异常
    private class SafeToastHandler internal constructor(private val delegate: Handler) : Handler() {

        /**
         * Forwards each message to the wrapped handler; any Exception it throws is logged with its
         * message and not rethrown.
         */
        override fun handleMessage(msg: Message) {
            try {
                delegate.handleMessage(msg)
            } catch (e: Exception) {
                ServiceLocator.logger.error(logTag, e.message)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showResToastWithDuration(res: Int, duration: Int = Toast.LENGTH_SHORT) {
        postResToast(res, duration, Gravity.CENTER, 0, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun showTextToastWithDuration(content: String?, duration: Int = Toast.LENGTH_SHORT) {
        // Null or empty text is dropped here, before anything is enqueued.
        if (TextUtils.isEmpty(content))
            return
        postTextToast(content, duration, Gravity.CENTER, 0, 0)
    }

    @JvmStatic
    @JvmOverloads
    fun showResToast(res: Int, duration: Int = Toast.LENGTH_SHORT) {
        showResToastWithDuration(res, duration)
    }

    @JvmStatic
    @JvmOverloads
    fun showTextToast(content: String?, duration: Int = Toast.LENGTH_SHORT) {
        showTextToastWithDuration(content, duration)
    }

    /** showTextToast in the short call forms many callers use. */
    @JvmStatic
    fun show(content: String?) = showTextToast(content)

    @JvmStatic
    fun showToast(content: String?) = showTextToast(content)

    /** An error message from the server or a request, shown like any text toast. */
    @JvmStatic
    fun showErrorToast(content: String?) = showTextToast(content)

    /**
     * Reads Toast's private mTN field, then that object's mHandler field, and replaces the handler
     * with a SafeToastHandler wrapped around it. If a field is missing or cannot be read, the
     * exception is logged and the toast keeps its own handler.
     */
    private fun patchToastHandler(toast: Toast) {
        try {
            val mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField.isAccessible = true
            val mTN = mTNField.get(toast)
            val mHandlerField = mTNField.type.getDeclaredField("mHandler")
            mHandlerField.isAccessible = true
            val mHandler = mHandlerField.get(mTN) as Handler
            mHandlerField.set(mTN, SafeToastHandler(mHandler))
        } catch (e: Exception) {
            ServiceLocator.logger.error(logTag, e.message)
        }
    }

    private fun createResToast(resId: Int, duration: Int): Toast? {
        var toast: Toast? = null
        val context = AppState.context
        if (context != null) {
            toast = YDToast(context).setTextId(resId).setYDDuration(duration)
            // The handler is patched only when the SDK level is exactly 25.
            if (android.os.Build.VERSION.SDK_INT == 25) {
                patchToastHandler(toast)
            }
        }
        return toast
    }

    private fun createTextToast(content: CharSequence?, duration: Int): Toast? {
        var toast: Toast? = null
        val context = AppState.context
        if (content != null && context != null) {
            toast = YDToast(context).setTextContent(content).setYDDuration(duration)
            if (android.os.Build.VERSION.SDK_INT == 25) {
                patchToastHandler(toast)
            }
        }
        return toast
    }

    /**
     * The toast is built inside the enqueued task, so the context lookup and YDToast creation run
     * on the queue's thread, not the caller's.
     */
    private fun postResToast(resId: Int, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        toastExecutor.enqueue {
            displayResToast(
                resId,
                duration,
                gravity,
                xOffset,
                yOffset
            )
        }
    }

    private fun postTextToast(content: String?, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        // Repeats the empty check, since this is the point at which text is enqueued.
        if (TextUtils.isEmpty(content)) return
        toastExecutor.enqueue {
            displayTextToast(
                content,
                duration,
                gravity,
                xOffset,
                yOffset
            )
        }
    }

    /**
     * If createTextToast returns null, the safe calls skip gravity and show, so nothing is
     * displayed.
     */
    private fun displayTextToast(content: String?, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        val toast = createTextToast(content, duration)
        toast?.setGravity(gravity, xOffset, yOffset)
        toast?.show()
    }

    private fun displayResToast(res: Int, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        val toast = createResToast(res, duration)
        toast?.setGravity(gravity, xOffset, yOffset)
        toast?.show()
    }
}
