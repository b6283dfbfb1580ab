/*
 * Holds withdraw task info in a flow that starts as null. The mutable flow is public, so any
 * holder can set it; tasks is a read-only view of the same state.
 */
package com.velneto.game.mining.component.subcomponent.viewmodel

import androidx.lifecycle.ViewModel
import com.alrivio.core.common.data.miner.WithdrawTasksInfoBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MiningUpgradeComponentViewModel : ViewModel() {

    val mutableTasks = MutableStateFlow<WithdrawTasksInfoBean?>(null)

    val tasks: StateFlow<WithdrawTasksInfoBean?> = mutableTasks

}
