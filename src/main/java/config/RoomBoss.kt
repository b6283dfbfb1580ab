/*
 * Returns the first room boss reward matching a level, or null when none matches.
 */
package config

import com.alrivio.feature.config.bean.RoomGarviRia
import com.alrivio.feature.config.bean.RoomBossLevelReward

fun RoomGarviRia.findRewardByLevel(level: Int): RoomBossLevelReward? {
    return roomBossReward?.find { it.level!! == level }
}
