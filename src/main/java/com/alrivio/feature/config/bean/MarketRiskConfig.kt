package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class MarketRiskConfig : JsonBean() {

    /**
     * Null when absent; read-only outside this class.
     */
    @c_2("channel_settings")
    var channel_settings: Map<String, ChannelSetting>? = null
        private set

}
