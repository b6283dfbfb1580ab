/*
 * Gives a Member's nickname, or an empty string when it is null.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.alrivio.core.common.data.member.Member

internal val NicknameTransform: (Member) -> CharSequence = { m -> m.nickname ?: "" }
