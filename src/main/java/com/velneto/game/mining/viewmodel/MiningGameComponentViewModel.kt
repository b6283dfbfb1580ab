/*
 * Holds UI state for a mining game component. It republishes the repository's game info, harvest
 * and upgrade flows, and its suspend functions pass claim and upgrade requests straight to the
 * repository. It also keeps its own refresh and unit event streams plus boolean state holders.
 */
package com.velneto.game.mining.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import guide.MiningGameRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MiningGameComponentViewModel : ViewModel() {

    val gameInfoFlow = MiningGameRepository.miningInfoFlow

    val harvestFlow = MiningGameRepository.harvestFlow

    val upgradeFlow = MiningGameRepository.upgradeResultFlow

    /**
     * One slot of extra buffer lets a single event wait for subscribers without suspending the
     * emitter. With no subscribers, events are dropped.
     */
    val refreshEvents = MutableSharedFlow<MiningGameEvent.RefreshView>(extraBufferCapacity = 1)

    /**
     * Starts as true. Setting an equal value does not re-emit.
     */
    val stateFlow  = MutableStateFlow(true)

    val loadingState  = MutableLiveData(false)

    val unitEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun fetchHarvest() = MiningGameRepository.requestClaim()

    suspend fun fetchUpgradeResult() = MiningGameRepository.requestUpgrade()


    /**
     * Has a single event, so matching on it needs no else branch.
     */
    sealed class MiningGameEvent {
        data object RefreshView : MiningGameEvent()
    }
}
