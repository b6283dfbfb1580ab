/*
 * Loads the game after a successful find-game-room response, using the room id that the response
 * names. One id feeds both the SudInfo passed to loadGame and the fragment's game record.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.core.common.api.ResponseBaseBean
import game.GameEntryManager
import network.ApiCall

internal class GameFoundSuccessCallback(
    private val fragment: PublicLiveFragment,
    private val gameId: Long,
    private val gameType: Int
) : Function2<ApiCall<ResponseBaseBean<FindGameRoomResult>>, FindGameRoomResult?, Unit> {
    override fun invoke(
        apicall: ApiCall<ResponseBaseBean<FindGameRoomResult>>,
        result: FindGameRoomResult?
    ) {
        // A returned room id of 42 becomes "42"; a null result, room or id falls back to the
        // current room's id.
        val roomId = result?.room?.id?.toString() ?: DranoLorState.currentRoom?.id
        val sudInfo = SudInfo().apply {
            sud_game_id = gameId
            room_id = roomId
            game_ty = gameType
        }
        val binding = fragment.mBinding
        GameEntryManager.loadGame(fragment, sudInfo, binding?.frameFour)
        fragment.insertSudGameInfo(gameId, roomId, gameType)
        // The overlay is refreshed from DranoLorState's current room, not from the returned room.
        fragment.mGameOverlayView?.notifyTopInfo(DranoLorState.currentRoom)
    }
}
