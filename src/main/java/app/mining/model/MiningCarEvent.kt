/*
 * Defines the mine-cart events: per-second and five-second countdown ticks, and a full-cart state
 * that carries upgrade eligibility and the latest game info.
 */
package app.mining.model

import com.velneto.game.mining.bean.MiningGameInfoBean

sealed class MiningCarEvent {
    data class TickOneSecondEvent(val remainSeconds: Long) : MiningCarEvent()

    data class TickFiveSecondEvent(val remainSeconds: Long, val miningGameInfoBean: MiningGameInfoBean?) : MiningCarEvent()

    /**
     * The game info is nullable, so handlers must cope with an event that has no bean.
     */
    data class MineCarFullEvent(val isFull: Boolean, val canUpgrade: Boolean, val miningGameInfoBean: MiningGameInfoBean?) : MiningCarEvent()
}
