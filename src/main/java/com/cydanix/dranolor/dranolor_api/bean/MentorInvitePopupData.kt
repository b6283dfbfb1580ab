/*
 * Carries invite popup data: a role string, both users, current and maximum trainee counts, and
 * graduation rewards, with camelCase properties mapped to snake_case names through Gson
 * annotations.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class MentorInvitePopupData(
    val role: String? = null,
    val trainee: MentorUserInfo? = null,
    val mentor: MentorUserInfo? = null,
    @SerializedName("current_trainee_cnt")
    val currentTraineeCnt: Int? = null,
    @SerializedName("max_trainee_cnt")
    val maxTraineeCnt: Int? = null,
    @SerializedName("graduate_rewards")
    val graduateRewards: GraduateRewards? = null,
) : JsonBean() {
    /**
     * Because role is a plain nullable string, callers compare it against these two values.
     */
    companion object {
        const val ROLE_MENTOR = "mentor"
        const val ROLE_TRAINEE = "trainee"
    }
}
