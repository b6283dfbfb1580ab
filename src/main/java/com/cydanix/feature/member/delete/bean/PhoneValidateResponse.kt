/*
 * JSON-mapped phone validation reply holding an optional message and result string.
 */
package com.cydanix.feature.member.delete.bean

import com.alrivio.core.common.bean.JsonBean

data class PhoneValidateResponse(
    var msg: String? = null,
    var result: String? = null
) : JsonBean()
