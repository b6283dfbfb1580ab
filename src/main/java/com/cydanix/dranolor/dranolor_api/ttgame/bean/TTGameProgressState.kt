/*
 * Mutable progress snapshot: an integer state, a float progress value, and optional error text.
 */
package com.cydanix.dranolor.dranolor_api.ttgame.bean

import com.alrivio.core.common.bean.JsonBean

class TTGameProgressState(
    var state: Int,
    var progress: Float,
    var error: String? = null
) : JsonBean(){}
