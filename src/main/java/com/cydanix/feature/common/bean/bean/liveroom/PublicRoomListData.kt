/*
 * Holds one entry of a public room list parsed as a JsonBean, plus client-side fields
 * (itemViewType, page, pageIndex) that place it in a paged list mixing several item kinds.
 * Predicate methods classify the room. Four compare ext.game_card.tag_type_id with the values 1 to
 * 4, and two check show_type, one of them together with mode. A null ext or game_card makes each
 * tag check return false.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.cydanix.feature.common.bean.bean.OnMicInfo
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.alrivio.core.common.bean.JsonBean

/**
 * When absent from the data, lock_state is false rather than null, room_mark, mode_mic_total and
 * join_limit are 0, and page is 1.
 */
data class PublicRoomListData(
        var ext: Ext? = null,
        var id: Int? = null,
        var room_type : Int?=null,
        var show_type: Int? = null,
        var mode: Int? = null,
        var status : Int?=null,
        var title_theme : String?=null,
        var live_count: Int? = null,
        var sort_value: Int? = null,
        var lock_state: Boolean? = false,
        var background_url: String? = null,
        var online_avatar_list: List<String>? = null,
        var avatar_url: String? = null,
        var ads: List<AdInfo>? = null,
        var rankListData: RankListBean? = null,
        var preheatActivities: List<PreHeatActivityBean>? = null, //预热活动列表
        var room_exp : RoomExp?=null,
        var room_mark: Int = 0,
        var mode_mic_total: Int = 0,
        var mic_areas: List<OnMicInfo>? = null,
        var join_limit: Int = 0,
        var preheat_activity: PreHeatActivityBean? = null, //预热活动
        var itemViewType: Int = 0, //条目类型
        var page: Int = 1,
        var pageIndex: Int = 0
) :JsonBean(){
    /**
     * itemViewType takes one of the ITEM_TYPE_* values, and 0 (normal) is its default.
     */
    companion object {
        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_BANNER = 1
        const val ITEM_TYPE_27 = 2
        const val ITEM_TYPE_PREHEAT_ACTIVITY_BANNER = 3 //预热活动Banner
        const val ITEM_TYPE_NORMAL_V2 = 4
        const val ITEM_TYPE_ACTIVITY_ITEM = 5//活动item类型
        const val ITEM_RANK_BANNER = 6 //排行banner类型
        const val SHOW_TYPE_GIFT_PK = 16 //礼物pk房间
    }

    /**
     * 大佬房标记
     */
    fun isBoss():Boolean{
        // Each room has a single tag_type_id, so at most one of the four tag predicates is true.
        return ext?.game_card?.tag_type_id==4
    }

    /**
     * 编辑推荐标记
     */
    fun isFeatured():Boolean{
        return ext?.game_card?.tag_type_id==1
    }

    /**
     * 新房标记
     */
    fun isNew():Boolean{
        return ext?.game_card?.tag_type_id==2
    }

    /**
     * 同家族房标记
     */
    fun isSameFamily():Boolean{
        return ext?.game_card?.tag_type_id==3
    }

    fun isGiftPk():Boolean{
        // A null show_type gives false.
        return show_type== SHOW_TYPE_GIFT_PK
    }

    /**
     *大富翁房间
     */
    fun isMonopolyRoom():Boolean{
        // Both conditions must hold: show_type 17 with mode 20 matches, but show_type 17 with a
        // null mode does not.
        return show_type== 17&&mode==20
    }


}
