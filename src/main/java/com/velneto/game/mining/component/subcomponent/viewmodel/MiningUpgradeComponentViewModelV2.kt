/*
 * Fetches the farm game task list from the API and publishes it through the read-only tasks flow,
 * which stays null until requestTaskInfo finishes.
 */
package com.velneto.game.mining.component.subcomponent.viewmodel

import androidx.lifecycle.ViewModel
import api.MiningApiService
import com.velneto.game.mining.bean.FarmGameTaskBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MiningUpgradeComponentViewModelV2 : ViewModel() {

    private val mutableTasks = MutableStateFlow<List<FarmGameTaskBean>?>(null)

    val tasks: StateFlow<List<FarmGameTaskBean>?> = mutableTasks

    /**
     * Must run in a coroutine. Each call replaces the list that was there before.
     */
    suspend fun requestTaskInfo() {
        mutableTasks.emit(MiningApiService.create().getFarmGameTasks())
    }

}
