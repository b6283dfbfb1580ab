/*
 * Assembles the live-room screen from child components and keeps a weak static handle to the
 * instance whose dispatchCreate ran last. onInit attaches every child, passes the root's model to
 * most of them, and picks exactly one of the two withdraw-task components through isLegacyUiStyle.
 * loadModel then gives each child its slice of the fragment or its binding, repeating the same
 * check so that the withdraw child that was attached is the one that gets a view. dispatchCreate
 * publishes the instance and dispatchDestroy clears it, which lets LiveCountdownComponent find its
 * parent without holding a direct reference.
 */
package com.cydanix.dranolor.dranolor_api.component

import componentcontext.ComponentContext
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveCountdownComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveFishGameComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveGiftPkComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveGuideAddPlaymateComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.LiveMiningGameEntryComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.NewStarTaskComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.TestComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.ViewTaskPriorityQueueComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.WithdrawTaskComponent
import com.cydanix.dranolor.dranolor_api.component.childcomponent.WithdrawTaskV2Component
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.alrivio.base.component.RootMVVMComponent
import com.velneto.game.mining.view.MiningGameNotifyViewForLiveV1
import java.lang.ref.WeakReference

class PublicLiveRootComponent :
    RootMVVMComponent<PublicLiveFragment, Any, PublicLiveRootComponentViewModel>() {

    companion object {
        /**
         * Held weakly so the static holder does not keep a destroyed screen alive; it is set in
         * dispatchCreate and cleared in dispatchDestroy only while it still points at that
         * instance.
         */
        private var currentInstance: WeakReference<PublicLiveRootComponent>? = null

        /**
         * Returns null before any dispatchCreate, after the matching dispatchDestroy, or once the
         * instance has been garbage-collected.
         */
        fun getCurrentComponent(): PublicLiveRootComponent? = currentInstance?.get()
    }

    private val testComponent: TestComponent = TestComponent()
    private val giftPkComponent: LiveGiftPkComponent = LiveGiftPkComponent()
    private val newStarTaskComponent: NewStarTaskComponent = NewStarTaskComponent()
    private val guideAddPlaymateComponent: LiveGuideAddPlaymateComponent =
        LiveGuideAddPlaymateComponent()
    private val withdrawTaskV2Component: WithdrawTaskV2Component = WithdrawTaskV2Component()
    private val withdrawTaskComponent: WithdrawTaskComponent = WithdrawTaskComponent()

    /**
     * Public so outside code can reach the countdown. Unlike most children, it gets neither the
     * model in onInit nor a view in loadModel.
     */
    val countdownComponent: LiveCountdownComponent = LiveCountdownComponent()


    private var miningGameEntryComponent: LiveMiningGameEntryComponent = LiveMiningGameEntryComponent()

    private var fishGameComponent: LiveFishGameComponent = LiveFishGameComponent()
    private var taskPriorityQueueComponent: ViewTaskPriorityQueueComponent = ViewTaskPriorityQueueComponent()

    /**
     * Posts to the binding root's message queue, so updateDeferred runs later on the UI thread;
     * nothing is posted while the view or binding is null.
     */
    private fun scheduleLayoutUpdate() {
        view?.mBinding?.root?.post {
            updateDeferred()
        }
    }

    private fun updateDeferred() {
        // no-op
    }

    override fun onInit() {
        super.onInit()
        addChild(testComponent)
        testComponent.updateModel(model)
        addChild(taskPriorityQueueComponent)
        taskPriorityQueueComponent.updateModel(model)
        addChild(giftPkComponent)
        giftPkComponent.updateModel(model)
        addChild(newStarTaskComponent)
        newStarTaskComponent.updateModel(model)
        addChild(miningGameEntryComponent)
        miningGameEntryComponent.updateModel(model)
        addChild(fishGameComponent)
        addChild(guideAddPlaymateComponent)
        // loadModel repeats this check to choose which of the two gets a view, so both calls need
        // the same router answer.
        if (isLegacyUiStyle()) {
            addChild(withdrawTaskV2Component)
        } else {
            addChild(withdrawTaskComponent)
        }
        addChild(countdownComponent)
        StringBuilder().append("onBuildChildComponent: this=").append(this)
    }

    override fun loadModel() {
        super.loadModel()

        testComponent.updateView(view?.mBinding)
        taskPriorityQueueComponent.updateView(view?.mBinding)
        // The gift-PK child and the playmate-guide child take the fragment itself rather than its
        // binding.
        giftPkComponent.updateView(view)
        newStarTaskComponent.updateView(view?.mBinding)
        // The safe cast yields null when the notify view is missing or is another view type, and
        // the mining child then receives null.
        miningGameEntryComponent.updateView(view?.mBinding?.entranceBinding?.miningGameNotify as? MiningGameNotifyViewForLiveV1)
        fishGameComponent.updateView(view?.mBinding?.entranceBinding)
        guideAddPlaymateComponent.updateView(view)
        if (isLegacyUiStyle()) {
            withdrawTaskV2Component.updateView(view?.mBinding)
        } else {
            withdrawTaskComponent.updateView(view?.mBinding)
        }
        // With their views handed on, the children bind them (onViewBound), as the mining root does.
        detach()
        // Runs only after every child has been handed its view.
        scheduleLayoutUpdate()
    }

    // True unless the router reports that the new user-style UI is in use
    fun isLegacyUiStyle(): Boolean {
        // Example: a route result of true gives false (new style); false, null or a non-Boolean
        // result falls back to false and so gives true.
        return !(Router.route("/check/use/new/user/style/ui").build() as? Boolean ?: false)
    }

    override fun onCreate(componentContext: ComponentContext) {
        super.onCreate(componentContext)
        tag = "PublicLiveRootComponent"
    }


    override fun dispatchCreate() {
        super.dispatchCreate()
        currentInstance = WeakReference(this)
        StringBuilder().append("onCreate: this=").append(this)
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // Identity check: if a newer instance has since replaced the holder, destroying this older
        // one leaves the newer handle in place.
        if (currentInstance?.get() === this) {
            currentInstance = null
        }
    }



}
