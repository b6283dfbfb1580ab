/*
 * Shows the upgrade panel from the screen's top include and keeps it in step with the game info
 * and withdraw task flows. Each flow collector calls update with its new value plus the other
 * flow's current value, and update cancels any earlier run so only the newest state is drawn. The
 * panel's bottom margin is set once, on load, from whether the mining dialog is showing.
 */
package com.velneto.game.mining.component.subcomponent

import kotlinx.coroutines.Job

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.component.subcomponent.viewmodel.MiningUpgradeComponentViewModel
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.MiningGameUpgradeViewV3
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel

import guide.MiningGameRepository

/**
 * 升级。
 */
class MiningUpgradeComponentV3 : MVVMComponent<MiningGameView, MiningGameRepository, MiningUpgradeComponentViewModel>() {

    private var updateJob: Job? = null
    private var tasksJob: Job? = null

    /**
     * Kept as a Lazy rather than a by-lazy property so dispatchDestroy can test isInitialized
     * without creating the view.
     */
    private val upgradeViewLazy = lazy {
        view!!.binding.includeTop.upgradeView
    }

    val upgradeView: MiningGameUpgradeViewV3
        get() = upgradeViewLazy.value

    private fun subscribeData() {
        // Reading the other flow's current value in each collector means a change to either one
        // redraws with the latest of both.
        val parentViewModel = componentContext.getRootViewModel<MiningGameComponentViewModel>()
        // 监听游戏信息变更
        lifecycleScope.launchSafe {
            parentViewModel.gameInfoFlow.collect {
                update(it, viewModel2.tasks.value)
            }
        }
        // 监听任务变更
        lifecycleScope.launchSafe {
            viewModel2.tasks.collect {
                update(parentViewModel.gameInfoFlow.value, it)
            }
        }
    }

    private fun adjustUpgradeViewPosition() {
        val parent = upgradeView.parent as? ConstraintLayout
        parent?.let {
            val set = ConstraintSet()
            // Cloning the parent's current constraints first means applyTo changes only this
            // bottom margin and keeps every other constraint.
            set.clone(it)
            when {
                MiningGameDialog.isShowing() -> {
                    set.setMargin(upgradeView.id, ConstraintSet.BOTTOM, ViewUtils.dp(85))
                }
                else -> {
                    set.setMargin(upgradeView.id, ConstraintSet.BOTTOM, ViewUtils.dp(110))
                }
            }
            set.applyTo(it)
        }
    }

    override fun loadModel() {
        super.loadModel()
        // Subscriptions start only after super.loadModel has run.
        subscribeData()
        // Runs only at load, so a dialog opened or closed later does not move the panel.
        adjustUpgradeViewPosition()
    }

    fun cancelTasks() {
        tasksJob?.cancel()
    }

    fun update(miningGameInfoBean: MiningGameInfoBean?, withdrawTasksInfoBean: WithdrawTasksInfoBean?) {
        // Cancelling the previous job keeps a slower earlier update from drawing over a newer one.
        updateJob?.cancel()
        updateJob = lifecycleScope.launchSafe {
            // A null game info leaves the panel as it is.
            miningGameInfoBean ?: return@launchSafe
            // 可升级
            if (miningGameInfoBean.canUpgrade()) {
                upgradeView.dismissTaskView()
                upgradeView.showUpdateView(this@MiningUpgradeComponentV3, lifecycleScope, miningGameInfoBean)
                cancelTasks()
            } else {
                upgradeView.dismissTaskView()
                upgradeView.showUnUpgradeView(lifecycleScope, miningGameInfoBean)
                cancelTasks()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // Only a view that was given to this component is destroyed with it.
        if (upgradeViewLazy.isInitialized()) upgradeView.destroy()
    }
}
