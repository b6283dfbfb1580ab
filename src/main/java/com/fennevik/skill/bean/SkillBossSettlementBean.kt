package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import k9.c_2

/**
 * Both users start null, so readers must handle either one being missing.
 */
data class SkillBossSettlementBean(
    @c_2("kill_user")var killUser: Member? = null,
    @c_2("most_damage_user")var mostDamageUser: Member? = null
) : JsonBean()
