package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * 引导注册bean
 * @param pop Boolean 是否允许弹窗 true=弹出
 * @param rewardGold Long 奖励金币
 * @param countDownEndTs Long 倒计时结束时间
 */
data class GmRegisterGuideBean(
    @c_2("countdown")
    var countDownEndTs: Long = 0L,
    @c_2("gold")
    var rewardGold: Long = 0L,
    @c_2("pop")
    var pop: Boolean = false,
    @c_2("default_game")
    var gameInfo: GameInfoBean? = null,
    @c_2("default_match_type")
    var defaultMatchType: GameMatchInfoBean? = null,
) : JsonBean() {
}
