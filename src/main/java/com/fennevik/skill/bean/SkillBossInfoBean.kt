package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean

import json.JsonKey

/**
 * 会长实体
 */
data class SkillBossInfoBean(
    @JsonKey("level")
    var level: Int = 0, // 等级
    @JsonKey("curr_hp")
    var currHp : Long = 0, // 当前血量
    @JsonKey("max_hp")
    var maxHp: Long = 0, // 最大血量
    @JsonKey("weak_skill_id")
    var weakSkillId: Int = 0, // 弱点技能id
    @JsonKey("deadline_timestamp")
    var deadlineTimestamp: Long// 截止时间戳

) : JsonBean()
