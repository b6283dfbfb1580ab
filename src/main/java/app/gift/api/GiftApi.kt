package app.gift.api

import Bt.b_2
import Et.c_2
import Et.e_2
import Et.f_2
import Et.o_2
import Et.t_2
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
 * Non-suspend methods return b_2 wrappers, while suspend methods return the decoded body directly,
 * without the ResponseBaseBean envelope.
 */
interface GiftApi {
    @f_2("member-asset/v6/asset")
    fun getAsset(): b_2<ResponseBaseBean<GiftRoseResponse?>>

    /**
     * Takes the same fields as sendGiftsMulti plus package_item_id; the multi version instead adds
     * target_id_list[] next to target_id.
     */
    @e_2
    @o_2("member-asset/v6/send_gifts")
    fun sendGift(
        @c_2("gift_id") giftId: Int,
        @c_2("package_item_id") package_gift_id: Int?,
        @c_2("gift_count") count: Int,
        @c_2("target_source") target_source: String?,
        @c_2("scene_type") sceneType: String?,
        @c_2("scene_id") sceneId: String?,
        @c_2("category") category: String?,
        @c_2("target_id") targetId: String?,
        @c_2("sku_type") sku_type: String?,
        @c_2("uuid") uuid: String?
    ): b_2<ResponseBaseBean<GiftSend?>>

    //获取用户信息
    @f_2("members/v6/info")
    fun getMemberInfo(@t_2("member_id") memberId: String?): b_2<ResponseBaseBean<Member?>>

    /**
     * Both query values are nullable, so the rank can be requested without a show type.
     */
    @f_2("member-asset/v6/guard_rank")
    fun getGuardRank(
        @t_2("target_id") targetId: String?,
        @t_2("show_type") showType: Int?
    ): b_2<ResponseBaseBean<ArrayList<GuardWallBean>?>>

    /**
     * The result type and its envelope are both nullable, so callers must handle either being
     * absent.
     */
    @f_2("/member-asset/v6/asset/wealth_config")
    fun getWealthConfig(): b_2<ResponseBaseBean<WealthLevelResponse?>>

    /**
     * 获取盲盒列表
     */
    @f_2("/member-asset/v6/gift_box_list")
    @RuntimeMethodMarker
    suspend fun fetchGiftBoxList(
        @t_2("scene") scene: String? = null
    ): List<GiftBoxItem>?

    @e_2
    @o_2("member-asset/v6/send_gifts_multi")
    fun sendGiftsMulti(
        @c_2("gift_id") giftId: Int,
        @c_2("gift_count") count: Int,
        @c_2("target_source") target_source: String?,
        @c_2("scene_type") sceneType: String?,
        @c_2("scene_id") sceneId: String?,
        @c_2("category") category: String?,
        @c_2("target_id") targetId: String?,
        @c_2("sku_type") sku_type: String?,
        @c_2("uuid") uuid: String?,
        @c_2("target_id_list[]") targetIdList: List<String?>?
    ): b_2<ResponseBaseBean<GiftSend>>


    /**
     * Both ids are nullable, so a request may carry only the frame id or only the gift id.
     */
    @e_2
    @o_2("member-asset/v6/wear_frame")
    fun wearFrame(
        @c_2("avatar_frame_id") avatar_frame_id: Int?,
        @c_2("gift_id") gift_id: Int?,
    ): b_2<ResponseBaseBean<GiftSend>>


    /**
     * 免费礼物送礼
     */
    @o_2("/member-asset/v6/send_free_gift")
    @e_2
    @RuntimeMethodMarker
    suspend fun sendFreeGift(
        @c_2("target_id") targetId: String?,
        @c_2("gift_id") giftId: Int?,
        @c_2("gift_count") giftCount: Int,
        @c_2("scene_type") sceneType: String?,
        @c_2("scene_id") sceneId: String?,
        @c_2("source_action") sourceAction: String?,
    ): GiftSend?

    @f_2("v3/operation/gift")
    fun getJalleRa(@t_2("scene") scene: String?): b_2<JalleRaResponse>?

    @f_2("member-asset/v6/package_list")
    fun getPackageList(@t_2("category") category: String?): b_2<ResponseBaseBean<GiftPackageResponse?>>

    /**
     * 礼物碎片-合成碎片
     */
    @o_2("/member-asset/v6/gift_piece_compose")
    @e_2
    fun composeGiftPiece(@c_2("item_id") id: String?): b_2<ResponseBaseBean<Gift?>>

    /**
     * Uses the same gift_list endpoint as getGiftList, but returns GiftResponse without the
     * ResponseBaseBean envelope.
     */
    @f_2("/member-asset/v6/gift_list")
    @RuntimeMethodMarker
    suspend fun fetchGiftList(
        @t_2("category") category: String?,
        @t_2("target_id") targetId: String?,
        @t_2("scene") scene: String?
    ): GiftResponse?

    @f_2("member-asset/v6/gift_list")
    fun getGiftList(
        @t_2("category") category: String?,
        @t_2("target_id") targetId: String?,
        @t_2("scene") scene: String?
    ): b_2<ResponseBaseBean<GiftResponse?>>

    /**
     * Takes no parameters, unlike the package and piece lists, which are requested per category.
     */
    @f_2("member-asset/v6/frame_list")
    fun getFrameList(): b_2<ResponseBaseBean<GiftFrameResponse?>>

    @f_2("/member-asset/v6/gift_piece_list")
    fun getGiftPieceList(@t_2("category") category: String?): b_2<ResponseBaseBean<GiftPiecePackageResponse?>>

}
