/*
 * LiveData observer that sends each received game score string to the room API, tagged with the
 * current room's game room id and game id, and ignores the result.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.Observer
import app.dranolor.state.DranoLorState
import app.room.request.RoomApiProvider

val GameScoreObserver = Observer<String> { gameScore ->
    // 上报当前房间的游戏分数
    RoomApiProvider.getImpl().sendSudGameData(
        DranoLorState.currentRoom?.ext?.sud_info?.room_id,
        DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id.toString(),
        gameScore,
        GameScoreNoOpCallback
    )
}
