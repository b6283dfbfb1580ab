/*
 * Defines what a dialog must provide to be scheduled by DialogQueue: a priority for ordering, a
 * unique name used to find it in the queues, a canShow check and a doShow action. Implementations
 * call notifyShow and notifyDismiss so that the queues move or release their entry.
 */
package app.dialog

import com.alrivio.core.uikit.DialogController.DialogEnqueueManager
import com.alrivio.core.uikit.DialogController.DialogQueueManager

interface DialogControllable {

    fun getPriority(): Int

    /**
     * The queues match entries by this name rather than by identity, so two dialogs with the same
     * name are treated as one.
     */
    fun getUniqueName(): String

    fun getString(): String = DialogControllableUtil.describe(this)

    /** Called by the queue to take the dialog down; does nothing by default. */
    fun doDismiss() {}

    /** Reports the dismissal to the queues (see DialogControllableUtil.onDismissed). */
    fun notifyDismiss() = DialogControllableUtil.onDismissed(this)

    fun notifyShow() = DialogControllableUtil.onShown(this)

    /**
     * 是否可以现在显示对话框
     */
    fun canShow(): Boolean
    /**
     * 开始显示对话框
     */
    fun doShow()

    object DialogControllableUtil {
        fun describe(dialogControllable: DialogControllable) : String {
            return "[name=${dialogControllable.getUniqueName()},priority:${dialogControllable.getPriority()}]"
        }

        fun onDismissed(dialogControllable: DialogControllable) {
            DialogQueue.notifyDismissed(dialogControllable)
            DialogEnqueueManager.onDialogDismissed(dialogControllable)
            DialogQueueManager.onDialogDismissed(dialogControllable)
        }

        fun onShown(dialogControllable: DialogControllable) {
            DialogQueue.notifyShown(dialogControllable)
        }
    }
}
