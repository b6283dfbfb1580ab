package search

import Et.f_2
import Et.t_2
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.cydanix.feature.echo.echo_api.search.model.SearchResultBean

interface RoomSearchApi {
    companion object {
        fun getApi(): RoomSearchApi {
            return NetworkManager.createService(RoomSearchApi::class.java)
        }
    }

    /**
     * 房间搜索
     * @param searchId 搜索id
     */
    @f_2("live/v6/rooms/search/info")
    @RuntimeMethodMarker
    suspend fun search(
        @t_2("search_id") searchId: String? = null,
        @t_2("mode") mode: Int = 0,
    ): SearchResultBean

    /**
     * 删除搜索记录
     */
    @f_2("live/v6/rooms/search/del_history")
    @RuntimeMethodMarker
    suspend fun deleteHistory(): Any
}
