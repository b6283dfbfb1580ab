package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

import com.google.gson.annotations.SerializedName

/**
 * 会长-消息实体
 */
data class SkillBossMsgBean(
    @SerializedName("msgType")
    var msgType: String? = null, // 消息类型
    @SerializedName("boss_info")
    var bossInfo: SkillBossInfoBean? = null, // 会长实体
    @SerializedName("family_id")
    var familyId: Int = -1, // 家族id
    @SerializedName("nameplate")
    var familyName: String = "", // 家族名称
    @SerializedName("room_id")
    var roomId: Int = -1, // 房间id
    @SerializedName("member")
    var member: Member? = null, // 成员
    @SerializedName("damage")
    var damage: Long = 0, // 伤害值
    @SerializedName("curr_hp")
    var currHp: Long = 0, // 当前血量
    @SerializedName("is_over")
    var isOver: Boolean = false, // 是否结束
    @SerializedName("settlement")
    var settlement: SkillBossSettlementBean? = null, // 结算信息
    @SerializedName("boss_reward")
    var bossReward: SkillBossRewardBean? = null // 奖励信息


) : JsonBean()
