/*
 * A process-wide singleton that shows one DialogFragment at a time and queues the rest. addDialog
 * wraps a fragment in a DialogState and hands it to enqueueDialog, which shows it at once when
 * nothing is current, or else applies a policy chosen by timer.counter and re-sorts the queue.
 * When the current dialog's lifecycle reaches ON_DESTROY, the shared observer clears currentDialog
 * and showNextDialog polls the queue, skipping timed-out entries. A process-start observer also
 * moves on when the current dialog is no longer added.
 */
package com.alrivio.core.navigation.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.dialog2.DialogState
import app.dialog2.IdleTimer
import app.log2.LogFacade
import app.navigation2.NavigationManager

import java.util.Collections
import java.util.Comparator
import java.util.LinkedList

object DialogShowManager {
    private val dialogQueue: LinkedList<DialogState> by lazy { LinkedList<DialogState>() }
    private var currentDialog: DialogState? = null
    private val TAG: String = "DialogShowManager"


    /**
     * Runs before mDialogObserver is initialised, which does not matter here: any immediate
     * catch-up onStart from addObserver sees currentDialog still null. The process lifecycle
     * registry must be touched on the main thread.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // On returning to the foreground, a current dialog whose fragment is no longer
                // added is dropped and the queue advances.
                if (currentDialog != null) {
                    if (currentDialog?.dialog?.isAdded == true) {
                        return
                    }
                    currentDialog?.dialog?.lifecycle?.removeObserver(mDialogObserver)
                    currentDialog = null
                    showNextDialog()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }

    private val mDialogObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(
            owner: LifecycleOwner
        ) {
            log("mDialogObserver::onCreate")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(
            owner: LifecycleOwner
        ) {
            log("mDialogObserver::onDestroy")
            // One observer instance is reused for every dialog, so it is detached from the
            // finished one before the next dialog registers it.
            currentDialog?.dialog?.lifecycle?.removeObserver(this)
            currentDialog = null
            showNextDialog()
        }
    }


    /**
     * Sorts by descending timer.limit: for limits 5 and 2, 2 - 5 = -3, so the 5 entry comes first;
     * the stable sort keeps insertion order for equal limits.
     */
    private var queueComparator = Comparator { o1: DialogState, o2: DialogState ->
        return@Comparator o2.timer.limit - o1.timer.limit
    }

    fun enqueueDialog(configDialog: DialogState) {
        if (currentDialog == null) {
            showDialogInternal(configDialog)
            return
        }
        // Counter 1 replaces the queue, 2 drops queued dialogs of the same class and then appends,
        // 3 replaces the queue and dismisses the current dialog (whose destroy then shows the new
        // one), 4 discards the new dialog, and any other value appends.
        when (configDialog.timer.counter) {
            1 -> {
                dialogQueue.clear()
                dialogQueue.add(configDialog)
            }

            2 -> {
                val fragments =
                    dialogQueue.filter { it.dialog?.javaClass?.name != configDialog.dialog?.javaClass?.name }
                dialogQueue.clear()
                dialogQueue.addAll(fragments)
                dialogQueue.add(configDialog)
            }

            3 -> {
                dialogQueue.clear()
                dialogQueue.add(configDialog)
                if (currentDialog != null) {
                    currentDialog?.dialog?.dismissAllowingStateLoss()
                }
            }

            // Returns before logging and sorting, leaving the queue untouched.
            4 -> return

            else -> {
                dialogQueue.add(configDialog)
            }
        }
        log("addDialog add to queue::" + configDialog)
        Collections.sort(dialogQueue, queueComparator)
    }

    fun addDialog(
        dialog: DialogFragment, manager: FragmentManager?, counter: Int, config: IdleTimer
    ) {
        log("addDialog::" + dialog.javaClass.getSimpleName())
        val dialogState = DialogState()
        dialogState.status = 0
        dialogState.dialog = dialog
        dialogState.fragmentManager = manager
        dialogState.counter = counter
        // The IdleTimer passed in is stamped and stored by reference, so the caller's object is
        // changed too.
        config.lastTouch = System.currentTimeMillis()
        dialogState.timer = config
        enqueueDialog(dialogState)
    }

    fun removeDialogsByName(name: String?) {// 基于特定属性移除
        // Affects only queued entries, not currentDialog; a null name matches entries whose dialog
        // is null.
        dialogQueue.removeIf { it.dialog?.javaClass?.name == name }
    }

    private fun log(msg: String) {
        LogFacade.info(TAG, msg)
    }

    /**
     * currentDialog is set even when the fragment is null; then nothing is shown, and later
     * dialogs queue until the process-start observer clears it.
     */
    fun showDialogInternal(dialog: DialogState) {
        log("showDialogInternal::" + dialog.dialog?.javaClass?.simpleName)
        currentDialog = dialog
        val fragment = dialog.dialog
        if (fragment != null) {
            currentDialog?.dialog?.lifecycle?.addObserver(mDialogObserver)
            NavigationManager
                .showDialog(fragment, dialog.fragmentManager, dialog.counter ?: 0)
        }
    }

    private fun showNextDialog() {
        log("showNextDialog")
        // poll takes the head, which is the highest limit after sorting. Timed-out entries are
        // discarded, and an empty queue leaves currentDialog null, so the next enqueue shows
        // immediately.
        var dialog: DialogState? = dialogQueue.poll()
        while (dialog != null) {
            log("showNextDialog::isTimeout::" + dialog.isTimedOut() + ",::" + dialog.dialog?.javaClass?.simpleName)
            val isTimeOut = dialog.isTimedOut()
            if (!isTimeOut) {
                showDialogInternal(dialog)
                return
            } else {
                dialog = dialogQueue.poll()
            }
        }
    }
}
