/*
 * Fetches the room's game list from the server and picks the first entry whose type equals the
 * requested one and whose numeric game id equals the room's sud game id. It then opens that
 * entry's mesh game in the fragment, or shows a toast when nothing matches.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.api.DranoLorApi
import app.client.NetworkManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.data.game.GameInfoBean
import app.common2.ToastUtils
import app.locale2.LocaleManager

class FindH5GameCoroutine(private val room: DranoLorRoom, private val fragment: PublicLiveFragment, private val gameType: Int) {
    suspend fun run() {
        // A null room id is sent as an empty string.
        val baishunGameList = NetworkManager.createService(DranoLorApi::class.java).getBaishunGameList(true, room.id ?: "")
        val sudInfo = room.ext?.sud_info
        val sudGameId = sudInfo?.sud_game_id
        var data: GameInfoBean? = null
        val gameList = baishunGameList?.data
        if (gameList != null) {
            val iterator = gameList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                // Ids that don't parse as a Long become null and never match; for example, "1024"
                // matches a sud id of 1024, but "abc" matches nothing.
                val gameIdLong = bean.gameId?.toLongOrNull()
                if (bean.gameType == gameType && sudGameId != null && sudGameId == gameIdLong) {
                    data = bean
                    break
                }
            }
        }

        // A matching entry with no mesh info ends the same way as no match: with the toast.
        val meshInfo = data?.mesh_info
        if (meshInfo != null) {
            fragment.openMeshGame(meshInfo)
        } else {
            ToastUtils.showTextToast(LocaleManager.getString2(com.cydanix.dranolor.dranolor_api.StringRes2.C))
        }
    }
}
