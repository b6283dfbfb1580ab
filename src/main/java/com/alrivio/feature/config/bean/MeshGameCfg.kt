/*
 * Holds the mesh game app id, channel and football game id; Gson reads them by their serialized
 * names, and every parameter has a default.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
data class MeshGameCfg(
    // meshgame 应用id
    @SerializedName("app_id")
    var appId: String = "YOUR_MESHGAME_APP_ID",
    // meshgame 渠道标识
    @SerializedName("app_channel")
    var appChannel: String = "examplechannel",
    // 足球游戏的id
    @SerializedName("football_game_id")
    var footballGameId:Long=2026,
    ) : JsonBean()
