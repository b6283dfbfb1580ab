/*
 * Room boss entry flags plus mutable roomExp and needExp counters, all defaulting to false or
 * zero.
 */
package app.boss

data class RoomBossEnterInfo(
    val isShow: Boolean = false,
    val isOpen: Boolean = false,
    var roomExp: Long = 0L,
    var needExp: Long = 0L
)
