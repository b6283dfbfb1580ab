/*
 * Keeps one process-wide queue of DialogControllable items, sorted by descending priority, and
 * shows them one at a time. When loopState is IDLE, enqueue shows the first item whose canShow is
 * true, records it as currentDialog, removes it from the queue and sets LOOPING. When that same
 * instance reports to onDialogDismissed, the state goes back to IDLE and the next item is shown.
 * Pause forces IDLE, resume restores LOOPING or shows the next item, and destroy empties the
 * queue.
 */
package com.alrivio.core.uikit.DialogController

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dialog.DialogControllable
import app.dialog.LoopState
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

object DialogEnqueueManager : IBaseLifeCycleObserver {
    private val tag = this::class.java.simpleName
    /**
     * Puts higher priority first, so priorities 1, 5, 3 sort to 5, 3, 1. Collections.sort is
     * stable, so items of equal priority keep their enqueue order.
     */
    private val comparator = Comparator<DialogControllable> { o1, o2 -> o2.getPriority() - o1.getPriority() }

    private val queueHolder by lazy { LinkedList<DialogControllable>() }


    /**
     * Enqueue shows a dialog at once only while IDLE; during LOOPING, new items wait for the
     * current dialog's dismissal.
     */
    var loopState = LoopState.IDLE

    /** The dialog this queue showed last, until it reports its dismissal. */
    private var currentDialog: DialogControllable? = null

    fun enqueue(element: DialogControllable) {
        queue().add(element)

        Collections.sort(queue(), comparator)
        "notifyDismiss addQueue size  = ${queue().size}"

        if (loopState == LoopState.IDLE) {
            handleQueueDialogShow()
        }
    }

    fun clearQueue() {
        queue().clear()
    }

    fun getQueue(): LinkedList<DialogControllable>? = queue()

    private fun queue(): LinkedList<DialogControllable> {
        return queueHolder
    }

    fun findNextShowable(): DialogControllable? {
        // Items whose canShow is false are skipped but stay queued, so a later trigger retries
        // them.
        return queue().find { it.canShow() }
    }

    private fun handleQueueDialogShow() {
        "notifyDismiss handleQueueDialogShow01 size = ${getQueue()?.size}"

        val currentDialogControllable = findNextShowable()

        "notifyDismiss handleQueueDialogShow02 mCurrentDialogControllable = $currentDialogControllable"

        loopState = if (currentDialogControllable != null) {
            currentDialog = currentDialogControllable
            currentDialogControllable.doShow()
            getQueue()?.remove(currentDialogControllable)

            LoopState.LOOPING
        } else {
            LoopState.IDLE
        }
    }

    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun notifyDismiss(dialogControllable: DialogControllable) {
        "notifyDismiss click mCurrentDialogControllable = $dialogControllable"

        loopState = LoopState.IDLE

        handleQueueDialogShow()
    }

    /** The callers' name for enqueue. */
    fun add(element: DialogControllable) = enqueue(element)

    /**
     * Every DialogControllable reports its dismissal here (DialogControllableUtil.onDismissed);
     * only the dialog this queue is showing moves the queue on.
     */
    fun onDialogDismissed(dialogControllable: DialogControllable) {
        // Identity match: any other instance, even an equal one, leaves the queue waiting.
        if (currentDialog === dialogControllable) {
            currentDialog = null
            notifyDismiss(dialogControllable)
        }
    }

    fun resetState() {
        loopState = LoopState.IDLE
    }


    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
        // Only the pending items go; loopState and currentDialog keep their values.
        clearQueue()
    }

    override fun onPause() {
        resetState()
    }

    override fun onResume() {
        resumeQueue()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    fun resumeQueue() {
        // A current dialog not yet reported dismissed puts the state back to LOOPING instead of
        // showing another dialog over it.
        if (currentDialog != null) {
            loopState = LoopState.LOOPING
            return
        }
        handleQueueDialogShow()
    }

}
