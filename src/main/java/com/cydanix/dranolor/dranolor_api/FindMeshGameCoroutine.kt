/*
 * Fetches the room's game list and opens the first type 3 entry whose mesh game id equals the
 * room's mesh sud game id, or shows a toast when there is none.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import app.common2.ToastUtils
import app.locale2.LocaleManager

class FindMeshGameCoroutine(private val room: DranoLorRoom, private val fragment: PublicLiveFragment) {
    suspend fun run() {
        val baishunGameList = NetworkManager.createService(DranoLorApi::class.java).getBaishunGameList(true, room.id ?: "")
        val meshInfo = room.ext?.mesh_info
        // When this is null, an entry whose mesh game id is also null counts as a match.
        val sudGameId = meshInfo?.sud_game_id
        // Game type 3 is matched by the mesh game id.
        val data = baishunGameList?.data?.firstOrNull { it.gameType == 3 && it.mesh_info?.gameId == sudGameId }
        val openMeshGameInfo = data?.mesh_info
        if (openMeshGameInfo != null) {
            fragment.openMeshGame(openMeshGameInfo)
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.C))
        }
    }
}
