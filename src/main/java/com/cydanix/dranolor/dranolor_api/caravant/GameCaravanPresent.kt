/*
 * Shows and hides the caravan game panel inside a room fragment, and turns caravan help messages
 * into chat entries. On construction it observes the fragment's lifecycle and registers with the
 * room game presenter. When the fragment reaches onCreate it starts two collectors in the
 * fragment's lifecycleScope: one for room messages and one for CaravanTypeEvent, which attaches or
 * detaches the panel. Attach and detach find the panel by its fixed tag, so repeated calls change
 * nothing, and they report show and close states back to the game presenter. A room boss change
 * also removes the panel.
 */
package com.cydanix.dranolor.dranolor_api.caravant

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.event.FlowEventBus
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.message.CaravanMessageSubscriber
import com.alrivio.feature.game_caravan.ui.GameCaravanInfoFragment
import feature.caravan.CaravanTypeEvent
import dranolor.room.callback.DranoLorRoomCallback
import kotlinx.coroutines.flow.FlowCollector
import app.log2.LogFacade
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType

class GameCaravanPresent(
    private val fragment: BaseFragment,
    private val gamePresenter: RoomGamePresenter?,
    private val iView : DranoLorRoomCallback
): DefaultLifecycleObserver , RoomBossListener {

    companion object {}

    /**
     * Adding the observer here means onCreate, and with it the subscriptions, runs once the
     * fragment reaches CREATED. If the fragment is already past that state, the lifecycle replays
     * onCreate right away.
     */
    init {
        fragment.lifecycle.addObserver(this)
        gamePresenter?.registerGamePresenter(RoomGameType.Caravan, this)
    }
    /**
     * Any boss change closes the caravan panel, and a PageClose is sent only if the panel was
     * showing.
     */
    override fun onRoomBossChanged() {
        detachCaravanFragment()
    }
    fun attachCaravanFragment() {
        val childFragmentManager = fragment.childFragmentManager?:return
        var findGameFragment = childFragmentManager.findFragmentByTag(GameCaravanInfoFragment.getFragTag())
        LogFacade.info(
            "GameCaravanPresent",
            "attach findGameFragment = $findGameFragment"
        )
        // An existing tagged panel makes attach a no-op, so duplicate show events don't repeat the
        // replace or send the Before/After notifications twice.
        if (findGameFragment != null) {
            return
        }
        Log.i("GameCaravanPresent", "attach: 通知观察者 Before")
        // The Before notice goes out before the transaction and the After notice right after the
        // commit is scheduled, so the fragment may not be added yet when PageShowAfter arrives.
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Caravan, RoomGameStatus.PageShowBefore)

        findGameFragment = GameCaravanInfoFragment()
        val bundle = Bundle()
        bundle.putString("tag", GameCaravanInfoFragment.getFragTag())
        findGameFragment.arguments = bundle

        val ft = childFragmentManager.beginTransaction()
        // replace removes any other fragment in gameContainer, not only an earlier caravan panel.
        ft.replace(ViewIds2.gameContainer, findGameFragment, GameCaravanInfoFragment.getFragTag())
        // The commit still goes through after the host state is saved, but the change is not kept
        // if that saved state is restored later.
        ft.commitAllowingStateLoss()

        Log.i("GameCaravanPresent", "attach: 通知观察者 After")
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Caravan, RoomGameStatus.PageShowAfter)
    }

    fun detachCaravanFragment() {
        val childFragmentManager = fragment.childFragmentManager?:return
        var findGameFragment = childFragmentManager.findFragmentByTag(GameCaravanInfoFragment.getFragTag())
        LogFacade.info(
            "GameCaravanPresent",
            "detach findGameFragment = $findGameFragment"
        )
        // PageClose is sent only when a panel was actually found and removed, so detaching an
        // absent panel notifies no one.
        if (findGameFragment != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(findGameFragment)
            ft.commitAllowingStateLoss()
            LogFacade.info(
                "GameCaravanPresent",
                "detach: 通知观察者"
            )
            gamePresenter?.notifyGameShowStatusChange(RoomGameType.Caravan, RoomGameStatus.PageClose)
        }
        return
    }

    fun subscribeCaravanMessage() {
        // Only messages with kind "CaravanHelp" become chat entries, and all other kinds are
        // ignored.
        CaravanMessageSubscriber.subscribeMessageInRoom(fragment.lifecycleScope) { s: String, caravanAttackBean: CaravanAttackBean ->
            if (s == "CaravanHelp") {
                // 显示支援消息
                iView.showChatMessage(PublicLiveChatMsgBean().also {
                    it.meta_type = "caravan_help"
                    it.caravanAttackBean = caravanAttackBean
                })
            }
        }

        fragment.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(CaravanTypeEvent::class.java)
                .collect(object : FlowCollector<CaravanTypeEvent> {
                    override suspend fun emit(value: CaravanTypeEvent) {
                        // Type 1 shows the panel, type 2 removes it, and any other value is
                        // ignored.
                        if (value.type == 1) {
                            attachCaravanFragment()
                        } else if (value.type == 2) {
                            detachCaravanFragment()
                        }
                    }
                })
        }
    }

    /**
     * Both collectors live in the fragment's lifecycleScope, so they stop when the fragment is
     * destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        subscribeCaravanMessage()
    }

}
