/*
 * Retrofit declarations for gift wall calls. They save and read the member's custom config, and
 * read a target's gift wall by show type or by show meta type. Every response is wrapped in
 * ResponseBaseBean.
 */
package app.gift5

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.alrivio.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftWallWrapper2Bean
import com.alrivio.core.common.data.gift.GiftWallWrapperBean

/**
 * 礼物墙相关接口
 */
interface GiftWallApi {

    /**
     * The fields are sent URL-encoded, and each list entry goes as its own option_enum_list[]
     * field.
     */
    @FormUrlEncoded
    @POST("members/v6/custom_cfg")
    fun saveGiftWallSetting(
        @Field("option_enum_list[]") enumList: List<Int>,
        @Field("show_gift_wall_days") showGiftWallDays: Int,
    ): Call<ResponseBaseBean<Any>>

    /**
     * Retrofit leaves out a query parameter whose value is null.
     */
    @GET("member-asset/v6/gift_wall")
    fun getGiftWall(
        @Query("target_id") targetId: String?,
        @Query("show_type") showType: Int?,
    ): Call<ResponseBaseBean<GiftWallWrapper2Bean>>

    @GET("members/v6/custom_cfg")
    fun getGiftWallSetting(): Call<ResponseBaseBean<GiftWallSettingBean>>

    /**
     * Uses the same path as getGiftWall, but sends a different query and parses a different bean.
     */
    @GET("member-asset/v6/gift_wall")
    fun getGiftWallByMetaType(
        @Query("target_id")
        targetId: String?,
        @Query("show_meta_type")
        showMetaType: Int,
    ): Call<ResponseBaseBean<GiftWallWrapperBean>>
}
