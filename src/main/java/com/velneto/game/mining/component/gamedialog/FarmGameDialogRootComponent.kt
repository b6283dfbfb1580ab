/*
 * Hosts the mining game dialog's root screen and owns a single top-bar child component. During
 * init it registers that child and gives it the shared mining repository as its model. Once the
 * root's own model is loaded, it binds the child to the dialog's top view.
 */
package com.velneto.game.mining.component.gamedialog

import com.alrivio.base.component.RootMVVMComponent
import com.velneto.game.mining.component.gamedialog.subcomponent.FarmGameDialogTopComponent
import com.velneto.game.mining.component.gamedialog.viewmodel.FarmGameDialogRootComponentViewModel
import com.velneto.game.mining.databinding.DialogMiningGameBinding
import guide.MiningGameRepository

class FarmGameDialogRootComponent :
    RootMVVMComponent<DialogMiningGameBinding, Any, FarmGameDialogRootComponentViewModel>() {

    val topComponent = FarmGameDialogTopComponent()

    override fun onInit() {
        super.onInit()
        addChild(topComponent)
        topComponent.updateModel(MiningGameRepository)
    }

    override fun loadModel() {
        super.loadModel()
        // If the root view is not yet attached, null is passed here, so the child gets no view to
        // bind.
        topComponent.updateView(view?.topView)
    }
}
