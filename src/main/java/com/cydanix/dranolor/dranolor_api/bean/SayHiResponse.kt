/*
 * Send result; the snake_case field names double as JSON keys, and each is null when absent.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class SayHiResponse(
    val sent_count: Int? = null,
    val cooldown_seconds: Int? = null
): JsonBean()
