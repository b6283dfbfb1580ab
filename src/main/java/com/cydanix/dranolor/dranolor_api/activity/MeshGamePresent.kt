/*
 * Ties a Mesh game handler to a fragment's lifecycle. Construction adds it as a lifecycle observer
 * and registers it under RoomGameType.Mesh with the optional RoomGamePresenter. onDestroy
 * unregisters that type. In between, its only behaviour is closing the Mesh game through the room
 * callback when the room boss changes.
 */
package com.cydanix.dranolor.dranolor_api.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dranolor.room.callback.DranoLorRoomCallback
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.alrivio.core.uikit.containers.BaseFragment
import room.gameentry.RoomGameType

/**
 * Mesh游戏直播间控制器
 * 负责管理Mesh游戏相关的直播间状态、生命周期及事件响应
 * 实现 DefaultLifecycleObserver 接口以感知 Fragment 生命周期变化
 */
class MeshGamePresent constructor(
    private val fragment: BaseFragment,
    private val gamePresenter: RoomGamePresenter?,
    private val iView: DranoLorRoomCallback,
) : DefaultLifecycleObserver, RoomBossListener {

    // region 生命周期 (Lifecycle)

    init {
        fragment.lifecycle.addObserver(this)
        // With a null presenter, both registration here and unregistration in onDestroy are
        // skipped.
        gamePresenter?.registerGamePresenter(RoomGameType.Mesh, this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        gamePresenter?.unregisterGamePresenter(RoomGameType.Mesh)
    }

    // endregion

    // region 业务逻辑 (Business Logic)

    /**
     * 房间老板变更回调
     * 直接关闭Mesh游戏
     */
    override fun onRoomBossChanged() {
        // The game is closed whenever this callback fires, without checking who the new boss is.
        iView.closeMeshGame()
    }

    // endregion

    // region 内部类/类型 (Types)

    companion object {
    }
}
// endregion
