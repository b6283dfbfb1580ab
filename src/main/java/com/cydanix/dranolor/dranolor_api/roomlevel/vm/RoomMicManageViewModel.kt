/*
 * Holds a stream of screen state, which can only be Loading, plus private mic-slot items and a
 * speaking switch that no shown method reads or changes.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.vm

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel

class RoomMicManageViewModel: ViewModel() {

    sealed class UiState {
        object Loading : UiState()
    }

    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /** 麦位列表 */
    private val items = mutableListOf<Any>()

    /** 麦位发言开关 */
    private var enabled: Boolean = true
}
