/*
 * Declares Retrofit endpoints for the newcomer gift pack and for sending gifts; each is a suspend
 * call returning a nullable parsed body, and getApi supplies an implementation built by
 * NetworkManager.
 */
package app.gift

import app.annotation.RuntimeMethodMarker
import app.client.NetworkManager
import com.alrivio.core.common.data.gift.GiftSend
import com.velneto.playways.newuser.gift.bean.NewUserGiftRewardBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GiftApi {

    /**
     * 获取新手礼包信息
     */
    @RuntimeMethodMarker
    @GET("/member-asset/v6/get_new_hand_gift_info")
    suspend fun getNewHandGiftInfo(@Query("from_room") fromRoom: Boolean): NewUserGiftRewardBean?

    // 更新新手礼礼物
    @RuntimeMethodMarker
    @POST("member-asset/v6/update_new_hand_gift")
    suspend fun updateNewHandGift(): NewUserGiftRewardBean?

    /**
     * 送礼
     */
    @RuntimeMethodMarker
    @FormUrlEncoded
    @POST("member-asset/v6/send_gifts")
    suspend fun sendGifts(
        @Field("gift_id") giftId: Int?,
        @Field("package_item_id") packageGiftId: Int?,
        @Field("gift_count") count: Int,
        @Field("target_source") targetSource: String?,
        @Field("scene_type") sceneType: String?,
        @Field("scene_id") sceneId: String?,
        @Field("category") category: String?,
        // 接受礼物对象
        @Field("target_id") targetId: String?,
        //礼物类型
        @Field("sku_type") skuType: String?,
        @Field("uuid") uuid: String?
    ): GiftSend?

    companion object {
        // Returns a service for this interface from NetworkManager.createService.
        fun getApi(): GiftApi = NetworkManager.createService(GiftApi::class.java)
    }
}
