/*
 * Holds risk-related display settings: two tip flags, a home banner block and message limits, with
 * each nested block being its own JsonBean. The nested classes are plain nested classes, not inner
 * ones, so they can be created without an enclosing instance.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import util.ListUtil

@Keep
class TtRiskConfigBean : JsonBean() {

    @SerializedName("is_bottom_tips_show")
    var is_bottom_tips_show = false

    @SerializedName("is_top_tips_show")
    var is_top_tips_show = false

    @SerializedName("home_banner")
    var home_banner: TtHomeBannerConfig? = null

    @SerializedName("message_risk_config")
    var message_risk_config: TtMessageRiskConfig? = null

    class TtHomeBannerConfig : JsonBean() {
        @SerializedName("is_banner_show")
        var is_banner_show = false

        @SerializedName("banner_img_url")
        var banner_img_url: String? = null

        @SerializedName("banner_jump_url")
        var banner_jump_url: String? = null

        /**
         * The banner size defaults to 328 by 100 when the config gives none.
         */
        @SerializedName("banner_width")
        var banner_width = 328f

        @SerializedName("banner_height")
        var banner_height = 100f
    }

    class TtMessageRiskConfig : JsonBean() {
        @SerializedName("market_list")
        var market_list: List<MessageRiskConfig> =
            ListUtil.listOf(MessageRiskConfig().apply {
                channel = "market_oppo"
                max_conversation_count = 10
            })

        class MessageRiskConfig : JsonBean() {
            @SerializedName("channel")
            var channel: String? = "market_oppo"

            @SerializedName("max_conversation_count")
            var max_conversation_count = 10
        }
    }

}
