/*
 * Holds the coin cost per game and the coin reward for a win, both as Long; the 0L defaults mean
 * free play and no reward.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 足球游戏等付费玩法相关配置
 *
 * @param cost_coin_per_game 完成一次游戏消耗金币 若为0则表示不收取任何费用
 * @param game_win_reward_coin_intro 完成一次游戏赠送的金币 若为0则表示无奖励
 */
@Keep
class PayPlayGamesConfig : JsonBean() {
    @SerializedName("cost_coin_per_game")
    var cost_coin_per_game = 0L
    @SerializedName("game_win_reward_coin_intro")
    var game_win_reward_coin_intro = 0L
}
