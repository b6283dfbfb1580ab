/*
 * Declares the Retrofit endpoints for a live room's blacklist: reading the room's visitors, paging
 * through the blacklist, adding or removing a user, and searching for a user within a room. Every
 * call is a suspend function, so it must run inside a coroutine. Failures surface as exceptions
 * thrown from the call. Blacklist pages use a cursor: the first request sends last_id 0 with 20
 * rows, and each later request passes the ID of the last record already received. Add and remove
 * share one body type and return an untyped result.
 */
package app.dranolor.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import app.dranolor.model.BlacklistOperationParam
import com.cydanix.dranolor.dranolor_api.bean.BlacklistSearchResultBean
import com.cydanix.dranolor.dranolor_api.bean.RoomBlacklistResponse
import com.cydanix.dranolor.dranolor_api.bean.RoomVisitorResponse

/**
 * 拉黑管理相关API接口
 */
interface BlacklistApi {
    
    /**
     * Gives Kotlin callers BlacklistApi.getService() and Java callers
     * BlacklistApi.Companion.getService(), since the function has no JvmStatic annotation.
     */
    companion object {
        /**
         * 获取服务实例
         */
        fun getService(): BlacklistApi {
            // Every call asks NetworkManager for an implementation of this interface, so any
            // caching or shared client setup is decided there.
            return NetworkManager.createService(BlacklistApi::class.java)
        }
    }

    /**
     * 获取房间访客列表
     * @param roomId 房间ID
     */
    @GET("/live/v6/rooms/visitors")
    @RuntimeMethodMarker
    suspend fun getRoomVisitors(
        @Query("room_id") roomId: Long
    ): RoomVisitorResponse

    /**
     * 获取房间黑名单列表（分页）
     * @param roomId 房间ID
     * @param lastId 上次分页最后一条记录ID
     * @param pageSize 每页数量
     */
    @GET("/live/v6/rooms/blacklist")
    @RuntimeMethodMarker
    suspend fun getRoomBlacklist(
        @Query("room_id") roomId: Long,
        @Query("last_id") lastId: Long = 0,
        @Query("page_size") pageSize: Int = 20
    ): RoomBlacklistResponse

    /**
     * 调整用户黑名单状态（加入黑名单）
     * @param param 拉黑操作参数
     */
    @POST("/live/v6/rooms/blacklist/add")
    @RuntimeMethodMarker
    suspend fun addToBlacklist(@Body param: BlacklistOperationParam): Any

    /**
     * 调整用户黑名单状态（移除黑名单）
     * @param param 拉黑操作参数
     */
    @POST("/live/v6/rooms/blacklist/remove")
    @RuntimeMethodMarker
    suspend fun removeFromBlacklist(
        @Body param: BlacklistOperationParam
    ): Any

    /**
     * 搜索用户信息
     * @param searchId 搜索关键词
     * @param roomId 房间ID
     * @param mode 查询类型
     */
    @GET("/live/v6/rooms/search/info")
    @RuntimeMethodMarker
    suspend fun searchUser(
        @Query("search_id") searchId: String,
        @Query("room_id") roomId: Long,
        @Query("mode") mode: Int = 0
    ): BlacklistSearchResultBean
}
