package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.quiz.viewmodel.LorraNorViewModel
import guide.MiningGameRepository
import viewmodel.createViewModelLazy

class FarmQuizComponent :
    MVVMComponent<MiningGameView, MiningGameRepository, FarmRichManComponent.VM>() {

    /**
     * The view model lives in the hosting activity's store, so it is shared with other components
     * of that activity. NewInstanceFactory requires LorraNorViewModel to have a no-argument
     * constructor. The cast throws if the activity is not a ViewModelStoreOwner.
     */
    private val viewModelLazy: Lazy<LorraNorViewModel> = run {
        // The hosting activity is resolved lazily as the view model store owner
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
            componentContext.context as ViewModelStoreOwner
        }
        createViewModelLazy(
            LorraNorViewModel::class,
            { ownerLazy.value.viewModelStore },
            { ViewModelProvider.NewInstanceFactory() }
        )
    }

    private fun bindView() {
        view?.binding?.run {
        }
    }

    private fun initPlaceholder() {
    }

    override fun loadModel() {
        super.loadModel()
        bindView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        initPlaceholder()
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
    }

    companion object
}
