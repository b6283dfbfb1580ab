/*
 * Shows the cultivate view from the mining game layout, opens its upgrade panel on request, and
 * destroys it with the component. The view is created lazily, so showUpgradeView and
 * dispatchDestroy use the same instance. Flows from the root game view model are collected in
 * lifecycleScope once loadModel runs.
 */
package com.velneto.game.mining.component.subcomponent

import com.cydanix.ViewUtils
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.component.subcomponent.viewmodel.MiningUpgradeComponentViewModel
import com.velneto.game.mining.view.MiningGameCultivateView
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository

/**
 * 养育
 */
class MiningCultivateComponent :
    MVVMComponent<MiningGameView, MiningGameRepository, MiningUpgradeComponentViewModel>() {
    /**
     * Resolved on first access, so the component's view must already be bound or the !! throws;
     * ViewUtils.setup runs only on that first access.
     */
    val cultivateView: MiningGameCultivateView by lazy {
        view!!.binding.layoutFix.cultivateView.apply {
            ViewUtils.setup(this)
        }
    }

    private fun subscribeData() {
        val model = componentContext.getRootViewModel<MiningGameComponentViewModel>()
        lifecycleScope.launchSafe {
            model.gameInfoFlow.collect {

            }
        }
        lifecycleScope.launchSafe {

        }
        lifecycleScope.launchSafe {
            model.refreshEvents.collect {
            }
        }
    }

    override fun loadModel() {
        super.loadModel()
        subscribeData()
    }


    fun showUpgradeView(miningGameInfoBean: MiningGameInfoBean) {
         // The task view is dismissed first, then this component and its lifecycle scope are
         // handed to the upgrade view.
         cultivateView.dismissTaskView()
            cultivateView.showUpdateView(this, lifecycleScope, miningGameInfoBean)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launchSafe {

        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // If cultivateView was never used, this access triggers the lazy lookup, which still needs
        // a bound view.
        cultivateView.destroy()
    }
}
