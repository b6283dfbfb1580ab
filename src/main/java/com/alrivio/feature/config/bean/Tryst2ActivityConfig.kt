/*
 * Holds settings for a timed activity, with durations, counts and toggles that each fall back to
 * their initializer when the JSON lacks the key.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class Tryst2ActivityConfig : JsonBean() {
    @SerializedName("speak_duration")
    var speak_duration = 30

    @SerializedName("switch")
    var switch = false

    @SerializedName("light_duration")
    var light_duration = 30

    @SerializedName("free_light_num")
    var free_light_num = 1

    @SerializedName("auto_show_password_dialog")
    var auto_show_password_dialog = false

    @SerializedName("enable_female_input_before_3")
    var enable_female_input_before_3 = false

    @SerializedName("countdown")
    var countdown = 0

    /**
     * The one nullable field here, so a missing value and a zero value stay distinguishable.
     */
    @SerializedName("red_envelope_delay_reward")
    var red_envelope_delay_reward: Int? = null

    @SerializedName("to_3rd_min_duration")
    var to_3rd_min_duration = 90
}
