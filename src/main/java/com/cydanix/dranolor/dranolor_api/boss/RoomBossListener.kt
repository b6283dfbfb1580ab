/*
 * Callback for boss changes; applyDefaults does nothing with the listener.
 */
package com.cydanix.dranolor.dranolor_api.boss

interface RoomBossListener {
    fun onRoomBossChanged()
    object Defaults { @JvmStatic fun applyDefaults(listener: RoomBossListener) {} }
}
