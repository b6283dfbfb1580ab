/*
 * Declares Retrofit suspend endpoints for room activities: listing the top activities, reading one
 * room's activity, and subscribing, unsubscribing or cancelling with a PreheatParamBean body. Each
 * call suspends until the response body is converted, and Retrofit throws on a non-2xx status. The
 * Any results mean callers get the body without a fixed shape.
 */
package preheat

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityListResponse
import com.cydanix.feature.common.bean.bean.preheat.PreHeatRoomActivityResponse
import com.velneto.preheat.activity.bean.PreheatParamBean

interface PreHeatApi {
    @GET("/v6/room_activity/top")
    @RuntimeMethodMarker
    suspend fun getTopActivities(): PreHeatActivityListResponse

    @POST("/v6/room_activity/subscribe")
    @RuntimeMethodMarker
    suspend fun subscribeActivity(@Body param: PreheatParamBean): Any

    @GET("/v6/room_activity/info")
    @RuntimeMethodMarker
    suspend fun getRoomActivityInfo(
        @Query("room_id") roomId: String
    ): PreHeatRoomActivityResponse

    @POST("/v6/room_activity/unsubscribe")
    @RuntimeMethodMarker
    suspend fun unsubscribeActivity(@Body param: PreheatParamBean): Any

    @POST("/v6/room_activity/cancel")
    @RuntimeMethodMarker
    suspend fun cancelActivity(@Body param: PreheatParamBean): Any

    /**
     * Turns the reminder of an activity on (subscribe = 1) or off (0); notifyType picks the channel.
     */
    @POST("/v6/room_activity/remind_subscribe")
    @RuntimeMethodMarker
    suspend fun remindSubscribe(
        @Query("activity_id") activityId: Long,
        @Query("notify_type") notifyType: Int,
        @Query("subscribe") subscribe: Int
    ): Any
}
