/*
 * Holds timing numbers and switches parsed from JSON by Gson. Because the class has a no-argument
 * constructor, Gson keeps each initializer below whenever the JSON lacks that key, so these values
 * are the fallbacks.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class RoomPopSetting : JsonBean() {
    @SerializedName("huawei_switch") var huawei_switch = false
    @SerializedName("voice_match_switch") var voice_match_switch = false
    /**
     * One of only two flags here that default to true, so a missing key turns it on.
     */
    @SerializedName("feature_switch") var feature_switch = true
    @SerializedName("full_pop_cd_time") var full_pop_cd_time = 180
    @SerializedName("full_pop_first_time") var full_pop_first_time = 10
    @SerializedName("full_pop_second_time") var full_pop_second_time = 180

    @SerializedName("top_pop_duration") var top_pop_duration = 30
    @SerializedName("top_pop_cd_time") var top_pop_cd_time = 30
    @SerializedName("top_pop_first_time") var top_pop_first_time = 30

    @SerializedName("find_cp_cd_time") var find_cp_cd_time = 200
    /**
     * The 86400L literal makes this a Long, unlike the other timings, so values beyond Int range
     * can parse.
     */
    @SerializedName("find_cp_control_time") var find_cp_control_time = 86400L

    /**
     * The key spelling boradcaster must match the JSON exactly; changing the string stops this
     * field from being filled.
     */
    @SerializedName("boradcaster_top_view_dismiss_time") var boradcaster_top_view_dismiss_time = 5
    @SerializedName("normal_user_top_view_dismiss_time") var normal_user_top_view_dismiss_time= 10
    @SerializedName("is_male_boradcaster_normal_logical") var is_male_boradcaster_normal_logical = true

    @SerializedName("top_pop_encounter_first_time") var top_pop_encounter_first_time = 5
    @SerializedName("top_pop_encounter_secound_time") var top_pop_encounter_secound_time = 180
    /**
     * The only negative default in this class; callers reading it must allow for -1.
     */
    @SerializedName("top_pop_encounter_dismiss_time") var top_pop_encounter_dismiss_time = -1

    @SerializedName("old_user_no_family_pop_first_time") var old_user_no_family_pop_first_time = 20
    @SerializedName("old_user_no_family_pop_second_time") var old_user_no_family_pop_second_time = 300
    @SerializedName("old_user_no_family_pop_cd_time") var old_user_no_family_pop_cd_time = 300
    @SerializedName("old_user_has_family_pop_first_time") var old_user_has_family_pop_first_time = 20
    @SerializedName("old_user_has_family_pop_second_time") var old_user_has_family_pop_second_time= 600
    @SerializedName("old_user_has_family_pop_cd_time") var old_user_has_family_pop_cd_time= 600
}
