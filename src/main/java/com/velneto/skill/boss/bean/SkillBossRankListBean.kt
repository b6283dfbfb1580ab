/*
 * Gson model pairing a ranking list with a separate self_rank entry, both null when absent.
 */
package com.velneto.skill.boss.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.BaseBean

data class SkillBossRankListBean(
        @SerializedName("rank_list")
        var rankList: List<SkillBossRankBean>? = null,
        @SerializedName("self_rank")
        var selfRank: SkillBossRankBean? = null,
) : BaseBean()
