/*
 * Schedules home-screen weak guide tips through a priority queue. produce drops a step if a tip of
 * the same step class is pending, showing or already queued; otherwise it wraps the step in a Task
 * whose onStart hook calls show. show builds the tip view, waits showDelay, shows it on the main
 * thread, and completes the task when the tip ends. hideWhenTimeout then dismisses the tip after
 * the step's duration and feeds the same step back into produce, so steps recur. The pending and
 * current tips and showDelay are shared by coroutines that all run on one Main-dispatched scope.
 */
package app.guide

import app.popup.PopupController
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.view.guideview.AnchorPlanFamilyTaskWeakGuideTipsView
import com.velneto.game.mining.view.guideview.FamilySwitchTabWeakGuideTipsView
import com.velneto.game.mining.view.guideview.MiningSwitchTabWeakGuideTipsView
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

object HomeWeakGuideController {
    /**
     * Held weakly so this singleton does not keep popups or their views alive.
     */
    private var pendingTips: WeakReference<PopupController>? = null
    private var currentTips: WeakReference<PopupController>? = null
    private val taskQueue=HomeWeakGuideViewTaskPriorityQueue()
    /**
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    /**
     * Matches on the step's class, so any instance of that step type counts.
     */
    fun isShowingType(type: KClass<out GuideStep>): Boolean {
        val view = currentTips?.get() ?: return false
        return view.info?.let { it::class == type } == true && view.isShowing
    }

    fun dismissByType(type: KClass<out GuideStep>) {
        val view = currentTips?.get() ?: return
        val info = view.info ?: return
        if (info::class == type) {
            view.dismiss()
            currentTips = null
        }
    }

    /**
     * Duplicates are compared by class, not equality. For example, two CollectGuideStep values
     * with different content are still treated as the same step.
     */
    private fun passesQueueFilters(info: GuideStep): Boolean {
        pendingTips?.get()?.info?.let {
            if (it::class == info::class) {
                "filter: 准备展示，不要再展示了 info=$info"
                return false
            }
        }
        currentTips?.get()?.info?.let {
            if (it::class == info::class) {
                "filter: 正在展示中，不要再展示了 info=$info"
                return false
            }
        }
        taskQueue.queue.forEach { task ->
            if (task.extra::class == info::class) {
                "filter: 队列中已存在 info=$info"
                return false
            }

        }
        return true
    }


    /**
     * Mic, friend-pick and friend-invite steps reuse the popup held in targets.target. The other
     * kinds build a new view, which needs a live anchor for its context, and give null if the
     * anchor is gone.
     */
    private fun buildTipsView(info: GuideStep): PopupController? {
        val view:View? = info.targets.anchor.get()

        return when (info) {
            is GuideStep.CollectGuideStep, is GuideStep.StealGuideStep -> view?.let {
                MiningSwitchTabWeakGuideTipsView(it.context).also { tips ->
                    tips.info = info
                }
            }
            is GuideStep.JoinFamilyGuideStep -> view?.let {
                FamilySwitchTabWeakGuideTipsView(it.context).also { tips ->
                    tips.info = info
                }
            }
            is GuideStep.MicGuideStep, is GuideStep.FriendPickStep, is GuideStep.FriendInviteStep -> {
                val tips=info.targets.target.get()
                tips?.info=info
                tips
            }
            is GuideStep.AnchorTaskStep -> view?.let {
                AnchorPlanFamilyTaskWeakGuideTipsView(it.context).also { tips ->
                    tips.info = info
                }
            }
            else -> null
        }
    }

    private fun hideWhenTimeout(
        currentTipsView: WeakReference<PopupController>,
        info: GuideStep,
        task: Task
    ) {
        scope.launchSafe {
            delay(info.content.duration)
            val tips=currentTipsView.get()
            if(tips==null){
                return@launchSafe
            }
            if(tips.isShowing){
                // A tip still visible at timeout shortens the next wait from 3000 ms to 1000 ms.
                // show resets it after one use.
                showDelay=1000
            }
            withContext(Dispatchers.Main) { tips.dismiss() }
            // Cleared only if it still points to this tip, because a newer tip may already have
            // replaced it.
            if (currentTips?.get() == tips) {
                currentTips = null
            }
            //隐藏后重新加入队列
            delay(1000)
            "重新加入队列: info=$info"
            // Runs the filters again, so the step is dropped if its class is already pending,
            // showing or queued.
            produce(info)
        }
    }


    private var showDelay: Long = 3_000


    fun produce(info: GuideStep) {
        scope.launchSafe {
            if (!passesQueueFilters(info)) {
                return@launchSafe
            }
            "加入队列 info=$info"
            val task = Task(
                priority = info.content.priority,
                extra = info
            )
            task.onStart = {
                "-当前展示-准备展示: showDelay=$showDelay,info=$info"
                show(info, task)
            }
            task.onDismiss = {
                dismissByType(info::class)
            }
            taskQueue.produce(task)
            val size = taskQueue.queue.size
            "---当前队列size=$size: [${taskQueue.queue.joinToString { it.tag ?: "" }}]---"
        }
    }

    private fun show(
        info: GuideStep,
        task: Task,
    ) {
        scope.launchSafe {
            val tipsView = buildTipsView(info)
            // Completing the task here lets the queue advance even though nothing was shown.
            if (tipsView==null||!tipsView.canShow()) {
                task.onComplete()
                return@launchSafe
            }
            // Marks the tip as pending for the whole delay, so produce rejects a duplicate during
            // the wait.
            pendingTips = WeakReference(tipsView)
            delay(showDelay)
            pendingTips = null
            "-当前展示-开始展示: showDelay=$showDelay,info=$info"
            showDelay = 3_000 //重置展示延迟
            // A tip is a view: shown on the main thread, as the window takes no layout from another.
            withContext(Dispatchers.Main) {
                tipsView.show(info) {
                    task.onComplete()
                }
            }
            currentTips = WeakReference(tipsView)

            // The timeout clock starts only after the tip is shown, not when it is queued.
            hideWhenTimeout(currentTipsView = WeakReference(tipsView), info = info, task = task)

        }
    }

}
