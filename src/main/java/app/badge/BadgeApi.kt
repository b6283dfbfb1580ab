/*
 * Declares Retrofit endpoints for badge data: a badge info list for a tab and target, the detail
 * for one tier and badge pair, and a contribution ranking. Every method returns a Call wrapping
 * ResponseBaseBean, so the caller decides whether to execute it synchronously or enqueue it.
 */
package app.badge

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import com.alrivio.core.common.api.ResponseBaseBean
import com.velneto.badge.bean.BadgeDetailsBean
import com.velneto.badge.bean.BadgeMemberRankResponseBean
import com.velneto.badge.bean.BadgeResponseBean

interface BadgeApi {

    @GET("/member-asset/v6/get_badge_info_list")
    fun getBadgeInfoList(
        @Query("tab_id") tabId: Int,
        @Query("target_id") targetId: String
    ):  Call<ResponseBaseBean<BadgeResponseBean>>

    /**
     * Tier and badge are sent as integer enum codes, while the other two methods identify their
     * subject by a string target id.
     */
    @GET("/member-asset/v6/get_badge_detail")
    fun getBadgeDetail(
        @Query("enum_tier") tier: Int,
        @Query("enum_badge") badge: Int
    ): Call<ResponseBaseBean<BadgeDetailsBean>>

    /**
     * 获取勋章贡献榜
     * @param targetId 目标id
     * @param rankGroup 默认3
     * @param type 默认5
     * @param onlySelf 默认true
     */
    @GET("/v6/activity/rank-list")
    fun getBadgeMemberRank(
        @Query("target_id") targetId: String?,
        @Query("rank_group") rankGroup: Int = 3,
        @Query("ty") type: Int = 5,
        @Query("only_self") onlySelf: Boolean = true,
    ): Call<ResponseBaseBean<BadgeMemberRankResponseBean>>
}
