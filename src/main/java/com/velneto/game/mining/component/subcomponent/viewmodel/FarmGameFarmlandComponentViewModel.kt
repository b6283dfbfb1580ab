/*
 * Builds a FarmlandLevelManager whose levels are locked or unlocked from the player's VIP and game
 * level. Each level is checked against its game-level threshold, then its VIP threshold, and a
 * threshold of zero or less is ignored.
 */
package com.velneto.game.mining.component.subcomponent.viewmodel

import androidx.lifecycle.ViewModel
import com.velneto.game.mining.bean.MiningGameInfoBean
import farm.level.FarmlandLevelManager

class FarmGameFarmlandComponentViewModel : ViewModel() {

    fun buildUnlockList(
        currentVip: Int,
        currentGameLevel: Int
    ): FarmlandLevelManager {
        val manager = FarmlandLevelManager()
        // A level with both thresholds set gets two calls, and the VIP call comes last. For
        // example, with gameLevel 5, vip 2, current level 6 and current VIP 1, it is unlocked and
        // then locked.
        FarmlandLevelManager.getAllLevels().forEach {
            if (it.gameLevel > 0) {
                if (currentGameLevel >= it.gameLevel) {
                    manager.unlock(it)
                } else {
                    manager.lock(it)
                }
            }
            if (it.vip > 0) {
                if (currentVip >= it.vip) {
                    manager.unlock(it)
                } else {
                    manager.lock(it)
                }
            }
        }
        return manager
    }

    /**
     * Takes the VIP value and the mine level from the bean; the mine level serves as the game
     * level.
     */
    fun getUnlockList(
        data: MiningGameInfoBean
    ) = buildUnlockList(data.currentVip(), data.currentMineLevel())

}
