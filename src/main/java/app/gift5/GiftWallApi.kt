package app.gift5

import Bt.b_2

import Et.c_2
import Et.e_2
import Et.f_2
import Et.o_2
import Et.t_2

import com.alrivio.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.core.common.data.gift.GiftWallWrapper2Bean
import com.alrivio.core.common.data.gift.GiftWallWrapperBean

/**
 * 礼物墙相关接口
 */
interface GiftWallApi {

    /**
     * Shares its path with getGiftWallSetting; this one sends the option list and day count.
     */
    @e_2
    @o_2("members/v6/custom_cfg")
    fun saveGiftWallSetting(
        @c_2("option_enum_list[]") enumList: List<Int>,
        @c_2("show_gift_wall_days") showGiftWallDays: Int,
    ): b_2<ResponseBaseBean<Any>>

    /**
     * Same path as getGiftWallByMetaType, but sends show_type and parses a different wrapper bean.
     */
    @f_2("member-asset/v6/gift_wall")
    fun getGiftWall(
        @t_2("target_id") targetId: String?,
        @t_2("show_type") showType: Int?,
    ): b_2<ResponseBaseBean<GiftWallWrapper2Bean>>

    @f_2("members/v6/custom_cfg")
    fun getGiftWallSetting(): b_2<ResponseBaseBean<GiftWallSettingBean>>

    /**
     * show_meta_type is required here, while target_id may be null.
     */
    @f_2("member-asset/v6/gift_wall")
    fun getGiftWallByMetaType(
        @t_2("target_id")
        targetId: String?,
        @t_2("show_meta_type")
        showMetaType: Int,
    ): b_2<ResponseBaseBean<GiftWallWrapperBean>>
}
