/*
 * Drives a mining-game notify view inside a room. On creation it listens for "MIC_CHANGE" socket
 * messages; once the view is bound, it mirrors the repository's upgrade state and countdown ticks
 * into the view, sets the starting on-mic state and shows the view only in party or family rooms.
 * Every collector runs in lifecycleScope through launchSafe, so it is tied to this component's
 * lifecycle. The mic subscription starts in dispatchCreate, before a view may be bound, so each
 * update goes through view?.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth5.AuthManager
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.component.childcomponent.TestComponent
import com.cydanix.setVisible
import app.log2.LogFacade
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.view.MiningGameNotifyViewForLiveRichManSix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.dranolor.state.DranoLorState
import guide.MiningGameRepository
import app.wss2.WssMessageManager

class RichManSixLiveMiningGameEntryComponent :
    MVVMComponent<MiningGameNotifyViewForLiveRichManSix, Any, TestComponent.MyViewModel>() {

    // Refreshes the on-mic view whenever the current user's mic state changes
    private fun subscribeMessage() {

        // Started from dispatchCreate, so this collector outlives no lifecycle but may receive
        // messages while view is still null.
        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<DranoLorRoomMsg>("MIC_CHANGE")
                .flowOn(Dispatchers.IO)
                .collect { message: DranoLorRoomMsg? ->
                    LogFacade.info("RichManSixLiveMiningGameEntryComponent", "subscribeMessage:message=${message}")

                    val targetId = message?.member?.id
                    val currentUserId = AuthManager.getUserId()
                    // Messages about other members are ignored; a null message yields a null
                    // targetId, which matches only if getUserId also returns null.
                    if (targetId == currentUserId) {

                        // The flag is false when the message or its member is null, because elvis
                        // binds tighter than &&.
                        view?.updateOnMicView(
                            message != null && message.member?.isInMic() ?: false,
                            lifecycleScope
                        )
                    }

                }
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        subscribeMessage()
    }

    override fun onViewBound(view: MiningGameNotifyViewForLiveRichManSix) {
        super.onViewBound(view)

        lifecycleScope.launchSafe {
            MiningGameRepository.upgradeStateFlow.collect {
                // A null state or null isFull counts as not full.
                view?.update(
                    it?.isFull == true,
                    findChildFragmentManager(),
                    lifecycleScope,
                    this@RichManSixLiveMiningGameEntryComponent
                )
            }
        }

        lifecycleScope.launchSafe {
            MiningGameRepository.countDownTickFlow.collect {
                view?.updateCountDown(it.remainSeconds)
            }
        }

        // MIC_CHANGE only reports later changes, so the current mic state is read once here.
        view?.updateOnMicView(isCurrentUserOnMic(), lifecycleScope)

        val currentRoom = DranoLorState.currentRoom

        // A null current room hides the view.
        view?.setVisible(currentRoom?.isPartyRoom() == true || currentRoom?.isFamilyRoom() == true)
    }

    private fun isCurrentUserOnMic(): Boolean {
        val currentRoom = DranoLorState.liveManager?.currentRoom
        // No live manager or room, or no mic entry for this user, means not on mic.
        val currentUserMicMember = currentRoom?.getMicMemberById(AuthManager.getUserId())
        return currentUserMicMember != null
    }

    private fun findChildFragmentManager(): FragmentManager {
        val lifecycleOwner = componentContext.lifecycleOwner
        // Requires the lifecycle owner to be a Fragment; any other owner makes the !! throw
        // NullPointerException.
        return when (lifecycleOwner) {
            is Fragment -> lifecycleOwner.childFragmentManager
            else -> null
        }!!
    }
}
