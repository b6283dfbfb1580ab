/*
 * Shows a playmate entry view driven by a view model flow. After creation it collects the
 * playmates flow and passes each value to the view. loadData is triggered either by the view's
 * refresh callback or on resume while the mining game dialog is showing. If collection fails, the
 * view's visibility is set from whether that dialog is showing.
 */
package com.velneto.game.mining.component.subcomponent

import com.cydanix.setVisible
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.velneto.game.mining.component.subcomponent.viewmodel.FarmGamePlaymateEntryViewModel
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.FarmGamePlaymateEntryView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository
import kotlinx.coroutines.flow.FlowCollector

class FarmGamePlaymateEntryComponent :
    MVVMComponent<FarmGamePlaymateEntryView, MiningGameRepository, FarmGamePlaymateEntryViewModel>() {

    private val viewModelLazy = lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        initViewModel()
    }

    private fun initViewModel() {
        // The error handler ignores its three arguments and only re-applies visibility from the
        // dialog's current state.
        lifecycleScope.launchHttp(onError = { _, _, _ ->
            view?.setVisible(MiningGameDialog.isShowing())
        }) {
            viewModel2.playmates.collect(PlaymateListCollector(this@FarmGamePlaymateEntryComponent))
        }
    }

    private class PlaymateListCollector(
        private val component: FarmGamePlaymateEntryComponent
    ) : FlowCollector<PlaymateListBean?> {
        /**
         * Each emitted value, null included, goes straight to the view's update; it is dropped
         * when the component has no view.
         */
        override suspend fun emit(value: PlaymateListBean?) {
            component.view?.update(value)
        }
    }

    override fun loadModel() {
        super.loadModel()
        // Set in loadModel so the view can ask for a reload through the view model without holding
        // a reference to it.
        view?.refreshDataCallback = {
            viewModel2.loadData()
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
    }

    override fun onResume() {
        super.onResume()
        //只有MiningGame可见的时候才进行刷新
        if (MiningGameDialog.isShowing()) {
            viewModel2.loadData()
        }
    }
}
