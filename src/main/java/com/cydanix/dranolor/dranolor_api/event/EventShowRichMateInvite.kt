/*
 * Immutable event payload that describes a mentor and a trainee by id, avatar and nickname
 * strings, plus integer type and traineeDiv values.
 */
package com.cydanix.dranolor.dranolor_api.event

import com.alrivio.core.common.bean.JsonBean

/**
 * All eight fields are nullable, and data-class equality compares every one of them.
 */
data class EventShowRichMateInvite(val type: Int?, val traineeDiv: Int?,
                                   val mentorId: String?,
                                   val mentorAvatar: String?,
                                   val mentorNickname: String?,
                                   val traineeId: String?,
                                   val traineeAvatar: String?,
                                   val traineeNickname: String?): JsonBean()
