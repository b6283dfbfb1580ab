/*
 * Declares the gift, asset and member endpoints as a Retrofit interface, and Retrofit generates
 * the HTTP calls at runtime. GET methods pass their arguments as query parameters. POST methods
 * send form fields, which Retrofit only accepts under @FormUrlEncoded. Every non-suspend method
 * except getJalleRa wraps its result in ResponseBaseBean. Retrofit drops null @Query and @Field
 * arguments from the request, so nullable parameters are optional on the wire. Paths with a
 * leading slash resolve from the host root of the base URL, while the others resolve relative to
 * its path.
 */
package app.gift.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotation.RuntimeMethodMarker

import com.alrivio.business.gift.view.panel.bean.JalleRaResponse
import com.alrivio.business.gift.view.panel.bean.GiftBoxItem
import com.alrivio.business.gift.view.panel.bean.GiftFrameResponse
import com.alrivio.business.gift.view.panel.bean.GiftPackageResponse
import com.alrivio.business.gift.view.panel.bean.GiftPiecePackageResponse
import com.alrivio.business.gift.view.panel.bean.GiftResponse
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.bean.WealthLevelResponse
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member

/**
 * Non-suspend methods return Call wrappers, while suspend methods return the decoded body directly,
 * without the ResponseBaseBean envelope.
 */
interface GiftApi {
    /**
     * Returns an unstarted Call, and nothing is sent until the caller runs execute() or enqueue().
     */
    @GET("member-asset/v6/asset")
    fun getAsset(): Call<ResponseBaseBean<GiftRoseResponse?>>

    @FormUrlEncoded
    @POST("member-asset/v6/send_gifts")
    fun sendGift(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") package_gift_id: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?
    ): Call<ResponseBaseBean<GiftSend?>>

    //获取用户信息
    @GET("members/v6/info")
    fun getMemberInfo(@Query("member_id") memberId: String?): Call<ResponseBaseBean<Member?>>

    /**
     * Either filter may be null, and the query string then omits it.
     */
    @GET("member-asset/v6/guard_rank")
    fun getGuardRank(
        @Query("target_id") targetId: String?,
        @Query("show_type") showType: Int?
    ): Call<ResponseBaseBean<ArrayList<GuardWallBean>?>>

    /**
     * The leading slash makes this path ignore any path segment in the base URL.
     */
    @GET("/member-asset/v6/asset/wealth_config")
    fun getWealthConfig(): Call<ResponseBaseBean<WealthLevelResponse?>>

    /**
     * 获取盲盒列表
     */
    @GET("/member-asset/v6/gift_box_list")
    @RuntimeMethodMarker
    suspend fun fetchGiftBoxList(
        @Query("scene") scene: String? = null
    ): List<GiftBoxItem>?

    @FormUrlEncoded
    @POST("member-asset/v6/send_gifts_multi")
    fun sendGiftsMulti(
        @Field("gift_id") giftId: Int,
        @Field("gift_count") count: Int,
        @Field("target_source") target_source: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") sku_type: String?,
        @Field("uuid") uuid: String?,
        @Field("target_id_list[]") targetIdList: List<String?>?
    ): Call<ResponseBaseBean<GiftSend>>


    /**
     * Either id may be null, and a null id is left out of the form body.
     */
    @FormUrlEncoded
    @POST("member-asset/v6/wear_frame")
    fun wearFrame(
        @Field("avatar_frame_id") avatar_frame_id: Int?,
        @Field("gift_id") gift_id: Int?,
    ): Call<ResponseBaseBean<GiftSend>>


    /**
     * 免费礼物送礼
     */
    @POST("/member-asset/v6/send_free_gift")
    @FormUrlEncoded
    @RuntimeMethodMarker
    suspend fun sendFreeGift(
        @Field("target_id") targetId: String?,
        @Field("gift_id") giftId: Int?,
        @Field("gift_count") giftCount: Int,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("source_action") sourceAction: String?,
    ): GiftSend?

    @GET("v3/operation/gift")
    fun getJalleRa(@Query("scene") scene: String?): Call<JalleRaResponse>?

    @GET("member-asset/v6/package_list")
    fun getPackageList(@Query("category") category: String?): Call<ResponseBaseBean<GiftPackageResponse?>>

    /**
     * 礼物碎片-合成碎片
     */
    @POST("/member-asset/v6/gift_piece_compose")
    @FormUrlEncoded
    fun composeGiftPiece(@Field("item_id") id: String?): Call<ResponseBaseBean<Gift?>>

    /**
     * Uses the same endpoint and parameters as getGiftList, but as a suspend call whose path
     * resolves from the host root. Retrofit throws HttpException on a non-2xx status instead of
     * returning a Response.
     */
    @GET("/member-asset/v6/gift_list")
    @RuntimeMethodMarker
    suspend fun fetchGiftList(
        @Query("category") category: String?,
        @Query("target_id") targetId: String?,
        @Query("scene") scene: String?
    ): GiftResponse?

    @GET("member-asset/v6/gift_list")
    fun getGiftList(
        @Query("category") category: String?,
        @Query("target_id") targetId: String?,
        @Query("scene") scene: String?
    ): Call<ResponseBaseBean<GiftResponse?>>

    /**
     * Takes no parameters and resolves relative to the base URL path.
     */
    @GET("member-asset/v6/frame_list")
    fun getFrameList(): Call<ResponseBaseBean<GiftFrameResponse?>>

    /**
     * Unlike getPackageList, this path has a leading slash, so it resolves from the host root.
     */
    @GET("/member-asset/v6/gift_piece_list")
    fun getGiftPieceList(@Query("category") category: String?): Call<ResponseBaseBean<GiftPiecePackageResponse?>>

}
