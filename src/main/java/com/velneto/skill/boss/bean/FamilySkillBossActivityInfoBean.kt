/*
 * Gson model of the family boss activity state: a progress stage plus boss info, reward data and a
 * self_rank entry, each nullable when missing from the JSON.
 */
package com.velneto.skill.boss.bean

import com.google.gson.annotations.SerializedName
import com.fennevik.skill.bean.SkillBossInfoBean
import com.alrivio.core.common.bean.BaseBean

// 未开始->进行中->结束
data class FamilySkillBossActivityInfoBean(
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("boss_info")
    var bossInfo: SkillBossInfoBean? = null,
    @SerializedName("boss_reward")
    var bossReward: SkillBossRewardBean? = null,
    @SerializedName("self_rank")
    var selfRank: SkillBossRankBean? = null,
) : BaseBean() {
    /**
     * These are the expected progress values; a missing field keeps the default 0, which equals
     * PROGRESS_NOT_START.
     */
    companion object {
        const val PROGRESS_NOT_START = 0
        const val PROGRESS_OPENED = 1
        const val PROGRESS_FINISH = 2
    }
}
