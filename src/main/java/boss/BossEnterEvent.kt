package boss

import app.boss.RoomBossEnterInfo

/**
 * Posted on the FlowEventBus when a room boss entrance changes; the richman six-seat room's boss
 * entrance shows [bossEnterInfo] (a null info is ignored by it).
 */
data class BossEnterEvent(val bossEnterInfo: RoomBossEnterInfo?)
