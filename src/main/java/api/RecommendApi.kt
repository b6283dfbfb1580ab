/*
 * Declares Retrofit endpoints for recommendation lists, recommendation chat and gift details.
 * Retrofit turns each @Query parameter into a URL query string. The three recommendation calls
 * return ApiCall wrappers around ResponseBaseBean, but getGiftInfo is a suspend call that returns
 * a nullable Gift directly.
 */
package api

import app.annotation.RuntimeMethodMarker
import retrofit2.http.GET
import retrofit2.http.Query
import network.ApiCall
import com.alrivio.business.moment.bean.PeopleRecommendBean
import com.alrivio.business.moment.bean.PeopleRecommendChatBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift

interface RecommendApi {

    /**
     * 推荐列表
     */
    @GET("/moment/v6/recommend/list")
    fun getRecommendList(
        @Query("page") page: Int,
        @Query("same_city") sameCity: Int
    ): ApiCall<ResponseBaseBean<PeopleRecommendBean>>

    @GET("/moment/v6/recommend/chat/unreply_count")
    fun getUnreplyChatCount(): ApiCall<ResponseBaseBean<PeopleRecommendChatBean>>

    /**
     * The id is sent as the target_id query value and returns the same bean type as the
     * unreplied-count call.
     */
    @GET("/moment/v6/recommend/chat")
    fun getRecommendChat(@Query("target_id") id: String): ApiCall<ResponseBaseBean<PeopleRecommendChatBean>>

    /**
     * 获取礼物信息
     */
    @GET("member-asset/v6/gift_info")
    @RuntimeMethodMarker
    suspend fun getGiftInfo(@Query("gift_id") id: Int?): Gift?
}
