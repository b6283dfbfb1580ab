/*
 * Groups one skill message: skill id and name, hit count, resource string, member and target, an
 * optional buff and a list of rewards.
 */
package com.alrivio.core.common.data.skill

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class SkillMsgBean(
    var skill_id: Int? = null,
    var skill_name: String? = null,
    var hit_times: Int = 0,
    var resource: String? = null,
    var member: Member? = null,
    var target: Member? = null,
    var buff_data:SkillBuffBean? = null,
    var reward: ArrayList<SkillReward>? = null
) : JsonBean()
