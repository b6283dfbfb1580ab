/*
 * Holds one row of the skill boss rank page list, carrying either a rank record or a downgrade
 * reward, chosen by itemViewType.
 */
package com.velneto.skill.boss.bean

import com.alrivio.core.common.bean.BaseBean
import com.alrivio.feature.config.bean.FamilySkillBossLevelReward

// 降级奖励 or Rank
data class SkillBossRankPageItemBean(
    // 0 Rank  1 降级奖励
    var itemViewType: Int = 0,
    // Rank记录
    var rankBean: SkillBossRankBean? = null,
    // 奖励
    var rewardBean: FamilySkillBossLevelReward? = null
) : BaseBean() {

    companion object {

        /**
         * These match itemViewType, so a new item with no arguments defaults to a rank row.
         */
        const val ITEM_VIEW_TYPE_RANK = 0
        const val ITEM_VIEW_TYPE_REWARD = 1
    }
}
