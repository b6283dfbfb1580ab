package api

import com.velneto.bean.FamilyBossInfoBean
import app.annotation.RuntimeMethodMarker
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The family boss of a family room, beside the other /live/v6 room games. Suspend calls return
 * the response's data.
 */
interface FamilyBossService {

    /** The family boss state of the room: stage, opening hours, the boss, ended or not. */
    @GET("/live/v6/family_boss/info")
    @RuntimeMethodMarker
    suspend fun getFamilyBossInfo(@Query("room_id") roomId: String?): FamilyBossInfoBean?
}
