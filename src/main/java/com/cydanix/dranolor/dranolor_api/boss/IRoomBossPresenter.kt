package com.cydanix.dranolor.dranolor_api.boss

/**
 * The room boss presenter as the room's game presenter (RoomGamePresenter) holds it: told when
 * another room game takes the stage (onRoomBossChanged) and when the boss state is to be redrawn
 * on the entry (onRoomBossUpdated).
 */
interface IRoomBossPresenter : RoomBossListener {
    fun onRoomBossUpdated() {}
}
