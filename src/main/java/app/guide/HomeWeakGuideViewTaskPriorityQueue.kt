/*
 * Runs one background coroutine that takes the highest-priority Task from a mutex-guarded
 * PriorityQueue, starts it on the main thread and waits for the task's onComplete before taking
 * the next. When the queue is empty it checks again every 800 ms. produce adds tasks under the
 * same mutex and, depending on the task's strategy, calls the running task's onDismiss on the main
 * thread and may queue that task again.
 */
package app.guide

import app.log2.LogFacade
import java.util.PriorityQueue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [Task]优先队列的一种简单实现.
 */
class HomeWeakGuideViewTaskPriorityQueue(coroutineContext: CoroutineContext = Dispatchers.Default) {
    enum class TaskStrategy {
        // 正常, 排队等待
        NORMAL,

        // 关闭当前的任务
        DISMISS_CURRENT,

        // 关闭当前的任务, 并再次入队
        DISMISS_CURRENT_RE_ENQUEUE
    }

    // 当前正在执行的任务.
    private var currentTask: Task? = null

    // 优先级队列
    val queue = PriorityQueue<Task>()

    // 优先级队列互斥访问锁
    private val mutex = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + coroutineContext)

    companion object {}


    init {
        // The consumer loop starts as soon as the object is constructed and runs until the scope
        // is cancelled.
        scope.launch {
            if (!isActive) return@launch

            var task = getNextTask()
            while (true) {
                task?.apply {
                    logger("getNextTask: task=$task")
                    val x = CompletableDeferred<Unit>()
                    currentTask = this
                    // 切换主线程再回调
                    withContext(Dispatchers.Main) {
                        // This replaces any onComplete the caller set, and it is set before
                        // onStart runs, so a completion fired from inside onStart still resumes
                        // the loop.
                        onComplete = {
                            logger("onTaskComplete task=$task")
                            x.complete(Unit)
                        }
                        onStart.invoke()
                    }

                    // The loop stays suspended until onComplete is called; onDismiss alone does
                    // not resume it, so no later task starts until the running one completes.
                    x.await()
                    mutex.withLock { currentTask = null }
                } ?: delay(800)
                if (!isActive) break
                task = getNextTask()
            }
        }
    }

    private suspend fun getNextTask(): Task? {
        mutex.withLock {
            return if (queue.isEmpty()) null else queue.poll()
        }
    }

    /**
     * 将任务发射到队列中.
     * @param task Task
     */
    suspend fun produce(task: Task) {
        logger("produce: task=$task")
        mutex.withLock {
            when (task.strategy) {
                TaskStrategy.NORMAL -> {
                    queue.add(task)
                }

                // Only the new task is queued; the dismissed task stays current until it calls
                // onComplete. The mutex is held while onDismiss runs, so the loop's clearing of
                // currentTask waits for it.
                TaskStrategy.DISMISS_CURRENT -> {
                    queue.add(task)

                    currentTask?.apply {
                        withContext(Dispatchers.Main) {
                            onDismiss.invoke()
                        }
                    }
                }

                // The re-queued task competes by priority with the new one: with a new task at 200
                // and the current one at 100, the new task runs first and the old one runs again
                // afterwards.
                TaskStrategy.DISMISS_CURRENT_RE_ENQUEUE -> {
                    queue.add(task)

                    // 当前任务重新入队
                    currentTask?.apply {
                        withContext(Dispatchers.Main) {
                            onDismiss.invoke()
                        }
                        logger("produce - re enqueue: task=$this")
                        queue.add(this)
                    }
                }
            }
        }

    }

    private fun logger(msg: String) {
        LogFacade.i("HomeWeakGuideViewTaskPriorityQueue", msg)
    }
}
