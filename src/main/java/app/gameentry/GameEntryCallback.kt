/*
 * Declares the callbacks a game-entry screen receives: a page of discover moments with its paging
 * state, a request to enter a game room, and the loaded game data.
 */
package app.gameentry

import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.alrivio.feature.moment.common.bean.Moment

interface GameEntryCallback {
    fun showDiscoverMomentList(success: Boolean, isRefresh: Boolean, list: List<Moment>?, nextId: Int?)
    fun enterGameRoom(gameEntry:TopEnterBean,result:FindGameRoomResult?,sudGameId:Long?)
    fun onGameLoaded(data:DiscoverGameBean?)
}
