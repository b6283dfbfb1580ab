/*
 * Event payload pairing an accepted flag with optional mentor and trainee user info; either party
 * may be null.
 */
package com.cydanix.dranolor.dranolor_api.event

import com.cydanix.dranolor.dranolor_api.bean.MentorUserInfo
import com.alrivio.core.common.bean.JsonBean

data class EventShowMentorBindCard(
    val accepted: Boolean,
    val mentor: MentorUserInfo?,
    val trainee: MentorUserInfo?
) : JsonBean()
