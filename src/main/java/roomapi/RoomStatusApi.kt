package roomapi

import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The live state of one room (the server's status code). The path sits beside the other
 * /live/v6/rooms/ requests of DranoLorApi.
 */
interface RoomStatusApi {
    @GET("/live/v6/rooms/room_status")
    fun getRoomStatus(@Query("room_id") roomId: String?): Call<ResponseBaseBean<Int>>
}
