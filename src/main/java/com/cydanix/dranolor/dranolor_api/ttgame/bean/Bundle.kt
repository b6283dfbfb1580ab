/*
 * Pairs a bundle name with its version string; either may be null.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

data class Bundle(
    val name: String?,
    val version: String?
) : JsonBean()
