package com.alrivio.core.uikit.DialogController

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dialog.DialogControllable
import app.dialog.LoopStatus
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

object DialogQueueManager : IBaseLifeCycleObserver {
    private val tag = this::class.java.simpleName
    private val comparator = Comparator<DialogControllable> { o1, o2 -> o2.getPriority() - o1.getPriority() }

    private val queueHolder by lazy { LinkedList<DialogControllable>() }

    private var mQueueState = LoopStatus.IDLE
    private var isSuspend = false

    /** The dialog this queue showed last, until it reports its dismissal. */
    private var currentDialog: DialogControllable? = null

    fun enqueue(element: DialogControllable) {
        queue().add(element)
        // Sorting after the add places the new element by priority; entries with equal priority
        // keep their insertion order.
        Collections.sort(queue(), comparator)

        "receiveShieldDialogEvent add into = ${queue().size}, mQueueState =$mQueueState, isSuspend =$isSuspend"

        if (mQueueState == LoopStatus.IDLE) {
            triggerDialogQueue()
        }
    }

    fun clearQueue() {
        // Resetting to IDLE lets the next enqueue show a dialog at once.
        mQueueState = LoopStatus.IDLE
        queue().clear()
    }

    fun getQueue() = queue()

    private fun queue(): LinkedList<DialogControllable> {
        return queueHolder
    }

    fun findNextShowable(): DialogControllable? {
        return queue().find { it.canShow() }
    }


    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun notifyDismiss(dialogControllable: DialogControllable) {
        val name: String = dialogControllable.getUniqueName()
        "notifyDismiss click dialogControllable = $name"

        mQueueState = LoopStatus.IDLE
        triggerDialogQueue()
    }

    /**
     * Every DialogControllable reports its dismissal here (DialogControllableUtil.onDismissed);
     * only the dialog this queue is showing (matched by its unique name, as doShow may show a copy)
     * moves the queue on.
     */
    fun onDialogDismissed(dialogControllable: DialogControllable) {
        if (currentDialog?.getUniqueName() == dialogControllable.getUniqueName()) {
            currentDialog = null
            notifyDismiss(dialogControllable)
        }
    }

    /** Takes down the dialog this queue is showing; its dismissal then shows the next one. */
    fun dismissCurrent() {
        currentDialog?.doDismiss()
    }

    /** The callers' names for enqueue, clearQueue and triggerDialogQueue. */
    fun add(element: DialogControllable) = enqueue(element)

    fun addDialog(element: DialogControllable) = enqueue(element)

    fun removeAll() = clearQueue()

    fun clear() = clearQueue()

    fun showNext() = triggerDialogQueue()

    fun suspendQueue() {
        isSuspend = true
        // Marks the queue as paused and, unless a queued dialog is still showing, IDLE, so an
        // enqueue made while paused still triggers and clears the flag.
        if (currentDialog == null) mQueueState = LoopStatus.IDLE
    }

    fun resumeQueue() {
        "VVVVB resumeQueue isSuspend = $isSuspend"
        // Resumes only if nothing has triggered since the last suspend, because every trigger from
        // IDLE clears isSuspend.
        if (!isSuspend) return
        triggerDialogQueue()
    }

    fun triggerDialogQueue() {
        "receiveShieldDialogEvent triggerDialogQueue size =${getQueue().size},mQueueState = $mQueueState, isSuspend =$isSuspend"
        // While LOOPING nothing happens until notifyDismiss, suspendQueue or clearQueue sets IDLE.
        if (mQueueState == LoopStatus.IDLE) {
            isSuspend = false
            val currentDialogControllable = findNextShowable()

            "triggerDialogQueue currentDialogControllable =$currentDialogControllable"
            // Shows one dialog and drops it from the queue. When none can show, entries stay
            // queued and the state remains IDLE.
            mQueueState = if (currentDialogControllable != null) {
                currentDialog = currentDialogControllable
                currentDialogControllable.doShow()
                getNullableQueue()?.remove(currentDialogControllable)
                LoopStatus.LOOPING
            } else {
                LoopStatus.IDLE
            }
        }
    }

    fun getNullableQueue(): LinkedList<DialogControllable>? = queue()

    override fun onPause() {
        suspendQueue()
    }

    override fun onResume() {
        resumeQueue()
    }

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
    }

    override fun onCreate() {

    }

    override fun onDestroy() {
        clearQueue()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}
