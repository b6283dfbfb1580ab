package api

import app.annotation.RuntimeMethodMarker
import com.velneto.skill.boss.bean.FamilySkillBossActivityInfoBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The family skill boss activity of a family (its state, time and boss), beside SkillBossApi.
 * The suspend call returns the response's data.
 */
interface FamilySkillBossApi {

    /** The activity of the family whose id is given (as text). */
    @GET("/live/v6/skill_boss/family_info")
    @RuntimeMethodMarker
    suspend fun getFamilySkillBossInfo(@Query("family_id") familyId: String?): FamilySkillBossActivityInfoBean?
}
