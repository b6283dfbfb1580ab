/*
 * Live-room game settings: the GameInfoBean game list, null when absent, plus two switches that
 * default to true when their keys are missing.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.game.GameInfoBean
import com.google.gson.annotations.SerializedName

@Keep
class LiveGameConfig : JsonBean() {

    /**
     * 开奖接口，根据游戏类型获取多语言game_info是string类型，
     * 无法放入GameInfoBean，如果要用game_info，
     * 可以先判断游戏id，对应的子游戏的game_info字段会有不同的含义
     */
    @SerializedName("game_list")

    var game_list: List<GameInfoBean>? =null

    //展示题蛋游戏
    @SerializedName("show_titan_game")
    var showTitanGame=true

    //负热力阻止游戏
    @SerializedName("negative_coin_block_game")
    var negativeCoinBlockGame=true
}
