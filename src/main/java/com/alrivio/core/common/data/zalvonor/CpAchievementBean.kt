package com.alrivio.core.common.data.zalvonor

import com.alrivio.core.common.bean.JsonBean

/**
 * cp -- 获取阶段成果成就
 */
class CpAchievementBean : JsonBean() {
    /**
     * 成果成就标题（其实是“成果成就”）H1
     */
    var title: String? = null

    /**
     * 成果成就副标题（其实是“成果成就”）H1
     */
    var sub_title: String? = null

    /**
     * 成就Id
     */
    var achievementId: Int? = null

    /**
     * 成就系列
     */
    var level: Int? = null

    /**
     * 已经达成的成就等级对应的奖品
     */
    var reward: CpRewardInfoBean? = null
}
