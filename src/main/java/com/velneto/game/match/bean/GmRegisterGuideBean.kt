package com.velneto.game.match.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 引导注册bean
 * @param pop Boolean 是否允许弹窗 true=弹出
 * @param rewardGold Long 奖励金币
 * @param countDownEndTs Long 倒计时结束时间
 */
data class GmRegisterGuideBean(
    @SerializedName("countdown")
    var countDownEndTs: Long = 0L,
    @SerializedName("gold")
    var rewardGold: Long = 0L,
    @SerializedName("pop")
    var pop: Boolean = false,
    @SerializedName("default_game")
    var gameInfo: GameInfoBean? = null,
    @SerializedName("default_match_type")
    var defaultMatchType: GameMatchInfoBean? = null,
) : JsonBean() {
}
