package member.api3

import com.alrivio.base.network.legacy.call.BaseUnifiedCall
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.member.ApplyUnReadBean
import com.alrivio.core.common.data.member.FriendFollowBean
import com.alrivio.core.common.data.member.GiftRoseBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.TradeClearTypeParam
import com.alrivio.core.common.data.member.TradeUnReadBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 会员模块接口
 */
interface MemberApi {

    /**
     * getAsset 接口用于获取用户资产信息，
     *
     * @return 返回一个GiftRoseBean对象，
     */
    @GET("member-asset/v6/asset")
    fun getAsset(): BaseUnifiedCall<GiftRoseBean>


    /**
     * 获取用户信息的方法
     *
     * @param memberId 用户id
     */
    @GET("members/v6/info")
    fun getMemberInfo(@Query("member_id") memberId: String): BaseUnifiedCall<Member?>


    /**
     * 获取未读的交易记录
     */
    @GET("/member-asset/v6/record_unread")
    fun getUnreadRecord(): Call<ResponseBaseBean<TradeUnReadBean>>

    /**
     * 清除未读的交易记录
     */
    @POST("/member-asset/v6/record_unread/clear")
    fun clearUnreadRecord(@Body param: TradeClearTypeParam): Call<ResponseBaseBean<TradeUnReadBean>>


    /**
     * 获取模块未读数
     */
    @GET("/members/v6/module/unread")
    fun getModuleUnread(): BaseUnifiedCall<ApplyUnReadBean>


    /**
     * 查询用户关注、粉丝、好友的数量
     * @param memberId 用户id
     */
    @GET("/members/v6/relation_count")
    fun getRelationCount(@Query("member_id") memberId: String): Call<ResponseBaseBean<FriendFollowBean>>
}
