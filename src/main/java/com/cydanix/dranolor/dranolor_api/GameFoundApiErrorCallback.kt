/*
 * Handles an error result from the find-game-room call by loading the game anyway. It builds a
 * SudInfo from the captured game id and type, loads it into the fragment's frameFour view, records
 * it on the fragment and then refreshes the overlay's top info. The error value is never read.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import game.GameEntryManager
import network.ApiCall

internal class GameFoundApiErrorCallback(
    private val fragment: PublicLiveFragment,
    private val gameId: Long,
    private val gameType: Int
) : Function2<ApiCall<ResponseBaseBean<FindGameRoomResult>>, ApiResult?, Unit> {
    override fun invoke(
        apicall: ApiCall<ResponseBaseBean<FindGameRoomResult>>,
        error: ApiResult?
    ) {
        val state = DranoLorState
        val sudInfo = SudInfo().apply {
            sud_game_id = gameId
            // The room id comes from the shared DranoLorState and is null when no room is current.
            room_id = state.currentRoom?.id
            game_ty = gameType
        }
        val binding = fragment.mBinding
        GameEntryManager.loadGame(fragment, sudInfo, binding?.frameFour)
        fragment.insertSudGameInfo(gameId, state.currentRoom?.id, gameType)
        fragment.mGameOverlayView?.notifyTopInfo(state.currentRoom)
    }
}
