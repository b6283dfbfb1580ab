/*
 * Singleton holding an application-wide IO-dispatcher scope whose SupervisorJob keeps one failed
 * child from cancelling the others, plus a shared room state model.
 */
package app.mining.butler


import com.velneto.game.mining.component.subcomponent.model.MiningLiveRoomStateModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * @Description 直播间状态
 */
object MiningRoomStateHolder {
    /**
     * 创建一个生命周期与Application一致的Scope
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))

    val stateModel = MiningLiveRoomStateModel()

    /**
     * 进入直播间
     */
    fun onEnter() {
    }

    /**
     * 离开直播间
     */
    fun onExit() {
    }
}
