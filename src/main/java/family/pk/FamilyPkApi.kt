package family.pk

import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyListWrapper
import com.cydanix.dranolor.dranolor_api.pk.bean.PKContributionBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 家族PK接口: invitations, the list of rooms that can be challenged, start/end of a PK, the
 * contribution board, and the mini-game (sud) members and scores of a PK room.
 */
interface FamilyPkApi {

    /** 处理PK邀请 (ope: accept or refuse) */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/invite_operate")
    fun operatePkInvite(
        @Field("invite_id") invite_id: String?,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<Any>>

    /** 可PK的家族房间列表 */
    @GET("/live/v6/family/pk/living_list")
    fun getPkLivingList(
        @Query("room_id") room_id: String?
    ): Call<ResponseBaseBean<FamilyListWrapper>>

    /** 开始PK */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/start")
    fun startPk(
        @Field("room_id") room_id: String?,
        @Field("target_room_id") target_room_id: String?,
        @Field("time_duration") time_duration: Int?
    ): Call<ResponseBaseBean<Any>>

    /** 处理PK邀请 (in a room) */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/invite_reply")
    fun respondPkEnd(
        @Field("room_id") room_id: String?,
        @Field("invite_id") invite_id: String?,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<Any>>

    /** PK贡献值 */
    @GET("/live/v6/family/pk/contribution")
    fun joinAuxiliary(
        @Query("room_id") room_id: String?
    ): Call<ResponseBaseBean<PKContributionBean>>

    /** 结束PK */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/end")
    fun requestPkEnd(
        @Field("room_id") room_id: String?
    ): Call<ResponseBaseBean<Any>>

    /** 取消PK */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/cancel")
    fun acceptOuterAudio(
        @Field("room_id") room_id: String?,
        @Field("ope") ope: Int?
    ): Call<ResponseBaseBean<Any>>

    /** 上报游戏得分 */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/sud_scores")
    fun reportSudScores(
        @Field("sud_room_id") sud_room_id: String?,
        @Field("sud_id") sud_id: String?,
        @Field("data") data: String?
    ): Call<ResponseBaseBean<Any>>

    /** 选择游戏PK成员 */
    @FormUrlEncoded
    @POST("/live/v6/family/pk/select_sud_users")
    fun selectSudGameUsers(
        @Field("room_id") room_id: String?,
        @Field("mic_num") mic_num: Int?,
        @Field("uid") uid: String?,
        @Field("ope") ope: Int?,
        @Field("unique_id") unique_id: String?
    ): Call<ResponseBaseBean<Any>>?
}
