package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean

import com.google.gson.annotations.SerializedName

/**
 * 会长实体
 */
data class SkillBossInfoBean(
    @SerializedName("level")
    var level: Int = 0, // 等级
    @SerializedName("curr_hp")
    var currHp : Long = 0, // 当前血量
    @SerializedName("max_hp")
    var maxHp: Long = 0, // 最大血量
    @SerializedName("weak_skill_id")
    var weakSkillId: Int = 0, // 弱点技能id
    @SerializedName("deadline_timestamp")
    var deadlineTimestamp: Long// 截止时间戳

) : JsonBean()
