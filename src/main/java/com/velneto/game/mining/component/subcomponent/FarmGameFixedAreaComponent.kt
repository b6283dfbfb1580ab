/*
 * Opens the mining game dialog when the component's model loads and otherwise keeps the base
 * component's behaviour.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.databinding.ViewMiningGameFixBinding
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository

class FarmGameFixedAreaComponent :
    MVVMComponent<ViewMiningGameFixBinding, MiningGameRepository, FarmGameFixedAreaComponent.MyViewModel>() {

    /**
     * Resolved lazily from the component context; null when no root view model is found.
     */
    private val gameViewModel: MiningGameComponentViewModel? by lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    override fun loadModel() {
        super.loadModel()
        // The dialog opens only when a binding exists, although showMiningDialog passes null to
        // MiningGameDialog.show rather than anything from the binding.
        view?.apply {
            showMiningDialog(this)
        }
    }

    fun showMiningDialog(view: ViewMiningGameFixBinding) {
        MiningGameDialog.show(null)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
    }

    class MyViewModel : ViewModel() {

    }
}
