/*
 * Builds the six-room overlay out of up to five child components, hands each one its part of the
 * fragment's overlay view, and keeps the live instance in a static weak reference. Children are
 * added in onInit, so they exist before loadModel gives them their views. The guide component is
 * nullable and is skipped wherever it is null. currentInstance is set after the create dispatch
 * and cleared after the destroy dispatch.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import com.cydanix.dranolor.dranolor_api.PublicLiveFragment
import com.cydanix.dranolor.dranolor_api.component.viewmodel.PublicLiveRootComponentViewModel
import com.alrivio.base.component.RootMVVMComponent
import componentcontext.ComponentContext
import java.lang.ref.WeakReference

class PublicLiveRichManSixRoomRootComponent :
    RootMVVMComponent<PublicLiveFragment, Any, PublicLiveRootComponentViewModel>() {

    private val withdrawTaskComponent: RichManSixWithdrawTaskComponent =
        RichManSixWithdrawTaskComponent()
    private var gameBannerEntranceComponent: RichManSixGameBannerEntranceComponent =
        RichManSixGameBannerEntranceComponent()
    private var shopEntranceComponent: RichManSixShopEntranceComponent = RichManSixShopEntranceComponent()
    private var guideAddPlaymateComponent: RichManSixGuideAddPlaymateComponent? = RichManSixGuideAddPlaymateComponent()
    private var superStarRelegationTaskComponent: RichManSixSuperStarRelegationTaskComponent =
        RichManSixSuperStarRelegationTaskComponent()

    /**
     * The reference is weak, so this static slot alone does not keep a component alive; it is null
     * before dispatchCreate and after dispatchDestroy.
     */
    companion object {
        @JvmField
        var currentInstance: WeakReference<PublicLiveRichManSixRoomRootComponent>? = null
    }

    override fun onInit() {
        super.onInit()
        addChild(withdrawTaskComponent)
        addChild(gameBannerEntranceComponent)
        addChild(shopEntranceComponent)
        guideAddPlaymateComponent?.let {
            addChild(it)
        }
        addChild(superStarRelegationTaskComponent)
    }

    override fun onCreate(componentContext: ComponentContext) {
        super.onCreate(componentContext)

        tag = "PublicLiveRichManSixRoomRootComponent"
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        currentInstance = WeakReference(this)
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        currentInstance = null
    }

    override fun loadModel() {
        super.loadModel()
        // If the fragment view or its overlay view is null, the safe calls pass null to the
        // children instead of failing.
        withdrawTaskComponent.updateView(view?.mPublicLiveRichManSixRoomOverlayView?.getWithdrawTaskView())
        gameBannerEntranceComponent.updateView(view?.mPublicLiveRichManSixRoomOverlayView?.getGameBannerEntranceView())
        shopEntranceComponent.updateView(view?.mPublicLiveRichManSixRoomOverlayView?.getShopEntranceView())
        // Unlike the other children, the guide gets the whole fragment view, and the super star
        // task gets the overlay view itself.
        guideAddPlaymateComponent?.updateView(view)
        superStarRelegationTaskComponent.updateView(view?.mPublicLiveRichManSixRoomOverlayView)
        afterLoadModel()
    }

    private fun afterLoadModel() {
    }

}
