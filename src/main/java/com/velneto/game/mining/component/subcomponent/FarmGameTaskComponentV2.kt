/*
 * Shows one farm task at a time in the red task view, driven by the tasks flow of this component's
 * view model and by the game info and refresh events of the root game view model. Each incoming
 * list is checked against mine level 3, stripped of status-2 entries and sorted by descending
 * status. A status-1 head is shown alone and completed on click, while status-0 lists are shown
 * singly or rotated every six seconds. Each new list cancels the rotation, the previous sorting
 * job and any pending click request before starting again.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.View
import android.view.ViewGroup
import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.FarmGameTaskBean
import com.velneto.game.mining.component.subcomponent.viewmodel.MiningUpgradeComponentViewModelV2
import com.velneto.game.mining.dialog.FarmTaskReceiveRewardResultDialog
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.MiningGameRedTaskViewV2
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import app.ui.SocialUrls
import guide.MiningGameRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import api.MiningApiService

class FarmGameTaskComponentV2 :
    MVVMComponent<MiningGameView, MiningGameRepository, MiningUpgradeComponentViewModelV2>() {

    var taskListJob: Job? = null
    var clickJob: Job? = null
    var loopJob: Job? = null
    /**
     * Index into taskBeans of the task on screen; picked at random when rotation starts, then
     * advanced modulo the list size.
     */
    var currentTaskIndex = 0

    private val gameViewModel: MiningGameComponentViewModel? by lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }
    val redTaskView: MiningGameRedTaskViewV2 by lazy {
        view!!.binding.layoutFix.redTaskView
    }
    var taskBeans: List<FarmGameTaskBean> = emptyList()

    override fun loadModel() {
        super.loadModel()
        subscribeData()
        applyBottomMargin()
    }

    private fun handleTaskBeans(task: List<FarmGameTaskBean>?) {
        // Falls back to 0 when the game view model or its game info is missing, so the view stays
        // hidden until a level of at least 3 is known.
        val levels = gameViewModel?.gameInfoFlow?.value?.currentMineLevel() ?: 0
        if (levels < 3) {
            redTaskView.hideTaskView()
            return
        }

        beginShowTaskList(task)
    }


    fun beginShowTaskList(c: List<FarmGameTaskBean>?) {
        loopJob?.cancel()
        taskListJob?.cancel()
        clickJob?.cancel()
        taskListJob = launchSafe(lifecycleScope){
            val sortedTaskList = withContext(Dispatchers.Default) {
                val filteredTasks = c?.let { it.filterNotNull() }?.filter { it.status != 2 }
                // Subtracting o1's status from o2's sorts by descending status, so claimable tasks
                // come first, e.g. statuses [0, 1, 0] become [1, 0, 0]; the sort is stable, so
                // tied tasks keep their order.
                filteredTasks?.sortedWith(Comparator { o1, o2 ->
                    (o2?.status ?: 0) - (o1?.status ?: 0)
                })
            }

            if (!sortedTaskList.isNullOrEmpty()) {
                val firstTask = sortedTaskList.first()
                // 只处理第一个元素
                when (firstTask.status) {
                    0 -> {
                        updateTaskList(sortedTaskList)
                    }

                    1 -> {
                        showCompleteTask(firstTask, sortedTaskList.toMutableList())
                    }
                }
            } else {
                redTaskView.hideTaskView()
            }
        }
    }


    fun updateTaskList(c: List<FarmGameTaskBean>) {
        taskBeans = c
        if (taskBeans.isEmpty()) {
            redTaskView.hideTaskView()
            return
        }

        // 如果只有一个任务，不需要循环
        if (taskBeans.size == 1) {
            showTask(taskBeans[0])
            return
        }
        startTaskLoop()
    }


    fun showCompleteTask(taskBean: FarmGameTaskBean, beans: MutableList<FarmGameTaskBean>) {
        redTaskView.showTaskView(taskBean)
        redTaskView.onClickTaskListener = View.OnClickListener {
            // The completion request runs before the reward dialog and the list update, so both
            // follow only a completed call.
            clickJob = lifecycleScope.launchHttp {
                MiningApiService.get().completeTask(taskBean.id,taskBean.tab)
                showRewardDialog(taskBean.rewards)

                val remainTaskList = withContext(Dispatchers.Default) {
                    // Removes the first equal element from the mutable copy made in
                    // beginShowTaskList, not from the list held by the flow.
                    beans.remove(taskBean)
                    beans
                }
                if (remainTaskList.isEmpty()) {
                    redTaskView.hideTaskView()
                } else {
                    // Re-runs filtering and sorting so the next head decides between another claim
                    // and the rotation.
                    beginShowTaskList(remainTaskList)
                }
            }
        }
    }

    fun showRewardDialog(rewards: List<FarmGameTaskBean.Reward>?) {
        FarmTaskReceiveRewardResultDialog.show(rewards?.let { ArrayList(it) })
    }

    fun showTask(task: FarmGameTaskBean) {
        redTaskView.showTaskView(task)
        redTaskView.onClickTaskListener = View.OnClickListener {
                // Uncompleted tasks open the mission page for their tab instead of being completed
                // here.
                SocialUrls.openWebUrl(SocialUrls.getMissionUrlForTab(task.tab))
        }
    }


    fun startTaskLoop() {
        loopJob = launchSafe(lifecycleScope) {
            // 获取随机索引
            currentTaskIndex = (0 until taskBeans.size).random()
            showTask(taskBeans[currentTaskIndex])
            while (isActive) {// 检查协程是否已被取消
                delay(6000)
                switchToNextUnCompleteTask()
            }
        }
    }

    fun subscribeData() {
        launchSafe(lifecycleScope){
            val gameInfoFlow = gameViewModel?.gameInfoFlow ?: return@launchSafe
            gameInfoFlow
                .collect {
                    // Game info updates re-check tasks only while nothing is shown, so a visible
                    // task is not reset on every game update; the tasks flow below re-checks every
                    // time.
                    if (redTaskView.isTaskViewVisible()) {
                        return@collect
                    }
                    handleTaskBeans(viewModel2.tasks.value)
                }
        }

        launchSafe(lifecycleScope){
            viewModel2.tasks
                .collect {
                    handleTaskBeans(it)
                }
        }
        launchSafe(lifecycleScope){
            val refreshEvents = gameViewModel?.refreshEvents ?: return@launchSafe
            refreshEvents
                .collect {
                    viewModel2.requestTaskInfo()
                }
        }

    }


    suspend fun switchToNextUnCompleteTask() {
        withContext(Dispatchers.Main) {

            // The loop only starts for lists of two or more, and beginShowTaskList cancels the
            // loop before taskBeans is replaced, so the size is never zero here.
            val nextIndex = (currentTaskIndex + 1) % taskBeans.size
            val nextTask = taskBeans[nextIndex]

            showTask(nextTask)
            this@FarmGameTaskComponentV2.currentTaskIndex = nextIndex
        }
    }


    override fun onResume() {
        super.onResume()
        launchSafe(lifecycleScope){
            // Fresh task info reaches handleTaskBeans through the tasks flow.
            viewModel2.requestTaskInfo()

        }
    }


    fun applyBottomMargin() {
        // Checked once from loadModel; the 85 dp margin is applied only if the dialog is already
        // showing then.
        if (MiningGameDialog.isShowing()) {
            // 调整任务视图底部间距
            val layoutParams = redTaskView.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.bottomMargin = ViewUtils.dpToPx(85)
            redTaskView.layoutParams = layoutParams
        }
    }
}
