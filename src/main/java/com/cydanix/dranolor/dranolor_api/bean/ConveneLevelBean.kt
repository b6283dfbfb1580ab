/*
 * Pairs a level string with a mutable selected flag, both required.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class ConveneLevelBean(
    var level: String,
    var selected: Boolean
) : JsonBean()
