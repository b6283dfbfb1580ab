package preheat

import Et.f_2
import Et.o_2
import Et.t_2
import app.annotation.RuntimeMethodMarker
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityListResponse
import com.cydanix.feature.common.bean.bean.preheat.PreHeatRoomActivityResponse
import com.velneto.preheat.activity.bean.PreheatParamBean

/**
 * Subscribe, unsubscribe and cancel all take the same PreheatParamBean body, and their responses
 * are typed Any, so callers read no fields from them.
 */
interface PreHeatApi {
    @f_2("/v6/room_activity/top")
    @RuntimeMethodMarker
    suspend fun getTopActivities(): PreHeatActivityListResponse

    @o_2("/v6/room_activity/subscribe")
    @RuntimeMethodMarker
    suspend fun subscribeActivity(@Et.a_2 param: PreheatParamBean): Any

    /**
     * roomId is sent under the name room_id.
     */
    @f_2("/v6/room_activity/info")
    @RuntimeMethodMarker
    suspend fun getRoomActivityInfo(
        @t_2("room_id") roomId: String
    ): PreHeatRoomActivityResponse

    @o_2("/v6/room_activity/unsubscribe")
    @RuntimeMethodMarker
    suspend fun unsubscribeActivity(@Et.a_2 param: PreheatParamBean): Any

    @o_2("/v6/room_activity/cancel")
    @RuntimeMethodMarker
    suspend fun cancelActivity(@Et.a_2 param: PreheatParamBean): Any

    /**
     * Turns the reminder of an activity on (subscribe = 1) or off (0); notifyType picks the channel.
     */
    @o_2("/v6/room_activity/remind_subscribe")
    @RuntimeMethodMarker
    suspend fun remindSubscribe(
        @t_2("activity_id") activityId: Long,
        @t_2("notify_type") notifyType: Int,
        @t_2("subscribe") subscribe: Int
    ): Any
}
