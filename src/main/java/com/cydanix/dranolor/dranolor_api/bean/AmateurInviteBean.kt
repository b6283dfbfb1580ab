/*
 * Pairs an optional Member with optional text, both null by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member

data class AmateurInviteBean(
    var targer: Member? = null,
    var text: String? = null
) : JsonBean()
