/*
 * Maps channel keys to ChannelSetting entries; the private setter stops Kotlin callers from
 * replacing the map.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class MarketRiskConfig : JsonBean() {

    @SerializedName("channel_settings")
    var channel_settings: Map<String, ChannelSetting>? = null
        private set

}
