package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import k9.c_2

@Keep
class RoomPopSetting : JsonBean() {
    @c_2("huawei_switch") var huawei_switch = false
    @c_2("voice_match_switch") var voice_match_switch = false
    @c_2("feature_switch") var feature_switch = true
    /**
     * Each value is a default that stands until overwritten. Every timing here is an Int except
     * find_cp_control_time.
     */
    @c_2("full_pop_cd_time") var full_pop_cd_time = 180
    @c_2("full_pop_first_time") var full_pop_first_time = 10
    @c_2("full_pop_second_time") var full_pop_second_time = 180

    @c_2("top_pop_duration") var top_pop_duration = 30
    @c_2("top_pop_cd_time") var top_pop_cd_time = 30
    @c_2("top_pop_first_time") var top_pop_first_time = 30

    @c_2("find_cp_cd_time") var find_cp_cd_time = 200
    /**
     * This is the only Long in the class; changing it to Int would cap it at Int.MAX_VALUE.
     */
    @c_2("find_cp_control_time") var find_cp_control_time = 86400L

    /**
     * The property names reuse the annotated strings' spelling exactly, so change both together or
     * neither.
     */
    @c_2("boradcaster_top_view_dismiss_time") var boradcaster_top_view_dismiss_time = 5
    @c_2("normal_user_top_view_dismiss_time") var normal_user_top_view_dismiss_time= 10
    @c_2("is_male_boradcaster_normal_logical") var is_male_boradcaster_normal_logical = true

    @c_2("top_pop_encounter_first_time") var top_pop_encounter_first_time = 5
    @c_2("top_pop_encounter_secound_time") var top_pop_encounter_secound_time = 180
    /**
     * This is the only negative default among the timings, so readers must allow a value below
     * zero.
     */
    @c_2("top_pop_encounter_dismiss_time") var top_pop_encounter_dismiss_time = -1

    @c_2("old_user_no_family_pop_first_time") var old_user_no_family_pop_first_time = 20
    @c_2("old_user_no_family_pop_second_time") var old_user_no_family_pop_second_time = 300
    @c_2("old_user_no_family_pop_cd_time") var old_user_no_family_pop_cd_time = 300
    @c_2("old_user_has_family_pop_first_time") var old_user_has_family_pop_first_time = 20
    @c_2("old_user_has_family_pop_second_time") var old_user_has_family_pop_second_time= 600
    @c_2("old_user_has_family_pop_cd_time") var old_user_has_family_pop_cd_time= 600
}
