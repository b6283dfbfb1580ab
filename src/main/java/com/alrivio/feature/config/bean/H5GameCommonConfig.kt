/*
 * Holds H5 game settings decoded from JSON by the Gson names shown; the nullable fields stay null
 * when a key is absent, while the others keep their declared defaults.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson reflection relies on.
 */
@Keep
class H5GameCommonConfig : JsonBean() {
    @SerializedName("android_pre_load_game_list")
    var preLoadGameList: List<String>? = null


    /**
     * Read as an int flag rather than a boolean, and 0 when missing.
     */
    @SerializedName("android_disabled_native_player")
    var disabledNativePlayer: Int = 0

    //是否跳过游戏黑名单
    @SerializedName("android_game_exclusion_handle")
    var isHandleGameExclusion: Boolean? = null

    @SerializedName("android_game_is_report_apm")
    var isReportApm: Boolean? = null      //是否上报APM数据

    //展示代币的游戏列表
    @SerializedName("token_display_game_list")
    var tokenDisplayGameList: List<TokenDisplayGameBean>? = null

    //赠送代币的最小亲密度 token_transfer_min_intimacy 100
    @SerializedName("token_transfer_min_intimacy")
    var tokenTransferMinIntimacy: Long = 100

}
