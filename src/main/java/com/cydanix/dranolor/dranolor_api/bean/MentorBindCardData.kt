/*
 * Pairs mentor and trainee user info; either side may be absent.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class MentorBindCardData(
    val mentor: MentorUserInfo? = null,
    val trainee: MentorUserInfo? = null,
) : JsonBean()
