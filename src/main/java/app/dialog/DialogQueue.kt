/*
 * Shows app dialogs one at a time. enqueue keeps a pending list sorted by descending priority and
 * posts a ShowTask, which shows the first pending dialog whose canShow is true. It does so only
 * when the app is in the foreground, nothing is on screen and enough time has passed since the
 * last dismissal. The task re-posts itself every second while dialogs are pending. Shown dialogs
 * sit in a shown list until notifyDismissed removes them, and every list access holds one lock.
 */
package app.dialog

import android.app.Application
import android.os.Handler
import app.log2.LogFacade
import java.util.Collections

object DialogQueue {
    private val tag = javaClass.simpleName

    /**
     * Bound to the looper of the thread that first initialises this object, so that thread must
     * have a Looper.
     */
    private val handler = Handler()

    private val pendingQueue = ArrayList<DialogControllable>()

    private val shownQueue = ArrayList<DialogControllable>()

    private var minIntervalMs = 10000L

    /**
     * Once more than this has passed since the last show, canShowNow allows a new dialog even
     * while the shown list is not empty.
     */
    private var timeoutMs = 30000L

    private val lock = Object()

    private var lastShownTime = 0L

    private var lastDismissTime = 0L

    var application: Application? = null

    fun init(context: Application) {
        application = context
        ActivityTracker.registerLifecycle(context)
    }

    /**
     * Matches by unique name and removes only the first match; a null dialog removes nothing and
     * leaves lastDismissTime unchanged.
     */
    fun notifyDismissed(dialog: DialogControllable?) {
        LogFacade.logI(tag, "notifyDialogDismiss, ${dialog?.getUniqueName()}")
        synchronized(lock) {
            val index = shownQueue.indexOfFirst {
                it.getUniqueName() == dialog?.getUniqueName()
            }
            if (index != -1 && dialog != null) {
                LogFacade.logI(
                    tag, "notifyDialogDismiss, index=$index,${dialog.getUniqueName()},success," +
                            "currentList=${pendingQueue.size},${describeQueue(pendingQueue)}"
                )
                lastDismissTime = System.currentTimeMillis()
                shownQueue.removeAt(index)
            }
        }
    }

    /**
     * Acts only while the dialog is still pending; a dialog that ShowTask already showed is off
     * the pending list, so this call does nothing for it.
     */
    fun notifyShown(dialog: DialogControllable?) {
        LogFacade.logI(tag, "notifyDialogShown, ${dialog?.getUniqueName()}")
        synchronized(lock) {
            val index = pendingQueue.indexOfFirst {
                it.getUniqueName() == dialog?.getUniqueName()
            }
            if (index != -1 && dialog != null) {
                LogFacade.logI(
                    tag, "notifyDialogShown, index=$index,${dialog.getUniqueName()}," +
                            "success,currentList=${pendingQueue.size},${describeQueue(pendingQueue)}"
                )
                lastShownTime = System.currentTimeMillis()
                shownQueue.add(dialog)
                pendingQueue.removeAt(index)
            }
        }
    }

    /**
     * 设置对话框显示间隔，也就是两个dialog之间的空窗时间
     */
    fun setIntervals(duration: Long, timeOut: Long) {
        minIntervalMs = duration
        timeoutMs = timeOut
    }

    fun enqueue(task: DialogControllable?) {
        synchronized(lock) {
            if (task != null) {
                pendingQueue.add(task)
                // Sorting after every add keeps the highest priority first, and since the sort is
                // stable, equal priorities keep their arrival order.
                Collections.sort(pendingQueue, PriorityComparator())
                scheduleShow()
            }
        }
    }

    private fun scheduleShow() {
        // Clearing every callback first leaves at most one ShowTask queued, so repeated enqueues
        // do not start parallel retry loops.
        cancelScheduledShow()
        handler.post(ShowTask())
    }

    fun cancelScheduledShow() {
        handler.removeCallbacksAndMessages(null)
    }

    class PriorityComparator : Comparator<DialogControllable> {
        override fun compare(o1: DialogControllable?, o2: DialogControllable?): Int {
            // The reversed subtraction puts higher priority first: for priorities 5 and 2 it
            // returns 2 - 5 = -3, so 5 sorts ahead; a null counts as 0.
            return (o2?.getPriority() ?: 0) - (o1?.getPriority() ?: 0)
        }
    }

    class ShowTask : Runnable {

        private fun pickFirstShowable(readyToShowList: ArrayList<DialogControllable>): DialogControllable? {
            val len = readyToShowList.size
            for (j in 0 until len) {
                val item = readyToShowList[j]
                if (item.canShow()) {
                    return item
                }
            }
            return null
        }

        private fun canShowNow(): Boolean {
            if (!ActivityTracker.isInForeground()) {
                LogFacade.logI(tag, "当前app不在前台")
                return false
            }
            // This check comes before the shown-list check, so with the default 30 s timeout, a
            // dialog never reported dismissed stops blocking the queue 30 s after the last show.
            if (System.currentTimeMillis() - lastShownTime > timeoutMs) {
                LogFacade.logI(tag, "距离上次显示大于${timeoutMs},已经超时")
                return true
            }
            if (shownQueue.isNotEmpty()) {
                LogFacade.logI(tag, "有正在显示的dialog")
                return false
            }
            if (System.currentTimeMillis() - lastDismissTime < minIntervalMs) {
                LogFacade.logI(tag, "距离上次关闭不足${minIntervalMs}")
                return false
            }
            return true
        }


        override fun run() {
            synchronized(lock) {
                if (pendingQueue.isNotEmpty() && canShowNow()) {
                    val dialog = pickFirstShowable(pendingQueue)
                    if (dialog != null) {
                        pendingQueue.remove(dialog)
                        LogFacade.logI(
                            tag,
                            "显示弹窗${dialog.getUniqueName()},当前list=${pendingQueue.size}, ${describeQueue(pendingQueue)}"
                        )
                        // 调用方也需要自行回调，标记已经消息并且从后续弹窗队列中消费
                        lastShownTime = System.currentTimeMillis()
                        try {
                            dialog.doShow()
                            // Added only if doShow returns normally; when it throws, the dialog is
                            // already off the pending list and is dropped.
                            shownQueue.add(dialog)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Retries every second while anything is pending, including when no dialog was
                // able to show on this pass.
                if (pendingQueue.isNotEmpty()) {
                    handler.postDelayed(this, 1000)
                } else {
                    LogFacade.logI(tag, "队列为空")
                }
            }
        }
    }

    private fun describeQueue(list: ArrayList<DialogControllable>): String {
        return list.joinToString("") {
            it.getString()
        }
    }
}
