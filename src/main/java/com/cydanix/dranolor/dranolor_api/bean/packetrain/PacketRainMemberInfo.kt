/*
 * Gathers one player's view of a room: their role and total damage, the members who dealt damage
 * or started rage and defense, the nested round info, and their assist counts and helper IDs.
 */
package com.cydanix.dranolor.dranolor_api.bean.packetrain

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

class PacketRainMemberInfo : JsonBean() {
    var room_id: Int? = null //房间ID
    var damage_value: Int? = 0 //玩家总伤害值
    var role: MemberDamageInfo? = null //用户角色簿
    var hurt_list: List<MemberDamageInfo>? = null //伤害列表
    var damage_list: List<Member>? = null //伤害输出列表
    var rage_list: List<Member>? = null //本场发起怒气列表
    var defense_list: List<Member>? = null //本场发起防御列表
    /**
     * Unlike the other fields, this one is non-nullable and starts false.
     */
    var isInjuried = false //是否被选中触发受伤
    var rain_data: PacketRainInfo? = null //活动信息
    var assisted_times: Int? = 0 //用户已被协助次数
    var assisted_max_times: Int? = 0 //用户可被协助次数上限
    var assisted_user_list:ArrayList<String>? = null //已助力用户ID列表
    var assisted:Boolean? = false //本人是否已助力
}
