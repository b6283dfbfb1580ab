package api

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.member.InviteJoinRoomBody
import com.alrivio.core.common.data.relation.PlaymateRecommendBean
import com.cydanix.dranolor.dranolor_api.bean.HiUserListResponse
import com.velneto.relation.bean.NewStarInviteMemberListBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The playmate/relation requests of the relation pages. Greeting and room invites use the room
 * relation endpoints that DranoLorApi and ChatApi also name; the asset call is the member asset.
 */
interface RelationApi {

    /** Greets the given members ([findFemale] 1 when the greeting looks for female guests). */
    @FormUrlEncoded
    @POST("/v6/room_intimate/say_hi")
    fun sayHi(
        @Field("ids[]") ids: List<String>,
        @Field("find_female") findFemale: Int
    ): Call<ResponseBaseBean<Any>>

    @POST("/v6/room_intimate/invite_join")
    fun inviteJoinRoom(@Body body: InviteJoinRoomBody?): Call<ResponseBaseBean<Any>>

    /** The members a new star may invite to training (path: judgement call, beside the newstar ones). */
    @GET("/v6/anchor/newstar/invite_member_list")
    fun getNewStarInviteMemberList(): Call<ResponseBaseBean<NewStarInviteMemberListBean>>

    /** Male guests to greet: the hi-user list that DranoLorApi.getHiUserList reads, as a Call. */
    @GET("/v6/room_intimate/hi_user_list")
    fun findMaleGuest(@Query("find_female") findFemale: Int = 0): Call<ResponseBaseBean<HiUserListResponse>>

    /** The signed-in member's roses and coins. */
    @GET("member-asset/v6/asset")
    fun getGiftRoseCall(): Call<ResponseBaseBean<GiftRoseBean>>

    /** Recommended playmates (path: judgement call, beside playmate_list). */
    @GET("/v6/room_intimate/recommend_playmate")
    @RuntimeMethodMarker
    suspend fun getRecommendPlaymate(): List<PlaymateRecommendBean>?

    companion object {
        @JvmStatic
        fun getService(): RelationApi = NetworkManager.createService(RelationApi::class.java)
    }
}
