/*
 * Keeps the farmland view in step with the root mining game view model. Once created, it launches
 * coroutines in lifecycleScope that redraw the whole view on each game info emission and on each
 * loading state change, and that update only the farmland process from repository mining events.
 * refreshView takes the unlock list from this component's own view model and passes it, with the
 * game info, to the view. On destroy, the view is destroyed after the base teardown.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.asFlow
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.component.subcomponent.viewmodel.FarmGameFarmlandComponentViewModel
import com.velneto.game.mining.view.FarmGameFarmlandView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository
import kotlinx.coroutines.CoroutineExceptionHandler

class FarmGameFarmlandComponent :
    MVVMComponent<FarmGameFarmlandView, MiningGameRepository, FarmGameFarmlandComponentViewModel>() {

    /**
     * Resolved lazily from the component context on first use; when it is null, every collector
     * below finishes at once and the view is never refreshed.
     */
    private val gameViewModel: MiningGameComponentViewModel? by lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    /**
     * Null game info is ignored, so the view keeps whatever it last showed.
     */
    private fun refreshView(data: MiningGameInfoBean?) {
        if (data == null) {
            return
        }
        val list = viewModel2.getUnlockList(data)
        view?.apply {
            updateFarmlandItems(list, data, this@FarmGameFarmlandComponent)
            updateFarmlandProcess(data.miningData.remainSeconds, data)
            // These two calls get this component's lifecycleScope, so any coroutine they start
            // there runs within this component's lifecycle.
            showOrDismissClaimView(lifecycleScope, this@FarmGameFarmlandComponent, data)
            updateLight(lifecycleScope, this@FarmGameFarmlandComponent)
        }

    }

    private fun initViewModel() {
        lifecycleScope.launchSafe(CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }) {
            gameViewModel?.gameInfoFlow?.collect {
                refreshView(it)
            }
        }

        lifecycleScope.launchSafe {
            // A loading state change carries no game info, so the current value of gameInfoFlow is
            // redrawn instead; if that flow is null, the !! throws and the catch prints it.
            gameViewModel?.loadingState?.asFlow()?.collect {
                gameViewModel?.let { model ->
                    try {
                        refreshView(model.gameInfoFlow!!.value)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }

        lifecycleScope.launchSafe {
            gameViewModel?.upgradeFlow?.collect {
                it ?: return@collect
            }
        }

        lifecycleScope.launchSafe {
            (gameViewModel?.refreshEvents)?.collect {
            }
        }
        lifecycleScope.launchSafe {
            MiningGameRepository.miningInfoEventFlow.collect {
                // runCatching keeps one failing view update from ending the collection of later
                // mining events.
                runCatching {
                    view?.updateFarmlandProcess(it.remainSeconds, it.miningGameInfoBean)
                }
            }
        }
    }

    override fun loadModel() {
        super.loadModel()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Each call launches a new set of collectors, so this must run once per create, after the
        // base step.
        initViewModel()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        view?.destroy()
    }
}
