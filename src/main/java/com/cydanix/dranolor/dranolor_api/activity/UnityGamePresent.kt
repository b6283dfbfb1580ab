/*
 * Ties closing of the Unity game to RoomGamePresenter. On creation it observes the fragment
 * lifecycle and registers itself under RoomGameType.Unity, so onRoomBossChanged asks the room
 * callback to close the Unity game.
 */
package com.cydanix.dranolor.dranolor_api.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.alrivio.core.uikit.containers.BaseFragment
import dranolor.room.callback.DranoLorRoomCallback
import room.gameentry.RoomGameType

class UnityGamePresent  constructor(
    private val fragment: BaseFragment,
    private val gamePresenter:RoomGamePresenter?,
    private val iView: DranoLorRoomCallback
) : DefaultLifecycleObserver ,RoomBossListener{
    init {
        fragment.lifecycle.addObserver(this)
        gamePresenter?.registerGamePresenter(RoomGameType.Unity, this)
    }

    companion object {

    }
    override fun onRoomBossChanged(){
        iView.closeUnityGame()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Removal goes by type, so this clears whichever listener currently holds Unity, including
        // one registered later by another instance.
        gamePresenter?.unregisterGamePresenter(RoomGameType.Unity)
    }
}
