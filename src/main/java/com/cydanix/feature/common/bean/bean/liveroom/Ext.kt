/*
 * Holds a live room's extra details in one JsonBean subclass: game card, owner, female guest,
 * heat-ceiling flags, family grade, badges, location, game background and name, income totals and
 * red packet state.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.cydanix.feature.common.bean.bean.LocationBean
import com.alrivio.core.common.bean.JsonBean
import app.locale2.LocaleManager
import strings.StringKeys

/**
 * Only game_card, leader, guest_female, is_max_hot and is_max_msg have no default, so callers must
 * pass them; nameplates falls back to the localized StringKeys.DEFAULT_NAMEPLATES string, looked
 * up when the object is built, and incomes start at zero.
 */
data class Ext(
/*    游戏卡片*/
    var game_card: GameCard?,
    /*    房主*/
    var leader: RoomMember?,
    /*女嘉宾资料*/
    var guest_female: RoomMember?,
    /*后端返回是否是热度天花板值*/
    var is_max_hot: Boolean?,
    /*后端返回是否有天花板消息*/
    var is_max_msg: Boolean?,
    /*    家族等级信息*/
    var family_grade: FamilyGrade? = null,
    /*勋章展示位*/
    var nameplates: String?  = LocaleManager.getString(StringKeys.DEFAULT_NAMEPLATES).toString(),
    var ip_location: LocationBean? =  null,
    var same_city: Boolean =false,
    /*房间游戏的背景*/
    var room_game_bg: String? =  null,
    /*房间游戏的名称*/
    var room_game_name: String? =  null,
    /*国家图标*/
    var country_icon: String? =  null,
    /*房间总收益*/
    var income_total: Long = 0,
    /*房间游戏收益*/
    var game_income: Long = 0,
    /*房间礼物收益*/
    var gift_income: Long = 0,
    /*自带的增温房间信息*/
    var heat_room_info: HeatingRoomInfo? =  null,
    /*推荐的房间id*/
    var recommend_id: String? =  null,
    /*是否有红包*/
    var  has_red_packet: Boolean =false,
) : JsonBean()
