package api

import app.annotation.RuntimeMethodMarker
import http.GetRequest
import http.Query2
import network.ApiCall
import com.alrivio.business.moment.bean.PeopleRecommendBean
import com.alrivio.business.moment.bean.PeopleRecommendChatBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

/**
 * Every call except getGiftInfo returns an ApiCall wrapping ResponseBaseBean. getGiftInfo suspends
 * and returns the Gift directly.
 */
interface RecommendApi {

    /**
     * 推荐列表
     */
    @GetRequest("/moment/v6/recommend/list")
    fun getRecommendList(
        @Query2("page") page: Int,
        @Query2("same_city") sameCity: Int
    ): ApiCall<ResponseBaseBean<PeopleRecommendBean>>

    @GetRequest("/moment/v6/recommend/chat/unreply_count")
    fun getUnreplyChatCount(): ApiCall<ResponseBaseBean<PeopleRecommendChatBean>>

    /**
     * This shares PeopleRecommendChatBean with the unreply count call, and sends the target user's
     * id as target_id.
     */
    @GetRequest("/moment/v6/recommend/chat")
    fun getRecommendChat(@Query2("target_id") id: String): ApiCall<ResponseBaseBean<PeopleRecommendChatBean>>

    /**
     * 获取礼物信息
     */
    @GetRequest("member-asset/v6/gift_info")
    @RuntimeMethodMarker
    suspend fun getGiftInfo(@Query2("gift_id") id: Int?): Gift?
}
