package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

import json.JsonKey

/**
 * 会长-消息实体
 */
data class SkillBossMsgBean(
    @JsonKey("msgType")
    var msgType: String? = null, // 消息类型
    @JsonKey("boss_info")
    var bossInfo: SkillBossInfoBean? = null, // 会长实体
    @JsonKey("family_id")
    var familyId: Int = -1, // 家族id
    @JsonKey("nameplate")
    var familyName: String = "", // 家族名称
    @JsonKey("room_id")
    var roomId: Int = -1, // 房间id
    @JsonKey("member")
    var member: Member? = null, // 成员
    @JsonKey("damage")
    var damage: Long = 0, // 伤害值
    @JsonKey("curr_hp")
    var currHp: Long = 0, // 当前血量
    @JsonKey("is_over")
    var isOver: Boolean = false, // 是否结束
    @JsonKey("settlement")
    var settlement: SkillBossSettlementBean? = null, // 结算信息
    @JsonKey("boss_reward")
    var bossReward: SkillBossRewardBean? = null // 奖励信息


) : JsonBean()
