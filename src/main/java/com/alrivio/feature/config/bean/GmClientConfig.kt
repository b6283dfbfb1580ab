/*
 * Test and gray-release client settings delivered as JSON and filled by Gson through the
 * SerializedName keys; a key missing from the JSON leaves its property at the default below.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 测试灰度下发配置
 */
@Keep
class GmClientConfig : JsonBean() {
    @SerializedName("match_query_cfg")
    var match_query_cfg: MatchQueryConfig? = null

    @SerializedName("game_recommend_interval")
    var gameRecommendInterval: Int = 180

    @SerializedName("game_recommend_switch")
    var gameRecommendSwitch: Boolean = true

    /**
     * The default list holds six values, and the last three are all 1200.
     */
    @SerializedName("game_recommend_interval_list")
    var gameRecommendIntervalList: List<Long> = listOf(
        120L, 300L, 600L,
        1200L, 1200L, 1200L
    )

    @SerializedName("gm_receive_dlg_countdown")
    var gmReceiveDlgCountdown: Int = 10
}
