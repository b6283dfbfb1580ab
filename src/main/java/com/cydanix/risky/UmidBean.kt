/*
 * Holds one nullable umid string as a JsonBean; it is null by default.
 */
package com.cydanix.risky

import com.alrivio.core.common.bean.JsonBean

data class UmidBean(
    var umid: String? = null
) : JsonBean()
