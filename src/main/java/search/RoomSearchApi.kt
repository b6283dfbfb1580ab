/*
 * Declares Retrofit endpoints for room search and for deleting search history. getApi() asks
 * NetworkManager to create the implementation, and both are suspend GET calls.
 */
package search

import retrofit2.http.GET
import retrofit2.http.Query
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
    @GET("live/v6/rooms/search/info")
    @RuntimeMethodMarker
    suspend fun search(
        @Query("search_id") searchId: String? = null,
        @Query("mode") mode: Int = 0,
    ): SearchResultBean

    /**
     * 删除搜索记录
     */
    @GET("live/v6/rooms/search/del_history")
    @RuntimeMethodMarker
    suspend fun deleteHistory(): Any
}
