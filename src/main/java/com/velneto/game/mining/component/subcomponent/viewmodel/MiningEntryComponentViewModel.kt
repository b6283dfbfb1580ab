/*
 * Gives the entry component the mic check by handing it to its own MiningLiveRoomStateModel.
 */
package com.velneto.game.mining.component.subcomponent.viewmodel

import androidx.lifecycle.ViewModel
import com.velneto.game.mining.component.subcomponent.model.MiningLiveRoomStateModel

class MiningEntryComponentViewModel : ViewModel() {

    private val liveRoomStateModel = MiningLiveRoomStateModel()

    fun isOnMic(): Boolean = liveRoomStateModel.isOnMic()

}
