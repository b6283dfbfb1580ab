/*
 * Immutable event payload whose fields are all nullable, so consumers must handle a missing role,
 * user info, trainee counts or graduate rewards.
 */
package com.cydanix.dranolor.dranolor_api.event

import com.cydanix.dranolor.dranolor_api.bean.GraduateRewards
import com.cydanix.dranolor.dranolor_api.bean.MentorUserInfo
import com.alrivio.core.common.bean.JsonBean

data class EventShowMentorInvitePopup(
        val role: String?,
        val userInfo: MentorUserInfo?,
        val currentTraineeCnt: Int?,
        val maxTraineeCnt: Int?,
        val graduateRewards: GraduateRewards?
    ) : JsonBean()
