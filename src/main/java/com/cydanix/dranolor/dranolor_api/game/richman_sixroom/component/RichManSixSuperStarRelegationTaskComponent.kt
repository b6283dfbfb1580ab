/*
 * Shows or hides the super star relegation task view from the shared SuperStarViewModel. When the
 * model loads, the component finds the view in its root and gives it a lifecycle coroutine scope.
 * On create, it starts a main-thread coroutine that gets the view model from the lifecycle owner
 * and collects its relegation task flow. Each non-null value fills the view and shows it only
 * while the task is in progress, and a null value hides it. Unbinding destroys the view and drops
 * the reference, so later values skip the view.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import androidx.lifecycle.coroutineScope

import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarViewModel
import com.cydanix.dranolor.dranolor_api.view.SuperStarRelegationTaskView
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import superstar.task.SuperStarRelegationTaskUIData

/**
 * 降级任务 Component
 *
 * 从 SuperStarViewModel 获取数据并显示/隐藏 SuperStarRelegationTaskView
 */
class RichManSixSuperStarRelegationTaskComponent : MVVMComponent<ViewGroup, Any, RichManSixSuperStarRelegationTaskComponent.MyViewModel>() {

    // View 引用
    private var relegationTaskView: SuperStarRelegationTaskView? = null

    /**
     * The view lookup happens here, before dispatchCreate starts collecting. If the root view or
     * the id is missing, relegationTaskView stays null and each later update only logs a warning.
     */
    override fun loadModel() {
        super.loadModel()
        // 获取视图引用
        this.relegationTaskView = view?.findViewById(ViewIds.superStarRelegationTaskView)

        // 设置生命周期
        relegationTaskView?.setLifecycle(lifecycle.coroutineScope)

        SuperStarLogger.logInfo("RichManSixSuperStarRelegationTaskComponent: onCreateView, view initialized")
    }

    /**
     * Clearing the field after onDestroy stops the still-running collector from touching a
     * destroyed view.
     */
    override fun onUnbindView() {
        super.onUnbindView()
        // 清理资源
        relegationTaskView?.onDestroy()
        relegationTaskView = null
        SuperStarLogger.logInfo("RichManSixSuperStarRelegationTaskComponent: onDestroyView")
    }

    /**
     * 获取 SuperStarViewModel 实例
     */
    private fun findSuperStarViewModel(): SuperStarViewModel? {
        // Both an owner that is not a ViewModelStoreOwner and any thrown exception give null, so
        // the caller stops observing instead of crashing. ViewModelProvider returns the instance
        // already stored for that owner, so this component reads the same SuperStarViewModel as
        // anything else scoped to the owner.
        return try {
            val owner = componentContext.lifecycleOwner
            if (owner is ViewModelStoreOwner) {
                ViewModelProvider(owner).get(SuperStarViewModel::class.java)
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 更新 View 显示
     */
    private fun updateView(uiData: SuperStarRelegationTaskUIData) {
        relegationTaskView?.let { view ->
            view.setTaskData(
                title = uiData.title,
                description = uiData.description,
                currentProgress = uiData.currentProgress,
                totalProgress = uiData.totalProgress,
                expiredAt = uiData.expiredAt
            )
            // Only isInProgress decides visibility; the task data is written even when the view
            // ends up hidden.
            val shouldShow = uiData.isInProgress
            view.setVisible(shouldShow)
            SuperStarLogger.logInfo(
                "RichManSixSuperStarRelegationTaskComponent: view updated, " +
                "title=${uiData.title}, current=${uiData.currentProgress}, " +
                "total=${uiData.totalProgress}, shouldShow=$shouldShow"
            )
        } ?: SuperStarLogger.logWarning(
            "RichManSixSuperStarRelegationTaskComponent: relegationTaskView is null"
        )
    }

    override fun dispatchCreate() {
        super.dispatchCreate()

        // 使用协程收集 ViewModel 流
        lifecycleScope.launchSafe(Dispatchers.Main) {
            val viewModel = findSuperStarViewModel()
            if (viewModel == null) {
                SuperStarLogger.logWarning("RichManSixSuperStarRelegationTaskComponent: superStarViewModel is null, cannot observe data")
                return@launchSafe
            }

            val flow = viewModel.relegationTaskFlow

            flow.collect(object : FlowCollector<SuperStarRelegationTaskUIData?> {
                override suspend fun emit(value: SuperStarRelegationTaskUIData?) {
                    // A null value means there is no task to show, so the view is hidden without
                    // touching its data.
                    if (value != null) {
                        SuperStarLogger.logInfo(
                            "RichManSixSuperStarRelegationTaskComponent: relegationTaskUIData received, " +
                            "isTalent=${value.isTalent}, " +
                            "isBaseTaskShow=${value.isBaseTaskShow}, " +
                            "currentProgress=${value.currentProgress}, " +
                            "totalProgress=${value.totalProgress}, " +
                            "shouldShow=${value.isInProgress}"
                        )
                        updateView(value)
                    } else {
                        SuperStarLogger.logInfo(
                            "RichManSixSuperStarRelegationTaskComponent: relegationTaskUIData is null, hiding view"
                        )
                        relegationTaskView?.setVisible(false)
                    }
                }
            })
        }
    }

    /**
     * The component's own view model holds no state; all data comes from SuperStarViewModel.
     */
    class MyViewModel : ViewModel()
}
