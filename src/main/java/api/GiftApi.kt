package api

import com.alrivio.business.gift.view.panel.bean.GiftFrameResponse
import com.alrivio.business.gift.view.panel.bean.GiftResponse
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.data.gift.GiftWallWrapper2Bean
import com.cydanix.dress_up_mall.bean.TitleBeanResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The member-asset requests of the dress-up mall (balance, mounts, titles, avatar frames and
 * avatars, wearing and buying them). Balance, frame list, gift list, gift wall and sending use
 * the member-asset paths that GiftApi/MemberApi elsewhere name; the mount, title and wear paths
 * are judgement calls beside them.
 */
interface GiftApi {

    @GET("member-asset/v6/asset")
    fun getBalance(): Call<ResponseBaseBean<GiftRoseResponse>>

    /** The mounts on sale (in the response's gift list). */
    @GET("member-asset/v6/mount_list")
    fun getMountList(): Call<ResponseBaseBean<GiftResponse>>

    /** The mounts the member owns (in the response's gift list). */
    @GET("member-asset/v6/my_mount_list")
    fun getOwnedMountList(): Call<ResponseBaseBean<GiftResponse>>

    /** [state] 1 rides the mount, 0 takes it off. */
    @FormUrlEncoded
    @POST("member-asset/v6/set_mount")
    fun setMountState(@Field("state") state: Int, @Field("mount_id") mountId: Int): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("member-asset/v6/buy_mount")
    fun buyMount(@Field("gift_id") giftId: Int, @Field("room_id") roomId: Int): Call<ResponseBaseBean<Any>>

    @GET("member-asset/v6/title_list")
    fun titleList(@Query("page") page: Int): Call<ResponseBaseBean<TitleBeanResponse>>

    /** [type] 1 takes the title off, 0 puts it on. */
    @FormUrlEncoded
    @POST("member-asset/v6/change_title")
    fun changeTitle(
        @Field("type") type: Int,
        @Field("package_gift_id") packageGiftId: Int?,
        @Field("gift_id") giftId: Int?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /** Wears ([type] 0) or takes off (1) a family-mall item: its own id as gid, its gift id as aid. */
    @FormUrlEncoded
    @POST("member-asset/v6/family_mall/wear")
    fun syviNex(
        @Field("type") type: Int,
        @Field("gid") gid: Int?,
        @Field("aid") aid: Int?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    /** Wears ([type] 0) or takes off (1) a gift avatar. */
    @FormUrlEncoded
    @POST("member-asset/v6/wear_avatar")
    fun operateGift(
        @Field("type") type: Int,
        @Field("package_gift_id") packageGiftId: Int?,
        @Field("gift_id") giftId: Int?,
        @Field("room_id") roomId: String?
    ): Call<ResponseBaseBean<Any>>

    @GET("member-asset/v6/frame_list")
    fun frameList(): Call<ResponseBaseBean<GiftFrameResponse>>

    /** The gifts of [category] for [targetId] (the gift avatars with the AVATAR category). */
    @GET("member-asset/v6/gift_list")
    fun avatarList(@Query("category") category: String?, @Query("target_id") targetId: String?): Call<ResponseBaseBean<GiftResponse>>

    @FormUrlEncoded
    @POST("member-asset/v6/send_gifts")
    fun sendGift(
        @Field("gift_id") giftId: Int,
        @Field("package_item_id") packageGiftId: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") targetSource: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        @Field("target_id") targetId: String?,
        @Field("sku_type") skuType: String?,
        @Field("uuid") uuid: String?
    ): Call<ResponseBaseBean<GiftSend>>

    @GET("member-asset/v6/gift_wall")
    fun getGiftWall(@Query("target_id") targetId: String?, @Query("show_type") showType: Int?): Call<ResponseBaseBean<GiftWallWrapper2Bean>>
}
