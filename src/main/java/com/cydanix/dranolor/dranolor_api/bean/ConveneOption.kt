/*
 * A text option with a selected flag, unselected by default.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class ConveneOption(
    var option: String? = null,
    var selected: Boolean = false
) : JsonBean()
