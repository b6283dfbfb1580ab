/*
 * Carries one integer status read from a JSON reply, 0 when absent.
 */
package com.cydanix.dranolor.dranolor_api.superstar.api

import com.alrivio.core.common.bean.JsonBean

data class SuperStarApplyInfoResponse(
    val status: Int = 0
) : JsonBean()
