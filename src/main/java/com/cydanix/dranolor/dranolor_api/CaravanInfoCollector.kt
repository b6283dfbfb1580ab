package com.cydanix.dranolor.dranolor_api

import com.alrivio.feature.game_caravan.bean.CaravanInfoBean
import kotlinx.coroutines.flow.FlowCollector
import room.gameentry.RoomActivityType

/** Passes each emitted [CaravanInfoBean] to the fragment as a caravan room activity. */
class CaravanInfoCollector(private val fragment: PublicLiveFragment) : FlowCollector<CaravanInfoBean> {
    /** Forwards the caravan snapshot to the fragment. */
    override suspend fun emit(value: CaravanInfoBean) {
        // Every emission is forwarded, including repeats of the same bean.
        fragment.showRoomActivity(RoomActivityType.Caravan, true, value)
    }
}
