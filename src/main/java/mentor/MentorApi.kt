package mentor

import app.annotation.RuntimeMethodMarker
import com.alrivio.core.common.bean.JsonBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Mentorship applications: the invite dialogs answer one (applicant_id of the invite, status 2 =
 * agree, 5 = reject, the values the dialogs send). The path and field names are a judgement from
 * the talent/mentor_relation endpoints beside it (ChatApi, MentorRelationApi).
 */
interface MentorApi {
    @FormUrlEncoded
    @POST("/live/v6/talent/mentor_relation/handle_apply")
    @RuntimeMethodMarker
    suspend fun handleApplication(
        @Field("applicant_id") applicantId: String,
        @Field("status") status: Int
    ): JsonBean?
}
