package member.tags.register

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.cydanix.feature.member.tags.bean.RegisterRecomMember
import com.cydanix.feature.member.tags.bean.UserTagGroup
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The interest tags chosen at registration, the members recommended on them, and following one
 * of those members. (The tag paths are a judgement call: no file names them; the follow path is
 * the one the member API uses.)
 */
interface TagsApi {

    /** Saves the chosen tags (their ids) on the current member. */
    @FormUrlEncoded
    @POST("members/v6/tags/update")
    fun editTags(@Field("tag_ids[]") tagIds: List<Int>): BaseUnifiedCall<Any>

    /** The interest tag groups a newly registered member chooses from. */
    @GET("members/v6/tags/register_tags")
    fun getRegisterTags(): BaseUnifiedCall<List<UserTagGroup>>

    /** Members recommended to a newly registered member, by the tags just chosen. */
    @GET("members/v6/tags/recom_members")
    fun getRecomMembers(): BaseUnifiedCall<List<RegisterRecomMember>>

    /** Follows a member; the body is the JSON {target_id, type, scene}. */
    @POST("/members/v6/relations/follow")
    fun follow(@Body body: RequestBody): Call<ResponseBaseBean<Any>>
}
