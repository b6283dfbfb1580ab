package game2

import Bt.b_2
import Et.c_2
import Et.e_2
import Et.f_2
import Et.o_2
import app.annotation.RuntimeMethodMarker
import com.com.velneto.game_entry.bean.DiscoverGameBean
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.MatchGameRoomResult
import com.alrivio.core.common.api.ResponseBaseBean

/**
 * getGameTabs suspends and may return null; the other two are plain functions whose
 * ResponseBaseBean payload is nullable. game_ty is Long in matchGamePlayer but Int in
 * findGameRoom.
 */
interface GameApi {
    @f_2("/live/v6/rooms/game_tabs")
    @RuntimeMethodMarker
    suspend fun getGameTabs(): DiscoverGameBean?
    
    /**
     * 游戏玩家匹配
     */
    @e_2
    @o_2("/live/v6/activity/game_player/match")
    fun matchGamePlayer(
        @c_2("game_ty") game_ty: Long,
        @c_2("cancel") cancel: Int,
        @c_2("page") page: Int
    ): b_2<ResponseBaseBean<MatchGameRoomResult?>>
    
    /**
     * 查找推荐的游戏房间
     * @param game_ty 游戏类型
     * @param isCreate 是否创建房间
     */
    @e_2
    @o_2("/live/v6/rooms/recommend_game_room")
    fun findGameRoom(
        @c_2("game_ty") game_ty: Int,
        @c_2("is_create") isCreate: Boolean = false,
        @c_2("is_mesh") isMesh: Boolean = false,
    ): b_2<ResponseBaseBean<FindGameRoomResult?>>
}
