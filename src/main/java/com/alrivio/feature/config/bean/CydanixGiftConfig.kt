/*
 * Holds the gift-feature configuration, whose JSON keys are fixed by @SerializedName. Kotlin
 * initializers supply each value when a key is absent. @Keep stops code shrinking from removing or
 * renaming the class, which name-based JSON mapping needs.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import config.VideoCodec
import com.google.gson.annotations.SerializedName

@Keep
class CydanixGiftConfig : JsonBean() {
    @SerializedName("h264_devices")
    var h264_devices: List<String>? = null

    @SerializedName("all_gift_to_self")
    var all_gift_to_self = 0

    @SerializedName("lucky_lotto_video_gift_id")
    var lucky_lotto_video_gift_id = 0

    @SerializedName("can_send_self_gifts")
    var can_send_self_gifts: List<Int>? = null

    @SerializedName("is_show_country")
    var is_show_country = false

    @SerializedName("is_show_avatar")
    var is_show_avatar = false

    @SerializedName("is_show_rule")
    var is_show_rule = false

    /**
     * Nullable, so an explicit JSON null leaves null here rather than 0, and readers must allow
     * for both.
     */
    @SerializedName("download_single_gift_timeout")
    var download_single_gift_timeout: Long? = 0L

    @SerializedName("gift_effect_priority_config")
    var gift_effect_priority_config: WelvaLioPriorityConfig? = null

    @SerializedName("is_show_official_announcement")
    var is_show_official_announcement = false

    @SerializedName("league_room_gift_effect_limit_price")
    var league_room_gift_effect_limit_price = -1

    @SerializedName("video_codec_type")
    var videoCodecType: VideoCodec = VideoCodec.H265

    @SerializedName("gift_panel_custom_tabs")
    var giftPanelCustomTabs: List<GiftPanelCustomTab>? = null

    @SerializedName("is_show_zalvonor_bind_rule")
    var is_show_zalvonor_bind_rule = false

    var support_low_resolution_effects = true

    /**
     * Mapped from the key use_gift_panel_v2_new3, not from the property name.
     */
    @SerializedName("use_gift_panel_v2_new3")
    var useGiftPanelV2 = true

    @SerializedName("gift_select_num_list")
    var gift_select_num_list: List<GiftNumSelectItem>? = null
}
