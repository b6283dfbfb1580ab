package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.event5.EmptyEventF
import app.event5.MonopolyGuideEvent
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.utils.sound.HintAnimations
import com.cydanix.hide
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.MiningStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class LiveGuideAddPlaymateComponent @JvmOverloads constructor(activity: FragmentActivity, viewScopeId: String? = null) :
    BaseComponent(activity, viewScopeId) {

    private suspend fun handleSubscribeMessage(message: DranoLorRoomMsg?) {
        // A null message, room or mic list counts as zero mic areas, so the message is ignored.
        if ((message?.room?.mic_areas?.size ?: 0) <= 0) return
        val room = DranoLorState.currentRoom ?: return
        // Only messages about the current room's owner can show or hide the tip.
        if (!room.checkIsOwner(message?.member?.id)) {
            return
        }
        // Waits 50 ms before the mic lookup, so membership is read as the room stands after the
        // pause.
        delay(50L)
        if (room.getMicMemberById(message?.member?.id) != null) {
            _showAddPlaymateTips()
        } else {
            hideTipIfShown()
        }
    }

    private fun _showAddPlaymateTips() {
        // Without this guard each call would start another bounce loop on the same view.
        if (tips_text.isShowing()) {
            return
        }
        tips_text.show()
        tips_text.let { tips ->
            // Keep bouncing the tip every two seconds while the scope is alive
            lifecycleScope.launchSafe {
                // The loop ends only when lifecycleScope is cancelled; hiding the tip elsewhere
                // leaves it running.
                while (isActive) {
                    HintAnimations.bounceDown(tips).start()
                    delay(2000L)
                }
            }
        }
    }

    private val playmateStateObserver = FlowObserver(appDispatchers.Main, object : FlowCollector<AddPartnerRef> {
        override suspend fun emit(value: AddPartnerRef) {
            openAddPlaymateDialog(value.member, value.viewRef?.get())
        }
    })
    private val playmateRefreshObserver = FlowObserver(appDispatchers.Main, object : FlowCollector<Holder> {
        override suspend fun emit(value: Holder) {
            onGuideDismissed()
        }

    })
    private val micEventObserver = FlowObserver(appDispatchers.Main, object : FlowCollector<MonopolyGuideEvent> {
        override suspend fun emit(value: MonopolyGuideEvent) {
            handleMicGuideEvent(value.type)
        }
    })

    private fun handleMicGuideEvent(type: Int) {
        // Type 1 shows the tip without starting the bounce loop; every other type hides it.
        if (type == 1) {
            tips_text.show()
        } else {
            onGuideDismissed()
        }
    }

    private fun getAddPartnerView(): TextView = getView(TVLiveRoomAddPlaymateBinding::class.java).tips

    private val tips = singleClick {
        lifecycleScope.launchSafe {
            val addPartnerView = getAddPartnerView()
            openAddPlaymateDialog(DranoLorState.currentRoom?.owner_member, addPartnerView)
        }
    }

    init {
        subscribeState(DranoLorState.instance, false, this::handleSubscribeMessage)
        HostStateManager.getInstance(context)
            .addPartnerGuideState
            .observeForever(playmateStateObserver)
        HostStateManager.getInstance(context)
            .playmateRefreshState
            .observeForever(playmateRefreshObserver)
        HostStateManager.getInstance(context)
            .micGuideState
            .observeForever(micEventObserver)
        tips_text.onClick(tips)
    }


    private suspend fun openAddPlaymateDialog(member: DranoLorMember?, addPartnerView: View?) {
        context.supportFragmentManager.showDialog(AddPlaymateDialog.newInstance(member))
            .onSuccess {
                addPartner(member, it, addPartnerView)
            }
    }

    private suspend fun addPartner(member: DranoLorMember?, addPartnerView: View?, memberView: View?) {
        // A null member id is sent and stored as an empty string.
        ApiClient.FRIENDSHIP.addPartner2(member?.id ?: "", 1).onSuccess { call, result ->
            ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.ADD_PLAYMATE_SUCCESS))
            onGuideDismissed()
            DranoLorModule.instance.apply {
                playmateIds.add(member?.id ?: "")
            }
            EventBusHelper.post(EmptyEventF())
            memberView?.hide()
        }.onError { call, result ->
            if (result != null && result.code == 4000) {
                DranoLorModule.instance.apply {
                    playmateIds.add(member?.id ?: "")
                }
                EventBusHelper.post(EmptyEventF())
            }
            memberView?.hide()
            ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.ADD_PLAYMATE_FAILED))
        }.onFailure { call, e ->
            e?.printStackTrace()
            // On a request failure the id is not recorded and no event is posted.
            addPartnerView?.hide()
            ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.ADD_PLAYMATE_FAILED))
        }
    }

    private fun onGuideDismissed() {
        if (tips_text == null) {
            return
        }
        tips_text.hide()
    }

    fun hideTipIfShown() {
        if (tips_text.isShowing()) {
            tips_text.setVisibility(View.GONE)
        }
        // The tip's animation is cancelled and cleared even when the view was already hidden.
        if (tips_text.animation != null) {
            tips_text.getAnimation().cancel()
            tips_text.setAnimation(null)
        }
    }
}
