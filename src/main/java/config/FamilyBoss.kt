/*
 * Returns the first family boss reward matching a level, or null when none matches.
 */
package config

import com.alrivio.feature.config.bean.FamilyGarviRia
import com.alrivio.feature.config.bean.FamilyBossLevelReward

fun FamilyGarviRia.findRewardByLevel(level: Int): FamilyBossLevelReward? {
    return roomBossReward?.find { it.level!! == level }
}
