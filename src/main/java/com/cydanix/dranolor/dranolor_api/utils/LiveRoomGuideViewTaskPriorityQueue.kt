/*
 * Shows guide views one at a time from a priority queue, and provides a helper that reports
 * changes in a view's visibility. A background coroutine polls the mutex-guarded queue and shows
 * each task's view on the main thread. It then waits until that view becomes INVISIBLE or GONE
 * before taking the next task. The visibility helper ends that wait and removes its own layout
 * listener once the view hides. Calling cancel stops the loop and any pending wait.
 */
package com.cydanix.dranolor.dranolor_api.utils

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.cydanix.ViewUtils
import java.util.PriorityQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

fun View.setOnVisibilityChangedListener(listener: (View, Int, ViewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener) -> Unit) {
    this.observeVisibility(listener)
}

/**
 * Calls the listener on each global layout pass where visibility differs from the last value seen;
 * the -1 start makes the first pass always fire. The observer and the listener itself are passed
 * in so the caller can unregister it.
 */
fun View.observeVisibility(listener: (View, Int, ViewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener) -> Unit) {
    val observer = this.viewTreeObserver
    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastVisibility = -1
        override fun onGlobalLayout() {
            val visibility = this@observeVisibility.visibility
            if (visibility != lastVisibility) {
                listener(this@observeVisibility, visibility, observer, this)
                lastVisibility = visibility
            }
        }
    })
}

class LiveRoomGuideViewTaskPriorityQueue(coroutineContext: CoroutineContext = Dispatchers.Default) {

    enum class TaskPriority {
        NORMAL,
        DISMISS_CURRENT,
        DISMISS_CURRENT_RE_ENQUEUE,
    }

    private var currentTask: PrioritizedView? = null
    private val taskQueue = PriorityQueue<PrioritizedView>()
    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one child's failure from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineContext)

    init {
        scope.launch {
            while (isActive) {
                val task = getNextTask()
                if (task != null) {
                    task.apply {
                        yLog("getNextTask: task=$this")
                        currentTask = this
                        val completionDeferred = CompletableDeferred<Unit>()
                        // Showing the view and attaching the observer happen on the main thread,
                        // as view access requires.
                        withContext(Dispatchers.Main) {
                            ViewUtils.showView(view)
                            yLog("view visible task=$task")
                            // 引导页隐藏（INVISIBLE/GONE）时结束当前任务，继续下一个
                            view.observeVisibility { view, visibility, viewTreeObserver, l ->
                                if (visibility == View.GONE || visibility == View.INVISIBLE) {
                                    // Removing the listener can throw if the captured observer is
                                    // no longer alive; the catch still completes the deferred so
                                    // the queue keeps moving.
                                    try {
                                        yLog("view dismiss task=$task")
                                        completionDeferred.complete(Unit)
                                        viewTreeObserver.removeOnGlobalLayoutListener(l)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        completionDeferred.complete(Unit)
                                    }
                                }
                            }
                            // Runs after the observer is attached, so a hide it triggers is still
                            // seen on the next layout pass.
                            supplier()
                        }
                        // Suspends until the view hides, so a later task never shows while this
                        // one is on screen.
                        completionDeferred.await()
                    }
                } else {
                    // An empty queue is rechecked every 100 ms.
                    delay(100)
                }
            }
        }
    }

    /**
     * Removes and returns the head of the queue under the mutex, or null when the queue is empty.
     */
    private suspend fun getNextTask(): PrioritizedView? {
        return mutex.withLock {
            taskQueue.run {
                if (isEmpty()) {
                    null
                } else {
                    poll()
                }
            }
        }
    }

    companion object {
        private const val TAG = "LiveRoomGuideQueue"
    }

    private fun yLog(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Cancels the scope, which ends the loop and abandons a task that is still waiting for its
     * view to hide.
     */
    fun cancel() {
        scope.cancel()
    }
}
