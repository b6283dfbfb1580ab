/*
 * Describes one online anchor shown on the discover page. It reports view type 6 and holds
 * profile, room and display data.
 */
package com.velneto.discover.bean

import com.cydanix.feature.common.bean.bean.liveroom.DiscoverBean
import com.alrivio.core.common.data.member.MemberVipInfo
import com.alrivio.core.common.data.member.WealthInfo

/**
 * 发现页 -展示在线主播
 */
class DiscoverOnlineAnchorBean : DiscoverBean() {
    override fun itemViewType(): Int {
        return 6
    }

    /**
     * VIP and wealth details are nested objects, and every field in this class is nullable and
     * starts as null.
     */
    var member_vip_info: MemberVipInfo? = null
    var nickname: String? = null
    var avatar_frame: String? = null
    var age: Int? = null
    var sex: Int? = null  // 性别
    var wealth_info: WealthInfo? = null
    var room_id: Int? = null // 房间id
    var pledge: String? = null //  主播签名
    var avatar: String? = null
    var anchor_id: String? = null //  anchor_id
    var ip_area: String? = null
    var tags: List<SubTag>? = null  // 主播标签
    var room_game_name: String?=null // 房间游戏名称
    var room_game_bg: String?=null // 房间游戏背景图
    var country_icon: String?=null // 国家图标
}
