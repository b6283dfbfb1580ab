/*
 * Error payload with a numeric code, a message and an optional URL.
 */
package com.cydanix.member.info.bean

import com.alrivio.core.common.bean.JsonBean

data class ErrorInfo(
        var code: Int = 0,
        var msg: String = "",
        var url: String?
) : JsonBean()
