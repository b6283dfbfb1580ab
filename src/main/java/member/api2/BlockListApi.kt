/*
 * Declares Retrofit endpoints for blocking a member, paging through the block list and reporting a
 * member by invite code. The form-encoded POSTs send their fields as body parameters, and the
 * block list GET passes the page number as a query parameter.
 */
package member.api2

import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.member.setting.bean.MemberWrapper
import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BlockListApi {
    /**
     * 拉黑
     * @param targetId 用户id
     */
    @POST("members/v6/relations/block")
    @FormUrlEncoded
    fun blockMember(@Field("action") action: String, @Field("member_id") targetId: String?): BaseUnifiedCall<Any>

    /**
     * 黑名单列表
     * @param page 页码
     */
    @GET("members/v6/relations/block_list")
    fun getBlockList(@Query("page") page: Int): BaseUnifiedCall<MutableList<BlockMemberWrapper>?>


    /**
     * 举报
     * @param  code 邀请码
     * @param source 来源
     * @param ope 操作类型
     */
    @POST("/members/v6/outer/report")
    @FormUrlEncoded
    fun reportMember(@Field("invite_code") code: String, @Field("source") source: Int, @Field("ope") ope: Int): Call<ResponseBaseBean<MemberWrapper>>
}
