/*
 * Drives a skeletal animation view for the mining game. loadModel loads atlas and skeleton files
 * from assets with a placeholder drawable, and its controller callback keeps the controller it is
 * given. Each emission of the root view model's harvest flow then queues a sequence of named
 * animations through that controller. On resume, a frame callback is posted for the spine view
 * when the controller's j() returns true.
 */
package com.velneto.game.mining.component.subcomponent

import android.view.Choreographer
import androidx.lifecycle.ViewModel
import com.esotericsoftware.spine.android.b_2
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.common.CompatSpineView
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.bean.MiningGameHarvestBean
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import guide.MiningGameRepository
import kotlinx.coroutines.flow.FlowCollector

class FarmGameSpineAnimComponent :
    MVVMComponent<CompatSpineView, MiningGameRepository, FarmGameSpineAnimComponent.VM>() {

    private val viewModelLazy = lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    private var spineController: b_2? = null

    /**
     * Read lazily from the root view model; a null result ends the coroutine in initViewModel
     * without error.
     */
    private val gameViewModel get() = viewModelLazy.value

    private class HarvestCollector(
        private val component: FarmGameSpineAnimComponent
    ) : FlowCollector<MiningGameHarvestBean?> {

        /**
         * The harvest value is ignored; only the fact that something was emitted triggers
         * setupTracks.
         */
        override suspend fun emit(value: MiningGameHarvestBean?) {
            component.setupTracks()
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        initViewModel()
    }


    private fun initViewModel() {
        lifecycleScope.launchSafe {
            val viewModel = gameViewModel ?: return@launchSafe
            // A null harvestFlow also ends the coroutine quietly; otherwise collect suspends here
            // for as long as the flow keeps running.
            viewModel.harvestFlow?.collect(HarvestCollector(this@FarmGameSpineAnimComponent)) ?: return@launchSafe
        }
    }

    override fun loadModel() {
        super.loadModel()
        view?.loadFromAsset(
            "spine/spineboy.atlas", "spine/spineboy-pro.json", MiningDrawables.spinePlaceholder
        )?.let {
            it.setController(b_2 { spine ->
                spine.e().m(0, "idle", true)
                // The controller is stored only when this callback runs, so harvests that arrive
                // earlier do nothing, because setupTracks checks spineController for null.
                spineController = spine
            })
        }
    }


    // Queues the animation sequence on track 0
    private fun setupTracks() {
        spineController?.let {
            it.e().b(0, "walk", true, 0f)
            it.e().b(0, "aim", true, 6f)
            it.e().b(0, "shoot", true, 2f)
            it.e().b(0, "run", true, 6f)
            it.e().b(0, "idle", true, 6f)
        }
    }

    override fun onResume() {
        super.onResume()
        if (spineController?.j() == true) {
            view?.spineView?.let {
                // The spine view itself is posted as the frame callback, so it is scheduled for
                // the next frame after resume.
                Choreographer.getInstance().postFrameCallback(it)
            }
        }
    }

    class VM : ViewModel()

}
