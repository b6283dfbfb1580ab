/*
 * Holds the boss-fight settlement parsed from JSON: the member who landed the kill and the top
 * damage dealer.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.google.gson.annotations.SerializedName

data class SkillBossSettlementBean(
    @SerializedName("kill_user")var killUser: Member? = null,
    @SerializedName("most_damage_user")var mostDamageUser: Member? = null
) : JsonBean()
