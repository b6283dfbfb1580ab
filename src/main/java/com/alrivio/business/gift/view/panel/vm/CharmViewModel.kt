/*
 * Fetches the charm configuration and publishes a UI model of it through charmValue, which holds
 * null until the first successful load. For each level in the config, loadCharmValueInfo picks one
 * sub-level node to show, based on the user's current level and sub-level. It then pairs that node
 * with the current charm value to get the remaining gap and the progress. A null config emits
 * nothing, so the flow keeps whatever it held before.
 */
package com.alrivio.business.gift.view.panel.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charm.CharmApi
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueSubLevelUIInfo
import com.cydanix.dranolor.dranolor_api.room.charm.CharmValueUIData
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CharmViewModel : ViewModel() {
    private val mutableCharmValue = MutableStateFlow<CharmValueUIData?>(null)

    val charmValue: StateFlow<CharmValueUIData?> = mutableCharmValue.asStateFlow()

    fun loadCharmValueInfo() {
        viewModelScope.launchSafe {
            // A null config ends the coroutine early and emits no null, so the previous state
            // survives a failed reload.
            val charmValueData = CharmApi.getApi().getCharmConfig() ?: return@launchSafe
            val currentLevel = charmValueData.currentCharm.level
            val currentSubLevel = charmValueData.currentCharm.subLevel
            val currentLevelValue = charmValueData.currentCharm.value
            val charmValueSubLevelUIInfoList = mutableListOf<CharmValueSubLevelUIInfo>()
            val charmValueUIData = CharmValueUIData(charmValueData.currentCharm).apply {
                // When charmClassConfig is null the loop is skipped and the published level list
                // ends up empty.
                charmValueData.charmClassConfig?.forEach { levelData ->
                    val level = levelData.level
                    val subLevel: Int
                    val subLevelValue: Int
                    val isHigherLevel: Boolean
                    when {
                        // Levels already passed show their highest sub-level; a level with no
                        // sub-levels falls back to sub-level 0 and value 0.
                        currentLevel > level -> {
                            //已超越
                            val maxSubLevelNode = levelData.subLevelList?.maxByOrNull {
                                it.subLevel
                            }
                            subLevel = maxSubLevelNode?.subLevel ?: 0
                            subLevelValue = maxSubLevelNode?.value ?: 0
                            isHigherLevel = false
                        }
                        currentLevel == level -> {
                            //在本等级内
                            val firstGreaterSubLevel = levelData.subLevelList
                                ?.filter { it.subLevel > currentSubLevel }
                                ?.minByOrNull { it.subLevel }
                            // 在本等级内 -> 找到等级点比当前点大的最小的。如果没有比当前点大的，则返回当前点（满级）
                            if (firstGreaterSubLevel != null) {
                                // Example: current sub-level 2 with nodes 1, 2, 3 and 4 gives node
                                // 3 as the next target.
                                subLevel = firstGreaterSubLevel.subLevel
                                subLevelValue = firstGreaterSubLevel.value
                            } else {
                                // Top sub-level reached: show the node equal to the current
                                // sub-level, or 0 and 0 if the list has no such node.
                                val currentNode = levelData.subLevelList?.filter { it.subLevel == currentSubLevel }
                                    ?.minByOrNull { it.subLevel }
                                subLevel = currentNode?.subLevel ?: 0
                                subLevelValue = currentNode?.value ?: 0
                            }
                            isHigherLevel = false
                        }
                        else -> {
                            //未达到
                            val minSubLevelNode = levelData.subLevelList?.minByOrNull {
                                it.subLevel
                            }
                            subLevel = minSubLevelNode?.subLevel ?: 0
                            subLevelValue = minSubLevelNode?.value ?: 0
                            // Only levels above the current one are marked locked, and they show
                            // their lowest sub-level as the entry threshold.
                            isHigherLevel = true
                        }
                    }

                    // diff and progress both compare the chosen node with the current total value;
                    // for example, a value of 300 against a target of 500 gives diff 200 and
                    // progress 0.6.
                    charmValueSubLevelUIInfoList.add(
                        CharmValueSubLevelUIInfo(
                            currLevel = currentLevel,
                            currValue = currentLevelValue,
                            isCurrLevel = level == currentLevel,
                            level = level,
                            subLevel = subLevel,
                            levelBigBackground = levelData.levelBigBackground,
                            badge = levelData.badge,
                            value = subLevelValue,
                            isLocked = isHigherLevel,
                            diff = (subLevelValue - currentLevelValue).toLong(),
                            progress = currentLevelValue.toFloat() / subLevelValue,
                        )
                    )
                }
            }
            // The list built inside apply replaces charmClassConfig on the UI data only after
            // every level has been processed.
            charmValueUIData.charmClassConfig = charmValueSubLevelUIInfoList
            mutableCharmValue.emit(charmValueUIData)
        }
    }
}
