/*
 * Forwards each UI state from the followers view model to the fragment's handleUiState in emission
 * order. The emit call does not return until that handling is done.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import kotlinx.coroutines.flow.FlowCollector
import com.cydanix.dranolor.dranolor_api.roomlevel.vm.RoomOnlineFollowersViewModel

internal class UiStateCollector(
    private val fragment: RoomOnlineListFragment
) : FlowCollector<RoomOnlineFollowersViewModel.UiState> {
    suspend fun collectState(state: RoomOnlineFollowersViewModel.UiState) {
        fragment.handleUiState(state)
    }
    override suspend fun emit(value: RoomOnlineFollowersViewModel.UiState) = collectState(value)
}
