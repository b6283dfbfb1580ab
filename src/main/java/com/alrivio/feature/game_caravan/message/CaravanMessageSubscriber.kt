/*
 * Turns caravan game messages from WssMessageManager into UI reactions. subscribeMessageInApp
 * starts one coroutine per topic ("CaravanAttack", "CaravanAttackResult", "CaravanEvent" and
 * "CaravanFinish") in the caller's lifecycle scope. Each coroutine shows a matching dialog through
 * NavigationManager and then posts events on EventBusHelper. subscribeMessageInRoom listens to
 * "CaravanHelp" and hands each payload to a caller-supplied callback instead of showing a dialog.
 * Collection lasts until the given scope is cancelled.
 */
package com.alrivio.feature.game_caravan.message

import androidx.lifecycle.LifecycleCoroutineScope
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean
import com.alrivio.feature.game_caravan.bean.CaravanIMBean
import com.alrivio.feature.game_caravan.dialog.CaravanBattleVSDialog
import com.alrivio.feature.game_caravan.dialog.CaravanCompleteRewardDialog
import com.alrivio.feature.game_caravan.dialog.CaravanEventDialog
import com.alrivio.feature.game_caravan.dialog.CaravanResultDefenseFailedDialog
import com.alrivio.feature.game_caravan.dialog.CaravanResultDefenseSuccessDialog
import com.alrivio.feature.game_caravan.dialog.CaravanResultEffectDialog
import com.alrivio.feature.game_caravan.dialog.CaravanResultPlunderFailedDialog
import com.alrivio.feature.game_caravan.dialog.CaravanResultPlunderSuccessDialog
import app.auth5.AuthManager
import feature.caravan.CaravanAttackEvent
import feature.caravan.CaravanDefaultEvent
import app.event.EventBusHelper
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.wss2.WssMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no record of active subscriptions, so each further call to a subscribe method starts
 * another set of collectors.
 */
object CaravanMessageSubscriber {
    fun subscribeMessageInApp(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launchSafe {
            // flowOn(Dispatchers.Default) moves only the upstream flow work off the main thread.
            // The collect block, which shows dialogs, runs on the LifecycleCoroutineScope
            // dispatcher, which is the main thread.
            WssMessageManager.subscribe<CaravanIMBean>(
                "CaravanAttack"
            ).flowOn(Dispatchers.Default).collect { data ->
                    NavigationManager.showDialog(
                        CaravanBattleVSDialog().apply { bindData(0, data?.data) }
                    )
                    // Every in-app topic ends by posting a payload-free CaravanDefaultEvent once
                    // its dialog has been handed to NavigationManager.
                    EventBusHelper.post(CaravanDefaultEvent())
                }
        }

        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<CaravanIMBean>(
                "CaravanAttackResult"
            ).flowOn(Dispatchers.Default).collect { data ->
                NavigationManager.showDialog(
                    CaravanResultEffectDialog().apply {
                        // once the effect has played, show the outcome for the attacker or the defender
                        setOnFinish {
                            // Runs only when the effect dialog finishes, reading the battle record
                            // captured from this message.
                            val battleRecord = data?.data?.battle_record
                            // If the record or its attacker is missing, the left side is null and
                            // matches only when getUserId also returns null; otherwise the user is
                            // handled as the defender.
                            val attackByUser = battleRecord?.attacker?.id == AuthManager.getUserId()
                            LogFacade.info("CaravanMessageSubscriber",
                                "subscribeMessageInApp::CARAVAN_ATTACK_RESULT::isAttacker:${attackByUser},status:${battleRecord?.status}")
                            if (attackByUser) {
                                // Elvis binds tighter than ==, so a null status becomes 0 and
                                // counts as not 2. For example, status 2 shows the plunder success
                                // dialog here, while status 1 or null shows plunder failed.
                                if (battleRecord?.status ?: 0 == 2) {
                                    NavigationManager.showDialog(
                                        CaravanResultPlunderSuccessDialog().apply { bindData(data?.data) }
                                    )
                                } else {
                                    NavigationManager.showDialog(
                                        CaravanResultPlunderFailedDialog()
                                    )
                                }
                            } else {
                                // The same status has the opposite meaning for the defender:
                                // status 2 means the defense failed.
                                if (battleRecord?.status ?: 0 == 2) {
                                    NavigationManager.showDialog(
                                        CaravanResultDefenseFailedDialog().apply { bindData(data?.data) }
                                    )
                                } else {
                                    NavigationManager.showDialog(
                                        CaravanResultDefenseSuccessDialog().apply { bindData(data?.data) }
                                    )
                                }
                            }
                        }
                    }
                )
                // Posted straight after the effect dialog is shown, without waiting for the
                // setOnFinish outcome dialog.
                EventBusHelper.post(CaravanAttackEvent(data?.data))
                EventBusHelper.post(CaravanDefaultEvent())
            }
        }

        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<CaravanIMBean>(
                "CaravanEvent"
            ).flowOn(Dispatchers.Default).collect { data ->
                NavigationManager.showDialog(
                    CaravanEventDialog().apply { bindData(data?.data?.caravan_event) }
                )
                EventBusHelper.post(CaravanDefaultEvent())
            }
        }
        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<CaravanIMBean>(
                "CaravanFinish"
            ).flowOn(Dispatchers.Default).collect { data ->
                NavigationManager.showDialog(
                    CaravanCompleteRewardDialog().apply { bindData(data?.data) }
                )
                EventBusHelper.post(CaravanDefaultEvent())
            }
        }
    }

    /**
     * Nothing is shown here. The caller decides what to do with each "CaravanHelp" payload.
     */
    fun subscribeMessageInRoom(
        lifecycleScope: LifecycleCoroutineScope,
        onReceiveMessage: (id: String, message: CaravanAttackBean) -> Unit
    ) {
        lifecycleScope.launchSafe {
            WssMessageManager.subscribe<CaravanIMBean>(
                "CaravanHelp"
            ).flowOn(Dispatchers.Default).collect { data ->
                data?.data?.let {
                    onReceiveMessage("CaravanHelp", it)
                }
            }
        }
    }

}
