/*
 * Loads a game that the response reports as in progress, but only under three conditions: the
 * response carries a sud_game_id, the fragment is added, and no game is currently loaded.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import com.quararo.cydanix.dranolor.common.bean.SudInfo
import com.cydanix.dranolor.dranolor_api.game.bean.PlayingGameInfo
import com.alrivio.core.common.api.ResponseBaseBean
import game.GameEntryManager
import network.ApiCall

internal class PlayingGameCallback(
    private val fragment: PublicLiveFragment
) : Function2<ApiCall<ResponseBaseBean<PlayingGameInfo>>, PlayingGameInfo?, Unit> {
    override fun invoke(
        apicall: ApiCall<ResponseBaseBean<PlayingGameInfo>>,
        gameInfo: PlayingGameInfo?
    ) {
        val gameId = gameInfo?.sud_game_id
        if (gameId == null || !fragment.isAdded) {
            return
        }
        // Continues only while getCurrentGameId() is 0, so an existing id such as 7 stops it here.
        if (GameEntryManager.getCurrentGameId() != 0L) {
            return
        }
        // Unlike the find-room callbacks, this SudInfo sets no game type.
        val sudInfo = SudInfo().apply {
            sud_game_id = gameInfo?.sud_game_id
            room_id = DranoLorState.currentRoom?.id
        }
        val binding = fragment.mBinding
        GameEntryManager.loadGame(fragment, sudInfo, binding?.frameFour)
    }
}
