package api

import com.velneto.bean.RoomBossInfoBean
import com.velneto.bean.RoomBossOpenBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import app.annotation.RuntimeMethodMarker
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The room boss (the room's clear-the-field fight) of a party room, beside the other /live/v6
 * room games. Suspend calls return the response's data
 * (RuntimeMethodMarker: the Gson converter takes it out of the response envelope).
 */
interface RoomBossApi {

    /** The boss state of the room: stage, exp gathered and needed, the boss itself, ended or not. */
    @GET("/live/v6/room_boss/info")
    @RuntimeMethodMarker
    suspend fun roomBossInfo(@Query("room_id") roomId: String?): RoomBossInfoBean?

    /** Opens the boss fight in the room once its exp is gathered. */
    @FormUrlEncoded
    @POST("/live/v6/room_boss/open")
    @RuntimeMethodMarker
    suspend fun openSkillBoss(@Field("room_id") roomId: String): RoomBossOpenBean?
}
