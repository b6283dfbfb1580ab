package api

import app.annotation.RuntimeMethodMarker
import com.cydanix.feature.common.bean.bean.pk.PKFamilyRedRainList
import com.velneto.skill.boss.bean.SkillBossRankListBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The family skill boss (the boss a family fights with its members' skills), beside the room boss
 * (RoomBossApi) under /live/v6. Suspend calls return the response's data (RuntimeMethodMarker: the
 * Gson converter takes it out of the response envelope) and throw on failure.
 */
interface SkillBossApi {

    /** Opens the skill boss fight for the member's family. */
    @POST("/live/v6/skill_boss/open")
    @RuntimeMethodMarker
    suspend fun openSkillBoss(): Any?

    /** The damage ranking of the current fight and the member's own row. */
    @GET("/live/v6/skill_boss/rank_list")
    @RuntimeMethodMarker
    suspend fun getRankList(): SkillBossRankListBean?

    /** Who got what from the fight's red packet rain in the room. */
    @GET("/live/v6/skill_boss/red_rain/rank_list")
    @RuntimeMethodMarker
    suspend fun getRedRainRankList(
        @Query("room_id") roomId: String?,
        @Query("scene_type") sceneType: String?,
        @Query("scene_id") sceneId: Int?
    ): PKFamilyRedRainList?
}
