/*
 * Shows the live-room mining game entry view and keeps it in step with the mining repository and
 * with the current user's mic state. It keeps the view's mining state, countdown and on-mic state
 * current. It subscribes to "MIC_CHANGE" socket messages from dispatchCreate, before any view may
 * be bound, so early messages reach a null view and are dropped. When the view is bound it
 * collects the repository's upgrade and countdown flows, sets the initial on-mic state and sets
 * visibility from the room type. All work runs in lifecycleScope through launchSafe, so it ends
 * with the component's lifecycle.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth5.AuthManager
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.setVisible
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.view.MiningGameNotifyViewForLiveV1
import guide.MiningGameRepository
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.mining.model.MiningCarEvent
import app.dranolor.model.SocketInitializer
import app.dranolor.state.DranoLorState
import app.util5.JsonUtils
import app.wss2.WssMessageManager

/**
 * The view model type parameter is TestComponent.MyViewModel, which has no members.
 */
class LiveMiningGameEntryComponent :
    MVVMComponent<MiningGameNotifyViewForLiveV1, Any, TestComponent.MyViewModel>() {

    /**
     * The `!!` throws NullPointerException when the lifecycle owner is not a Fragment, so this
     * only works when the component is hosted in a fragment.
     */
    private fun resolveFragmentManager(): FragmentManager {
        val owner = componentContext.lifecycleOwner
        return when (owner) {
            is Fragment -> owner.childFragmentManager
            else -> null
        }!!
    }

    /**
     * The user counts as on mic only when the live manager, its current room and a mic member with
     * the current user id are all non-null.
     */
    private fun isCurrentUserOnMic(): Boolean {
        val liveManager = DranoLorState.liveManager
        return liveManager?.currentRoom?.getMicMemberById(AuthManager.getUserId()) != null
    }

    private fun subscribeMessage() {
        // The socket connect call comes before the subscription inside the same coroutine.
        lifecycleScope.launchSafe {
            SocketInitializer.connect()
            // The TypeToken type is also the key in each message's unboxingDataMap, so subscribers
            // using the same type share one parsed object.
            val type: Type = object : TypeToken<DranoLorRoomMsg>() {}.type
            val lock = WssMessageManager.getLock("MIC_CHANGE")
            val flow = WssMessageManager.subscribeRawData("MIC_CHANGE")
                .map { wssMessage ->
                    // Reuse a payload already parsed for this type; otherwise parse it once under the lock
                    val cached = wssMessage.unboxingDataMap?.get(type)
                    // The first check runs without the lock to skip synchronization once any
                    // subscriber has already parsed this message.
                    if (cached != null) {
                        if (WssMessageManager.isDebugEnabled()) {
                            // debug text only, it is not written anywhere
                            "subscribe: 命中缓存-1，类型type=$type, msgType=MIC_CHANGE"
                        }
                        return@map cached as DranoLorRoomMsg
                    }
                    // The check is repeated inside the lock because another subscriber may have
                    // parsed and stored the payload while this one waited.
                    synchronized(lock) {
                        val cachedInLock = wssMessage.unboxingDataMap?.get(type)
                        if (cachedInLock != null) {
                            if (WssMessageManager.isDebugEnabled()) {
                                "subscribe: 命中缓存-2，类型type=$type, msgType=MIC_CHANGE"
                            }
                            cachedInLock as DranoLorRoomMsg
                        } else {
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w("TAG-wss", "subscribe: 解析，类型type=$type, msgType=MIC_CHANGE")
                            }
                            val message = JsonUtils.fromJson<DranoLorRoomMsg>(wssMessage.json, type)
                            // The map is copied and replaced rather than mutated, and a null parse
                            // result is not stored, so a failed parse is tried again by the next
                            // subscriber.
                            wssMessage.unboxingDataMap =
                                (wssMessage.unboxingDataMap ?: mapOf()).toMutableMap().apply {
                                    message?.let { put(type, it) }
                                }
                            if (WssMessageManager.isDebugEnabled()) {
                                Log.w(
                                    "TAG-wss",
                                    "subscribe: 解析结果，map-keys=${wssMessage.unboxingDataMap?.keys?.joinToString()}"
                                )
                            }
                            message
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
            flow.collect {
                handleMicChange(it)
            }
        }
    }

    private fun handleMicChange(message: DranoLorRoomMsg?) {
        // debug text only, it is not written anywhere
        "subscribeMessage:message=$message"
        // Only changes about the current user update the view, with true when that member is in
        // mic and false otherwise.
        if (message?.member?.id == AuthManager.getUserId()) {
            (view as? MiningGameNotifyViewForLiveV1)
                ?.updateOnMicView(
                    message?.member?.isInMic() == true)
        }
    }

    override fun onViewBound(view: MiningGameNotifyViewForLiveV1) {
        super.onViewBound(view)
        lifecycleScope.launchSafe {
            // Null upgrade states are skipped, so the view keeps its last mining state until a
            // real event arrives.
            MiningGameRepository.upgradeStateFlow.collect {
                if (it != null) updateMiningView(it)
            }
        }
        lifecycleScope.launchSafe {
            MiningGameRepository.countDownTickFlow.collect {
                updateCountDownView(it)
            }
        }
        // Socket messages only report changes, so the mic state is read from the room once here to
        // start the view in the right state.
        view?.updateOnMicView(isCurrentUserOnMic())
        val room = DranoLorState.currentRoom
        // The entry is shown only in party or family rooms; a null room hides it.
        view?.setVisible(room?.isPartyRoom() == true || room?.isFamilyRoom() == true)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        subscribeMessage()
    }

    private fun updateCountDownView(event: MiningCarEvent.TickOneSecondEvent) {
        (view as? MiningGameNotifyViewForLiveV1)
            ?.updateCountDown(
                event.remainSeconds
            )
    }

    /**
     * A fragment manager is resolved on every event, so each update needs the fragment host
     * described above.
     */
    private fun updateMiningView(event: MiningCarEvent.MineCarFullEvent) {
        (view as? MiningGameNotifyViewForLiveV1)
            ?.update(
                event.canUpgrade,
                event.isFull,
                resolveFragmentManager(),
                lifecycleScope,
                this@LiveMiningGameEntryComponent
            )
    }
}
