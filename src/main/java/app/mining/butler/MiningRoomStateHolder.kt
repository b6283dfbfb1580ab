package app.mining.butler

import Ps.V0_2
import Ps.f0_2

import com.velneto.game.mining.component.subcomponent.model.MiningLiveRoomStateModel

import kotlinx.coroutines.CoroutineScope

/**
 * @Description 直播间状态
 */
object MiningRoomStateHolder {
    /**
     * 创建一个生命周期与Application一致的Scope
     */
    val scope: CoroutineScope = CoroutineScope(V0_2.b().plus(f0_2.b()))

    /**
     * A single model shared by every room for the life of the process.
     */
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
