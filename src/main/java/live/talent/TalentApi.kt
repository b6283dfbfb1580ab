/*
 * Retrofit suspend endpoints under /live/v6/talent: a form-encoded POST sending an apply id and
 * status, a GET returning a CreateFamilyQualification, and a GET taking target ids and a room id
 * as query strings for an online check. Every method carries RuntimeMethodMarker.
 */
package live.talent

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker
import com.velneto.expert.bean.CreateFamilyQualification
import com.velneto.expert.bean.MentorApprenticeResultBean

/**
 * Retrofit builds the implementation of this interface, and each method is a suspend function that
 * must be called from a coroutine.
 */
interface TalentApi {

    /**
     * 人才库一面申请
     */
    @POST("/live/v6/talent/update_talent_first")
    @FormUrlEncoded
    @RuntimeMethodMarker
    suspend fun updateTalentFirst(
        @Field("apply_id") applyId: Int,
        @Field("status") status: Int
    ): Any?

    /**
     * 创建家族权限
     */
    @GET("/live/v6/talent/get_create_family_qualification")
    @RuntimeMethodMarker
    suspend fun getCreateFamilyQualification(): CreateFamilyQualification

    /**
     * 在线状态检查
     *
     * @param targetIds 用户id集合
     * @param roomId 房间id
     */
    @GET("/live/v6/talent/online_check_list")
    @RuntimeMethodMarker
    suspend fun getOnlineCheckList(
        @Query("target_id") targetIds: String,
        @Query("room_id") roomId: String
    ): MentorApprenticeResultBean?

}
